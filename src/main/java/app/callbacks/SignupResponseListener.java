package app.callbacks;

import android.content.Intent;

import com.gallezo.soniccash.LoginActivity;
import com.gallezo.soniccash.SignupActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupResponseListener implements c.b.b.p.b_2 {
    public final SignupActivity activity;

    public SignupResponseListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        try {
            JSONObject jsonresponse = new JSONObject((String) response);
            boolean error = jsonresponse.getBoolean("error");
            if (!error) {
                activity.loadingDialog.a(false,false);
                final b.b.k.i.a_2 builder = new b.b.k.i.a_2(activity);
                builder.a.c = android.R.drawable.ic_dialog_alert;
                builder.a.f = "Note";
                String message = jsonresponse.getString("message");
                builder.a.h = message;
                builder.a(android.R.string.ok, new NoticeDismissListener(this));
                builder.b();
            }else{
                activity.loadingDialog.a(false, false);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
