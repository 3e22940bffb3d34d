/*
 * Volley error callback for the main screen's settings request; its handler body is empty, so a
 * failed request leaves the screen unchanged.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallezo.soniccash.MainActivity;

public class MainSettingsErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public MainSettingsErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
