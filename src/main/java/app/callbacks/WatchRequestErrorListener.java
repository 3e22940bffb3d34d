/*
 * Volley error callback for a watch-screen request. Its handler takes no action, so a failure
 * leaves the activity as it was.
 */
package app.callbacks;

import com.gallezo.soniccash.WatchActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WatchRequestErrorListener implements Response.ErrorListener {
    public final WatchActivity activity;

    public WatchRequestErrorListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
