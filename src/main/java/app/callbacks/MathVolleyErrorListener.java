package app.callbacks;

import com.gallezo.soniccash.MathActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//Error Listener class to Math activity to return nothing while an error occurred
public class MathVolleyErrorListener implements Response.ErrorListener {
    public final MathActivity activity;

    public MathVolleyErrorListener(MathActivity act) {
        activity = act;
    }

    /**
     * Errors are dropped with no message, so a failed request leaves the screen unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
