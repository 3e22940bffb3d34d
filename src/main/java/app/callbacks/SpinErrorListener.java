/*
 * Volley error callback for the spin screen; the empty body means a failed request has no effect.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallezo.soniccash.SpinActivity;

public class SpinErrorListener implements Response.ErrorListener {
    public final SpinActivity activity;

    public SpinErrorListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
