/*
 * On any failed sign-up request, hides the activity's loading dialog so the screen can be used
 * again.
 */
package app.callbacks;

import com.gallezo.soniccash.SignupActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SignupErrorListener implements Response.ErrorListener {
    public final SignupActivity activity;

    public SignupErrorListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
    }
}
