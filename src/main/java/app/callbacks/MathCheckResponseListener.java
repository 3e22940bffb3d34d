/*
 * Handles the math screen's status reply. When the parsed error flag is true, it hides the
 * message, shows the error layout, reloads data and cancels a pending retry. Otherwise it shows
 * the server's message and hides the error layout. Both outcomes, and a JSON failure, dismiss the
 * loading dialog.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.gallezo.soniccash.MathActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MathCheckResponseListener implements Response.Listener {
    public final MathActivity activity;

    public MathCheckResponseListener(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects a String response; any other type throws before the try is reached.
        String json = (String) response;
        try {
            JSONObject object = new JSONObject(json);
            if (object.getBoolean("error")) {
                activity.loadingDialog.dismiss();
                activity.messageText.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);
                activity.loadData();
                // This runs after loadData and removes any queued retryRunnable from the handler,
                // so a pending retry does not fire later.
                activity.handler.removeCallbacks(activity.retryRunnable);
            } else {
                activity.loadingDialog.dismiss();
                // getString throws if "message" is missing; the catch then runs after the dialog
                // is already dismissed, and dismissing twice is harmless.
                activity.messageText.setText(object.getString("message"));
                activity.messageText.setVisibility(View.VISIBLE);
                activity.errorLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }
}
