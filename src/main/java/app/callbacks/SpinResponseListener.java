package app.callbacks;

import com.gallezo.soniccash.SpinActivity;
import com.android.volley.Response;

//Response listener for the Spin activity that ignores the response
public class SpinResponseListener implements Response.Listener {

    public final SpinActivity activity;

    public SpinResponseListener(SpinActivity act) {
        activity = act;
    }

    /**
     * The body is dropped, so success and an error flag look the same here.
     */
    @Override
    public void onResponse(Object response) {
    }
}
