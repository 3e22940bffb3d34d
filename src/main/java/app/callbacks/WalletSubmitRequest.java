package app.callbacks;

import com.gallezo.soniccash.WalletActivity;

import java.util.HashMap;
import java.util.Map;

//Request class for the Wallet screen to submit payment request
public class WalletSubmitRequest extends c.b.b.v.h{
    public final WalletActivity activity;
    public final String name, number, email;

    public WalletSubmitRequest(WalletActivity act, int method, String link,
                               c.b.b.p.b_2 hand, c.b.b.p.a_2 err, String name, String number, String email) {
        super(method, link, hand, err);
        activity = act;

        this.name = name;
        this.number = number;
        this.email = email;
    }

    @Override
    public Map<String, String> d()throws c.b.b.a_2 {
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_id", activity.userId);
        postdata.put("android_name", name);
        postdata.put("android_number", number);
        postdata.put("android_email", email);
        postdata.put("android_method", activity.userName);
        postdata.put("android_amount", String.valueOf(activity.pointInput.getText().toString()));
        postdata.put("android_api","1234");

        return postdata;
    }
}
