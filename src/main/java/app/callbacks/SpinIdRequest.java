package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

import java.util.HashMap;
import java.util.Map;

//Request for the Spin screen that posts the user id
public class SpinIdRequest extends c.b.b.v.h{
    public final SpinActivity activity;

    public SpinIdRequest(SpinActivity act, int method, String link,
                         c.b.b.p.b_2 hand, c.b.b.p.a_2 err) {
        super(method, link, hand, err);
        activity = act;
    }

    @Override
    public Map<String, String> d()throws c.b.b.a_2
    {
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_id",activity.userId);
        postdata.put("android_api","1234");
        return postdata;
    }
}
