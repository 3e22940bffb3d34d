package app.callbacks;

import com.gallezo.soniccash.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainErrorResponseListener implements c.b.b.p.b_2 {
    public final MainActivity activity;

    public MainErrorResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        try {
            JSONObject jsonRequest = new JSONObject((String) response);
            boolean error = jsonRequest.getBoolean("error");

            if(error){
                activity.loadAmount();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
