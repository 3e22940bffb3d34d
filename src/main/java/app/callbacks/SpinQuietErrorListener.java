package app.callbacks;

import com.gallezo.soniccash.SpinActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//Error Listener class for the Spin activity that does nothing when an error occurs
public class SpinQuietErrorListener implements Response.ErrorListener {
    public final SpinActivity activity;

    public SpinQuietErrorListener(SpinActivity act) {
        activity = act;
    }
    /**
     * Errors are dropped with no message, so a failed request leaves the screen unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
