/*
 * Parses a watch-screen reply. Only when its error flag is true does it reload the user settings.
 * A false flag does nothing, and bad JSON or a missing flag is printed and ignored.
 */
package app.callbacks;

import com.android.volley.Response;
import com.gallezo.soniccash.WatchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchErrorResponseListener implements Response.Listener {
    public final WatchActivity activity;

    public WatchErrorResponseListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;

        try {
            JSONObject object = new JSONObject(json);
            if (object.getBoolean("error")) {
                activity.loadUserSettings();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
