/*
 * Volley string request for the main screen's settings; its form body holds only the API key
 * field.
 */
package app.callbacks;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.gallezo.soniccash.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class MainSettingsRequest extends StringRequest {
    public final MainActivity activity;

    public MainSettingsRequest(MainActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley calls this when it builds a POST or PUT body and form-encodes the returned map. A new
     * map is built on each call.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        map.put("android_api", "1234");
        return map;
    }
}
