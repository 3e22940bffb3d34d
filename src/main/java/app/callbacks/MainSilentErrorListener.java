/*
 * Volley error callback for a main-screen request. Its handler takes no action, so a failure
 * leaves the activity as it was.
 */
package app.callbacks;

import com.gallezo.soniccash.MainActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MainSilentErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public MainSilentErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
