/*
 * Volley error callback for the login screen. Its handler takes no action, so a failed request
 * leaves the activity as it was.
 */
package app.callbacks;

import com.gallezo.soniccash.LoginActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
