/*
 * Volley string request that posts only the spin activity's user id and the fixed api value, using
 * the URL and listeners given by the caller.
 */
package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//Request for the Spin screen that posts the user id
public class SpinIdRequest extends StringRequest{
    public final SpinActivity activity;

    public SpinIdRequest(SpinActivity act, int method, String link,
                         Response.Listener hand, Response.ErrorListener err) {
        super(method, link, hand, err);
        activity = act;
    }

    /**
     * Unlike the amount requests it carries no amount; the id is read from the activity each time
     * the body is built.
     */
    @Override
    public Map<String, String> getParams()throws AuthFailureError
    {
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_id",activity.userId);
        postdata.put("android_api","1234");
        return postdata;
    }
}
