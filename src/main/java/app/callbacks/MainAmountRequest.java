/*
 * Volley string request that posts the main activity's user id, a fixed api value and the amount
 * given at construction to the caller's URL, with listeners supplied by the caller.
 */
package app.callbacks;

import com.gallezo.soniccash.MainActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//Request for the Main screen that posts the user id and an amount
public class MainAmountRequest extends StringRequest{
    public final MainActivity activity;
    /**
     * Kept as a string and sent unchanged; no numeric check is done here.
     */
    public final String amount;

    public MainAmountRequest(MainActivity act, int method, String link,
                             Response.Listener hand, Response.ErrorListener err, String amount) {
        super(method, link, hand, err);
        activity = act; this.amount = amount;
    }

    @Override
    public Map<String, String> getParams()throws AuthFailureError
    {
        Map<String, String> posdata = new HashMap<>();
        posdata.put("android_api", "1234");
        // userId is read when Volley builds the body, not at construction, so a value set before
        // sending is included.
        posdata.put("android_id",activity.userId);
        posdata.put("android_amount",amount);
        return posdata;
    }
}
