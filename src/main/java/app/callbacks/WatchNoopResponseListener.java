/*
 * Response listener for watch-screen requests whose reply is received and discarded without
 * reading it.
 */
package app.callbacks;

import com.android.volley.Response;
import com.gallezo.soniccash.WatchActivity;

public class WatchNoopResponseListener implements Response.Listener {
    public final WatchActivity activity;

    public WatchNoopResponseListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
    }
}
