/*
 * Volley error callback for a sign-up request. Its handler takes no action, so a failure leaves
 * the activity as it was.
 */
package app.callbacks;

import com.gallezo.soniccash.SignupActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SignupNoopErrorListener implements Response.ErrorListener {
    public final SignupActivity activity;

    public SignupNoopErrorListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
