/*
 * Reloads the wallet screen from a dialog button by starting the activity's own intent and then
 * finishing the current instance.
 */
package app.callbacks;

import android.content.DialogInterface;

//Dialog button listener that restarts the Wallet screen
public class WalletRetryListener implements DialogInterface.OnClickListener {
    public final WalletResponseListener handler;
    public WalletRetryListener(WalletResponseListener wallHand){
        handler = wallHand;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The activity is reached through the response listener that built the dialog.
        handler.activity.startActivity(handler.activity.getIntent());
        handler.activity.finish();
    }
}
