package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

import java.util.HashMap;
import java.util.Map;

//Request for the Spin screen that posts an amount and the user id
public class SpinPayoutRequest extends c.b.b.v.h{
    public final SpinActivity activity;
    public final String amount;

    public SpinPayoutRequest(SpinActivity act, int method, String link,
                             c.b.b.p.b_2 hand, c.b.b.p.a_2 err, String amount) {
        super(method, link, hand, err);
        activity = act; this.amount = amount;
    }

    @Override
    public Map<String, String> d()throws c.b.b.a_2
    {
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_api", "1234");
        postdata.put("android_amount", amount);
        postdata.put("android_id",activity.userId);
        return postdata;
    }
}
