/*
 * Parses the daily-amount reply and stores the result as an int in MainActivity.points.
 */
package app.callbacks;

import com.gallezo.soniccash.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class MainAmountListener implements Response.Listener {
    public final MainActivity activity;

    public MainAmountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            final JSONObject json = new JSONObject((String) response);

            // The value arrives as a string, so "25" becomes 25. A non-numeric string throws
            // NumberFormatException, which is caught below, and points keeps its old value.
            activity.points = Integer.parseInt(json.getString("android_daily_amount"));

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
