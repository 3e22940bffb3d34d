package app.callbacks;

import com.gallezo.soniccash.MainActivity;

import java.util.HashMap;
import java.util.Map;

//Request for the Main screen that posts the user id and an amount
public class MainAmountRequest extends c.b.b.v.h{
    public final MainActivity activity;
    public final String amount;

    public MainAmountRequest(MainActivity act, int method, String link,
                             c.b.b.p.b_2 hand, c.b.b.p.a_2 err, String amount) {
        super(method, link, hand, err);
        activity = act; this.amount = amount;
    }

    @Override
    public Map<String, String> d()throws c.b.b.a_2
    {
        Map<String, String> posdata = new HashMap<>();
        posdata.put("android_api", "1234");
        posdata.put("android_id",activity.userId);
        posdata.put("android_amount",amount);
        return posdata;
    }
}
