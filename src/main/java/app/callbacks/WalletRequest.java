package app.callbacks;

import com.gallezo.soniccash.WalletActivity;

import java.util.HashMap;
import java.util.Map;

//Request for the Wallet screen that posts the user id
public class WalletRequest extends c.b.b.v.h{
    public final WalletActivity activity;

    public WalletRequest(WalletActivity act, int method, String link,
                         c.b.b.p.b_2 hand, c.b.b.p.a_2 err) {
        super(method, link, hand, err);
        activity = act;
    }

    @Override
    public Map<String, String> d()throws c.b.b.a_2
    {
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_api", "1234");
        postdata.put("android_id",activity.userId);
        return postdata;
    }
}
