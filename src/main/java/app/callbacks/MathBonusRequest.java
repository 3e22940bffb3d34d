/*
 * POST request that reports a math-screen bonus. Its form body carries the API key, the user id
 * read from the activity, and the amount string fixed when the request was built.
 */
package app.callbacks;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.gallezo.soniccash.MathActivity;

import java.util.HashMap;
import java.util.Map;

public class MathBonusRequest extends StringRequest {
    public final MathActivity activity;
    public final String amount;

    public MathBonusRequest(MathActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String amount) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.amount = amount;
    }

    /**
     * userId is read each time Volley builds the body rather than stored at construction, so it
     * reflects the activity's value at send time.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        map.put("android_api", "1234");
        map.put("android_id", activity.userId);
        map.put("android_amount", amount);
        return map;
    }
}
