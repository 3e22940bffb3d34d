/*
 * Volley error callback for the splash screen. Its handler takes no action, so a failed request
 * leaves the splash as it was.
 */
package app.callbacks;

import com.gallezo.soniccash.SplashActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
