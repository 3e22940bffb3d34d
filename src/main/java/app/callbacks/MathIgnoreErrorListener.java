/*
 * Error callback for math-screen requests whose failures are dropped without any change to the
 * screen.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallezo.soniccash.MathActivity;

public class MathIgnoreErrorListener implements Response.ErrorListener {
    public final MathActivity activity;

    public MathIgnoreErrorListener(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
