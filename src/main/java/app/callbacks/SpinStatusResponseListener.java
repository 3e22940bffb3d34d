/*
 * Handles a JSON status reply for the spin screen and dismisses the loading dialog on every parsed
 * path. When error is true it hides the message text, shows the error view, calls the activity's
 * onRequestError and removes pending timerRunnable posts from the activity's handler. Otherwise it
 * shows the reply's message and hides the error view.
 */
package app.callbacks;

import android.view.View;

import com.gallezo.soniccash.SpinActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

//Response listener for the Spin activity: on error shows the error view and stops the handler, otherwise shows the message
public class SpinStatusResponseListener implements Response.Listener {

    public final SpinActivity activity;

    public SpinStatusResponseListener(SpinActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        try {
            JSONObject json = new JSONObject(result);
            if(json.getBoolean("error")) {
                activity.loadingDialog.dismiss();
                activity.messageText.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.VISIBLE);
                activity.onRequestError();
                // removeCallbacks drops only posts of that exact Runnable that have not yet run.
                activity.handler.removeCallbacks(activity.timerRunnable);
            }
            else
            {
                activity.loadingDialog.dismiss();
                // A missing message key throws before the visibility changes, so the earlier
                // visibility stays and only the dialog is dismissed in the catch.
                activity.messageText.setText(json.getString("message"));
                activity.messageText.setVisibility(View.VISIBLE);
                activity.errorView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Also reached when error or message is absent, so the dialog does not stay up after a
            // JSON failure.
            activity.loadingDialog.dismiss();
        }
    }
}
