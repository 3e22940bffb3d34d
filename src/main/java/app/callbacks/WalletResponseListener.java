/*
 * Shows the server's reply to a wallet submission in a Note dialog and chooses the OK action from
 * the error flag. When error is true, OK goes back to MainActivity through ReturnToMainListener;
 * when it is false, OK reloads the wallet screen through WalletRetryListener. Both button
 * listeners reach the activity through this object's activity field.
 */
package app.callbacks;

import com.gallezo.soniccash.WalletActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import androidx.appcompat.app.AlertDialog;

//Response object for Wallet activity to get the status of the submitted payment request
public class WalletResponseListener implements Response.Listener{
    public final WalletActivity activity;

    public WalletResponseListener(WalletActivity act){
        activity = act;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        try {
            JSONObject resjson = new JSONObject(result);
            // A missing error or message key throws, so no dialog is shown and the user stays on
            // the wallet screen.
            if(resjson.getBoolean("error")){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("Note");
                builder.setMessage(resjson.getString("message"));
                // With an error, OK takes the user out of the wallet form and back to the main
                // screen.
                ReturnToMainListener returner = new ReturnToMainListener(this);
                builder.setPositiveButton(android.R.string.ok, returner);
                builder.show();
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("Note");
                builder.setMessage(resjson.getString("message"));
                // On success, OK restarts the wallet activity from its own intent, which reloads
                // the screen.
                WalletRetryListener retrHandler = new WalletRetryListener(this);
                builder.setPositiveButton(android.R.string.ok, retrHandler);
                builder.show();
            }
        } catch (JSONException e) {
            // Parse failures are only logged; nothing on screen changes.
            e.printStackTrace();
        }
    }
}
