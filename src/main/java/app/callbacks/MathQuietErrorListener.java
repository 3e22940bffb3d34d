package app.callbacks;

import com.gallezo.soniccash.MathActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//Error Listener class for the Math activity that does nothing when an error occurs
public class MathQuietErrorListener implements Response.ErrorListener {
    public final MathActivity activity;

    public MathQuietErrorListener(MathActivity act) {
        activity = act;
    }
    /**
     * Errors are dropped with no message, so a failed request leaves the screen unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
