/*
 * Handles the registration reply. It dismisses the loading dialog on every path, then acts on the
 * error flag: either it shows the server's message in a Note dialog, or it opens the login screen
 * and closes sign-up.
 */
package app.callbacks;

import android.content.Intent;

import com.gallezo.soniccash.LoginActivity;
import com.gallezo.soniccash.SignupActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import androidx.appcompat.app.AlertDialog;

public class SignupResponseListener implements Response.Listener {
    public final SignupActivity activity;

    public SignupResponseListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject jsonresponse = new JSONObject((String) response);
            boolean error = jsonresponse.getBoolean("error");
            // When error is false, the server's message is shown and the user stays on sign-up.
            // When error is true, the flow moves on to LoginActivity.
            if (!error) {
                activity.loadingDialog.dismiss();
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("Note");
                String message = jsonresponse.getString("message");
                builder.setMessage(message);
                // The OK handler takes no action of its own; the dialog closes through the
                // standard button behaviour.
                builder.setPositiveButton(android.R.string.ok, new NoticeDismissListener(this));
                builder.show();
            }else{
                activity.loadingDialog.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // finish removes sign-up from the back stack, so pressing back on the login screen
                // does not return to it.
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not valid JSON, or that lacks the error or message key, still
            // dismisses the loading dialog so the screen is not left blocked.
            activity.loadingDialog.dismiss();
        }
    }
}
