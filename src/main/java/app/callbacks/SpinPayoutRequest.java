/*
 * Volley string request that posts the amount given at construction, the spin activity's user id
 * and a fixed api value, using the caller's URL and listeners.
 */
package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//Request for the Spin screen that posts an amount and the user id
public class SpinPayoutRequest extends StringRequest{
    public final SpinActivity activity;
    /**
     * Set once by the constructor and posted verbatim; nothing here checks that it is numeric.
     */
    public final String amount;

    public SpinPayoutRequest(SpinActivity act, int method, String link,
                             Response.Listener hand, Response.ErrorListener err, String amount) {
        super(method, link, hand, err);
        activity = act; this.amount = amount;
    }

    @Override
    public Map<String, String> getParams()throws AuthFailureError
    {
        // The order of put calls does not fix the encoded field order, because HashMap iteration
        // order is unspecified.
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_api", "1234");
        postdata.put("android_amount", amount);
        postdata.put("android_id",activity.userId);
        return postdata;
    }
}
