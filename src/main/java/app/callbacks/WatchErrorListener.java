/*
 * Volley error callback for the watch screen. Its handler takes no action, so a failed request
 * leaves the activity as it was.
 */
package app.callbacks;

import com.gallezo.soniccash.WatchActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WatchErrorListener implements Response.ErrorListener {
    public final WatchActivity activity;

    public WatchErrorListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
