package app.callbacks;

import com.gallezo.soniccash.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAmountListener implements c.b.b.p.b_2 {
    public final MainActivity activity;

    public MainAmountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        try {
            final JSONObject json = new JSONObject((String) response);

            activity.points = Integer.parseInt(json.getString("android_daily_amount"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
