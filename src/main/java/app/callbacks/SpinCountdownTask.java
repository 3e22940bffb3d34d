/*
 * Counts down on the spin button once per second. While countdown is not zero, it reposts itself
 * one second later, decrements the value and shows it. At zero it re-enables the button and posts
 * a payout request with the points for the current wheel angle.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.gallezo.soniccash.SpinActivity;

public class SpinCountdownTask implements Runnable {
    public final SpinActivity activity;

    public SpinCountdownTask(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The zero branch does not repost, so the loop stops here until something posts the
        // runnable again.
        if (activity.countdown == 0) {
            activity.spinButton.setEnabled(true);
            activity.spinButton.setText("Play Spin");
            // This uses the same angle formula as the result dialog, so the payout amount matches
            // the points shown there.
            final String amount = String.valueOf(SpinActivity.computePoints(activity, (360 - (activity.rotation % 360))));
            SpinPayoutRequest request = new SpinPayoutRequest(activity, Request.Method.POST,
                    "http://backend.example/app/android/user_spin_imp_count_add.php",
                    new SpinErrorResponseListener(activity), new SpinSilentErrorListener(activity), amount);
            Volley.newRequestQueue(activity.getApplicationContext()).add(request);
        } else {
            // The runnable is reposted before the decrement. Starting from 3, runs show 2, 1, then
            // 0, and the fourth run takes the zero branch. A negative start never equals zero and
            // keeps counting down.
            activity.handler.postDelayed(activity.countdownRunnable, 1000);
            activity.countdown -= 1;
            activity.spinButton.setText(String.valueOf(activity.countdown));
        }
    }
}
