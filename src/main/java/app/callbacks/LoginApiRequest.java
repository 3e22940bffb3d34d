package app.callbacks;

import com.gallezo.soniccash.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginApiRequest extends c.b.b.v.h {
    public final LoginActivity activity;

    public LoginApiRequest(LoginActivity activity, int method, String url, c.b.b.p.b_2 listener, c.b.b.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> d() throws c.b.b.a_2 {
        final HashMap<String,String> params = c.b.a.a.a_2.b("android_api", "1234");
        return params;
    }
}
