package app.callbacks;

import com.gallezo.soniccash.WalletActivity;

import org.json.JSONException;
import org.json.JSONObject;

//Response object for Wallet activity to get the status of the submitted payment request
public class WalletResponseListener implements c.b.b.p.b_2{
    public final WalletActivity activity;

    public WalletResponseListener(WalletActivity act){
        activity = act;
    }

    @Override
    public void a(Object response) {
        String result = (String) response;
        try {
            JSONObject resjson = new JSONObject(result);
            if(resjson.getBoolean("error")){
                b.b.k.i.a_2 builder = new b.b.k.i.a_2(activity);
                builder.a.c = android.R.drawable.ic_dialog_alert;
                builder.a.f = "Note";
                builder.a.h = resjson.getString("message");
                ReturnToMainListener returner = new ReturnToMainListener(this);
                builder.a(android.R.string.ok, returner);
                builder.b();
            }
            else
            {
                b.b.k.i.a_2 builder = new b.b.k.i.a_2(activity);
                builder.a.c = android.R.drawable.ic_dialog_alert;
                builder.a.f = "Note";
                builder.a.h = resjson.getString("message");
                WalletRetryListener retrHandler = new WalletRetryListener(this);
                builder.a(android.R.string.ok, retrHandler);
                builder.b();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
