package app.callbacks;

import com.gallezo.soniccash.LoginActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//Error Listener class for the Login activity that hides the loading dialog when an error occurs
public class LoginStatusErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;

    public LoginStatusErrorListener(LoginActivity act) {
        activity = act;
    }

    /**
     * The loading dialog is non-cancelable, so dismissing it on a failed request is what hands the
     * form back.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
    }
}
