package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

//Response listener that calls the Spin activity's error handler when the response reports an error
public class SpinErrorResponseListener implements Response.Listener {
    public final SpinActivity activity;

    public SpinErrorResponseListener(SpinActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        try {
            JSONObject json = new JSONObject(result);
            // A missing or non-boolean "error" throws and is only logged; the handler is not
            // called then.
            if(json.getBoolean("error")){
                activity.onRequestError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
