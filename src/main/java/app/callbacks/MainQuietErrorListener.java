package app.callbacks;

import com.gallezo.soniccash.MainActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//Error Listener class for the Main activity that does nothing when an error occurs
public class MainQuietErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public MainQuietErrorListener(MainActivity act) {
        activity = act;
    }
    /**
     * Errors are dropped with no message, so a failed request leaves the screen unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
