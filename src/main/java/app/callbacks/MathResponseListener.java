/*
 * Parses the reply to a math request. Only when its error flag is true does it ask MathActivity to
 * queue a request again. A false flag does nothing, and bad JSON or a missing flag is printed and
 * dropped.
 */
package app.callbacks;

import com.android.volley.Response;
import com.gallezo.soniccash.MathActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MathResponseListener implements Response.Listener {
    public final MathActivity activity;

    public MathResponseListener(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject object = new JSONObject(json);
            if (object.getBoolean("error")) {
                MathActivity.queueRequest(activity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
