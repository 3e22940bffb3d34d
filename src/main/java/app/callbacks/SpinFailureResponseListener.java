package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

import org.json.JSONException;
import org.json.JSONObject;

//Response listener that hands a failed response to the Spin activity
public class SpinFailureResponseListener implements c.b.b.p.b_2 {

    public final SpinActivity activity;

    public SpinFailureResponseListener(SpinActivity act) {
        activity = act;
    }

    @Override
    public void a(Object response) {
        String result = (String) response;
        try {
            JSONObject json = new JSONObject(result);
            if(json.getBoolean("error")){
                SpinActivity.handleErrorResponse(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
