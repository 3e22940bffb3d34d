package app.callbacks;

import com.gallezo.soniccash.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashIdRequest extends c.b.b.v.h {
    public final SplashActivity activity;
    public final String id;

    public SplashIdRequest(SplashActivity activity, int method, String url, c.b.b.p.b_2 listener, c.b.b.p.a_2 errorListener, String id) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Map<String, String> d() throws c.b.b.a_2 {
        final HashMap<String,String> params = c.b.a.a.a_2.b("android_api", "1234");
        params.put("android_id", id);
        return params;
    }
}
