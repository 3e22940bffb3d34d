package app.callbacks;

import com.gallezo.soniccash.MathActivity;
import com.android.volley.Response;

//Response listener for the Math activity that ignores the response
public class MathIgnoreResponseListener implements Response.Listener {
    public final MathActivity activity;

    public MathIgnoreResponseListener(MathActivity act) {
        activity = act;
    }

    /**
     * The body is dropped, so success and an error flag look the same here.
     */
    @Override
    public void onResponse(Object response) {
    }
}
