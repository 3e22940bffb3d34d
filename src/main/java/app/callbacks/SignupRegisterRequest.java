/*
 * Volley request that posts the sign-up form. The name, email, password and referral values are
 * captured when the request is constructed, while the activity's user id and imei are read only
 * when Volley builds the body.
 */
package app.callbacks;

import com.gallezo.soniccash.SignupActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SignupRegisterRequest extends StringRequest {
    public final SignupActivity activity;
    /**
     * These form values are fixed once the request is built. If the user edits the form
     * afterwards, a new request is needed to send the edited values.
     */
    public final String name;
    public final String email;
    public final String password;
    public final String refer;

    public SignupRegisterRequest(SignupActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String name, String email, String password, String refer) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.email = email;
        this.password = password;
        this.refer = refer;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        final HashMap<String,String> params = new HashMap<>();
        params.put("android_api", "1234");
        // String.valueOf turns userId into text whatever its declared type, so the server always
        // receives it as a string.
        params.put("android_id", String.valueOf(activity.userId));
        params.put("android_name", name);
        params.put("android_email", email);
        params.put("android_password", password);
        params.put("android_refer", refer);
        // imei is read from the activity at body-build time and sent under the key android_imie
        // exactly as spelled here.
        params.put("android_imie", activity.imei);
        return params;
    }
}
