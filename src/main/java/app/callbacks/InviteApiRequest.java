/*
 * Volley string request for the invite screen that sends one fixed android_api form parameter in
 * its body. The response and error listeners given to the constructor receive the outcome; the
 * activity reference is kept but not read here.
 */
package app.callbacks;

import com.gallezo.soniccash.InviteActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class InviteApiRequest extends StringRequest {
    public final InviteActivity activity;

    public InviteApiRequest(InviteActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        final HashMap<String, String> params = new HashMap<>();
        params.put("android_api", "1234");
        return params;
    }
}
