package app.callbacks;

import com.android.volley.Response;
import com.gallezo.soniccash.WatchActivity;

import org.json.JSONException;
import org.json.JSONObject;

//Response listener for watch_start: once the cool-down runs, polls watch_end again so that its message shows
public class WatchStartResponseListener implements Response.Listener {
    public final WatchActivity activity;

    public WatchStartResponseListener(WatchActivity activity) {
        this.activity = activity;
    }

    /**
     * Only an "error" value of true posts the timer runnable. A value of false, or a reply without
     * that boolean, posts nothing.
     */
    @Override
    public void onResponse(Object response) {
        try {
            JSONObject object = new JSONObject((String) response);
            if (object.getBoolean("error")) {
                activity.timerHandler.post(activity.timerRunnable);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
