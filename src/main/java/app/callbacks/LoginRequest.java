/*
 * Volley string request for the login screen whose form body carries the email and password given
 * at construction, plus a fixed api value; the caller supplies the method, URL and listeners.
 */
package app.callbacks;

import com.gallezo.soniccash.LoginActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//Request for the Login screen that posts the email and password
public class LoginRequest extends StringRequest{
    public final LoginActivity activity;
    public final String email, password;

    public LoginRequest(LoginActivity act, int method, String link,
                        Response.Listener hand, Response.ErrorListener err, String email, String password) {
        // The body built by getParams is sent only for methods that carry one, such as POST.
        super(method, link, hand, err);
        activity = act;
        this.email = email;
        this.password = password;
    }

    /**
     * Builds a new map on every call, keyed by the field names the server reads; the credentials
     * come from the final fields set once in the constructor.
     */
    @Override
    public Map<String, String> getParams()throws AuthFailureError {
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_api", "1234");
        postdata.put("android_email", email);
        postdata.put("android_password", password);
        return postdata;
    }

}
