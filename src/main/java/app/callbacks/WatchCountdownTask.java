/*
 * Runs one tick of the watch countdown. While seconds remain, it posts activity.rewardRunnable
 * again one second later and shows the decremented count. At zero it re-enables the watch card,
 * restores the "Watch Ads" label and posts the video amount to the server.
 */
package app.callbacks;

import com.gallezo.soniccash.WatchActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class WatchCountdownTask implements Runnable {
    public final WatchActivity activity;

    public WatchCountdownTask(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds == 0) {
            activity.watchCard.setEnabled(true);
            activity.countTimerText.setText("Watch Ads");
            // The amount is sent to the server as text.
            String amount = String.valueOf(activity.videoAmount);
            // countdown finished: report the watched video to the server
            WatchAmountRequest request = new WatchAmountRequest(activity, Request.Method.POST,
                    "http://server.example/sonic_cash/android/user_video_imp_count_add.php",
                    new WatchErrorResponseListener(activity), new WatchAmountErrorListener(activity), amount);
            // A new request queue is created from the application context just for this one
            // request.
            Volley.newRequestQueue(activity.getApplicationContext()).add(request);
        } else {
            // Scheduling happens before the decrement. For example, starting from 3 the screen
            // shows 2, then 1, then 0, and the run after that takes the zero branch.
            activity.handler.postDelayed(activity.rewardRunnable,1000);
            int time = --activity.countdownSeconds;
            activity.countTimerText.setText(String.valueOf(time));
        }
    }
}
