/*
 * Volley string request that posts the wallet activity's user id and a fixed api value, using the
 * URL and listeners supplied by the caller.
 */
package app.callbacks;

import com.gallezo.soniccash.WalletActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//Request for the Wallet screen that posts the user id
public class WalletRequest extends StringRequest{
    public final WalletActivity activity;

    public WalletRequest(WalletActivity act, int method, String link,
                         Response.Listener hand, Response.ErrorListener err) {
        super(method, link, hand, err);
        activity = act;
    }

    @Override
    public Map<String, String> getParams()throws AuthFailureError
    {
        // The id is read from the activity when Volley asks for the body, so it reflects the
        // activity's value at send time.
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_api", "1234");
        postdata.put("android_id",activity.userId);
        return postdata;
    }
}
