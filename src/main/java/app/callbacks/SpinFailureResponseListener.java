/*
 * Parses a JSON reply and, when its error flag is true, passes the spin activity to the static
 * SpinActivity.handleErrorResponse; a false flag does nothing.
 */
package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

//Response listener that hands a failed response to the Spin activity
public class SpinFailureResponseListener implements Response.Listener {

    public final SpinActivity activity;

    public SpinFailureResponseListener(SpinActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        try {
            JSONObject json = new JSONObject(result);
            // getBoolean also accepts the strings true and false, and throws JSONException for a
            // missing key or another type.
            if(json.getBoolean("error")){
                SpinActivity.handleErrorResponse(activity);
            }
        } catch (JSONException e) {
            // A parse failure is only logged, so the activity gets no error-handling call.
            e.printStackTrace();
        }
    }
}
