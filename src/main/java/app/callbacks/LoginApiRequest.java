/*
 * Volley string request for the login screen that sends one fixed android_api form parameter in
 * its body. The listeners passed to the constructor handle the outcome; the activity reference is
 * kept but not read here.
 */
package app.callbacks;

import com.gallezo.soniccash.LoginActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class LoginApiRequest extends StringRequest {
    public final LoginActivity activity;

    public LoginApiRequest(LoginActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        final HashMap<String,String> params = new HashMap<>();
        params.put("android_api", "1234");
        return params;
    }
}
