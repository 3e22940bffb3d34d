package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertController;

import com.gallezo.soniccash.LoginActivity;
import com.gallezo.soniccash.MainActivity;
import com.gallezo.soniccash.R;

import org.json.JSONException;
import org.json.JSONObject;

//Response object for Login activity to handle User login status whether its a registered user and user matched the User-name & Password. Or the Admin Blocked this User.
public class LoginResponseListener2 implements c.b.b.p.b_2 {
   public final LoginActivity activity;

    public LoginResponseListener2(LoginActivity act) {
        activity = act;
    }

    @Override
    public void a(Object response) {
        String result = (String) response;

        try {
            JSONObject json = new JSONObject(result);

            if(json.getString("message").equals("not_access")) {
                activity.loadingDialog.a(false, false);
                b.b.k.i.a_2 builder = new b.b.k.i.a_2(activity);
                builder.a.c = android.R.drawable.ic_dialog_alert;
                builder.a.f = "Note";
                builder.a.h = "Email or password not match our database";
                LoginRetryListener loginRetry = new LoginRetryListener(this);
                AlertController.b_2 logbott = builder.a;
                logbott.i = "OK"; logbott.j = loginRetry;
                builder.b();
            }

            if(json.getString("message").equals("BLOCK")) {
                activity.loadingDialog.a(false, false);
                b.b.k.i.a_2 builder = new b.b.k.i.a_2(activity);
                builder.a.c = R.drawable.ic_do_not_disturb;
                builder.a.f = "Block User";
                builder.a.h = "You are blocked by admin";
                BlockedExitListener blockExit = new BlockedExitListener(this);
                AlertController.b_2 logbott = builder.a;
                logbott.i = "EXIT"; logbott.j = blockExit;
                builder.b();
            }

            if(json.getString("message").equals("active")) {
                activity.loadingDialog.a(false, false);
                SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("savedata", 0);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("USERID",String.valueOf(json.getString("android_id")));
                edit.putString("NAME",String.valueOf(json.getString("android_name")));
                edit.putString("EMAIL",String.valueOf(json.getString("android_email")));
                edit.apply();

                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
