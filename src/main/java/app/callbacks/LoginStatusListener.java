/*
 * Branches on the message field of the login server's JSON reply. not_access shows a dialog whose
 * OK does nothing more, BLOCK shows a dialog whose EXIT ends the app through BlockedExitListener,
 * and active saves the user's id, name and email to savedata, then opens MainActivity. Each taken
 * branch, and the JSON failure path, dismisses the loading dialog. Any other message value matches
 * no branch.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.gallezo.soniccash.LoginActivity;
import com.gallezo.soniccash.MainActivity;
import com.gallezo.soniccash.R;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

//Response object for Login activity to handle User login status whether its a registered user and user matched the User-name & Password. Or the Admin Blocked this User.
public class LoginStatusListener implements Response.Listener {
   public final LoginActivity activity;

    public LoginStatusListener(LoginActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;

        try {
            JSONObject json = new JSONObject(result);

            // These are separate ifs, but the message can equal only one value, so at most one
            // branch runs; a missing message key goes straight to the catch.
            if(json.getString("message").equals("not_access")) {
                activity.loadingDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("Note");
                builder.setMessage("Email or password not match our database");
                // LoginRetryListener's click does nothing, so OK only closes the dialog and the
                // user stays on the login screen.
                LoginRetryListener loginRetry = new LoginRetryListener(this);
                builder.setPositiveButton("OK", loginRetry);
                builder.show();
            }

            if(json.getString("message").equals("BLOCK")) {
                activity.loadingDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.drawable.ic_do_not_disturb);
                builder.setTitle("Block User");
                builder.setMessage("You are blocked by admin");
                // The exit listener reaches the activity through this handler's public activity
                // field.
                BlockedExitListener blockExit = new BlockedExitListener(this);
                builder.setPositiveButton("EXIT", blockExit);
                builder.show();
            }

            if(json.getString("message").equals("active")) {
                activity.loadingDialog.dismiss();
                SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("savedata", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // If any of these three keys is missing, the exception comes after the dismiss but
                // before apply, so nothing is saved and MainActivity is not opened.
                edit.putString("USERID",json.getString("android_id"));
                edit.putString("NAME",json.getString("android_name"));
                edit.putString("EMAIL",json.getString("android_email"));
                edit.apply();

                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                // Finishing removes the login screen, so pressing back in MainActivity does not
                // return here.
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Covers JSON failures that happen before any branch has dismissed the dialog.
            activity.loadingDialog.dismiss();
        }
    }
}
