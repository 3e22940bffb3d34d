/*
 * Decides what the splash screen does with the account-status reply. The message "BLOCK" shows a
 * notice that cannot be cancelled, whose OK button exits the app through BlockDismissListener. The
 * message "active" opens MainActivity and closes the splash.
 */
package app.callbacks;

import android.content.Intent;

import com.gallezo.soniccash.MainActivity;
import com.gallezo.soniccash.R;
import com.gallezo.soniccash.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import androidx.appcompat.app.AlertDialog;

public class SplashStatusListener implements Response.Listener {
    public final SplashActivity activity;

    public SplashStatusListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            final JSONObject jsonResponse = new JSONObject((String) response);
            if (jsonResponse.getString("message").equals("BLOCK")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle("Note");
                builder.setMessage("You are blocked by admin");
                // Because the dialog is not cancelable, neither back nor an outside tap dismisses
                // it. The only way out is OK, which ends the process.
                builder.setCancelable(false);
                builder.setPositiveButton(android.R.string.ok, new BlockDismissListener(this));
                builder.show();
            }

            // Both checks are exact, case-sensitive matches. Any other message leaves the user on
            // the splash screen, and so does a missing key, which lands in the catch.
            if (jsonResponse.getString("message").equals("active")) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
