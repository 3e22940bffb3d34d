package app.callbacks;

import com.gallezo.soniccash.MathActivity;

import org.json.JSONException;
import org.json.JSONObject;

//Response listener that calls the Math activity's error handler when the response reports an error
public class MathErrorResponseListener implements c.b.b.p.b_2 {
    public final MathActivity activity;

    public MathErrorResponseListener(MathActivity act) {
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
