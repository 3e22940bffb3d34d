/*
 * Volley error callback for the watch screen's amount request; its empty body leaves the screen as
 * it is on failure.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallezo.soniccash.WatchActivity;

public class WatchAmountErrorListener implements Response.ErrorListener {
    public final WatchActivity activity;

    public WatchAmountErrorListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
