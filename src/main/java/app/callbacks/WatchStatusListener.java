/*
 * Applies a watch-status reply to WatchActivity, dismissing the loading dialog in every case. When
 * error is true, it hides the timer text, shows the task tab, reloads the user settings and stops
 * the timer. When error is false, it shows the server's message in the timer text and hides the
 * task tab.
 */
package app.callbacks;

import android.view.View;

import com.gallezo.soniccash.WatchActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class WatchStatusListener implements Response.Listener {
    public final WatchActivity activity;

    public WatchStatusListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject jsonRequest = new JSONObject((String) response);
            boolean error = jsonRequest.getBoolean("error");

            if(error){
                activity.loadingDialog.dismiss();
                activity.timerText.setVisibility(View.GONE);
                activity.taskTab.setVisibility(View.VISIBLE);
                activity.loadUserSettings();
                // Removing timerRunnable from timerHandler cancels any pending timer tick, so the
                // timer stops updating once the task tab is showing.
                activity.timerHandler.removeCallbacks(activity.timerRunnable);
            }else{
                activity.loadingDialog.dismiss();
                activity.timerText.setText(jsonRequest.getString("message"));
                activity.timerText.setVisibility(View.VISIBLE);
                activity.taskTab.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // If parsing fails, the loading dialog is still dismissed, so the screen is not left
            // blocked.
            activity.loadingDialog.dismiss();
        }
    }
}
