package app.callbacks;

import com.gallezo.soniccash.WatchActivity;

import java.util.HashMap;
import java.util.Map;

public class WatchApiRequest extends c.b.b.v.h {
    public final WatchActivity activity;

    public WatchApiRequest(WatchActivity activity, int method, String url, c.b.b.p.b_2 listener, c.b.b.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> d() throws c.b.b.a_2 {
        final HashMap<String,String> params = new HashMap<String,String>();
        params.put("android_id", activity.userId);
        params.put("android_api", "1234");
        return params;
    }
}
