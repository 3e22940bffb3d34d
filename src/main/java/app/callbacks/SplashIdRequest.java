/*
 * Volley request that sends the fixed android_api value together with an id supplied by the
 * caller, for splash-screen calls that concern one user.
 */
package app.callbacks;

import com.gallezo.soniccash.SplashActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SplashIdRequest extends StringRequest {
    public final SplashActivity activity;
    public final String id;

    public SplashIdRequest(SplashActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String id) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        final HashMap<String,String> params = new HashMap<>();
        params.put("android_api", "1234");
        // The id is fixed at construction. This differs from the requests that read the user id
        // from their activity when the body is built.
        params.put("android_id", id);
        return params;
    }
}
