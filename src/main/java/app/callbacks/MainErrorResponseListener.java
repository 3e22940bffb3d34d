/*
 * Reads the boolean error flag from a main-screen JSON reply. Only when the flag is true does it
 * ask MainActivity to load the amount.
 */
package app.callbacks;

import com.gallezo.soniccash.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class MainErrorResponseListener implements Response.Listener {
    public final MainActivity activity;

    public MainErrorResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject jsonRequest = new JSONObject((String) response);
            // getBoolean accepts true or false, or the strings "true" and "false". Any other
            // value, or a missing key, goes to the catch, and no load happens.
            boolean error = jsonRequest.getBoolean("error");

            if(error){
                activity.loadAmount();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
