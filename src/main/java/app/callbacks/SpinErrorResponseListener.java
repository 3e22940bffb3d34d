package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

import org.json.JSONException;
import org.json.JSONObject;

//Response listener that calls the Spin activity's error handler when the response reports an error
public class SpinErrorResponseListener implements c.b.b.p.b_2 {
    public final SpinActivity activity;

    public SpinErrorResponseListener(SpinActivity act) {
        activity = act;
    }

    @Override
    public void a(Object response) {
        String result = (String) response;
        try {
            JSONObject json = new JSONObject(result);
            if(json.getBoolean("error")){
                activity.onRequestError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
