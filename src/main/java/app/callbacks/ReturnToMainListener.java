package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.gallezo.soniccash.MainActivity;

//Dialog button listener that returns from the Wallet screen to the Main screen
public class ReturnToMainListener implements DialogInterface.OnClickListener{
    public final WalletResponseListener handler;
    public ReturnToMainListener(WalletResponseListener wallHand) {
        handler = wallHand;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Opens a new Main screen and finishes Wallet, as Main itself finishes when it opens
        // Wallet.
        Intent i2 = new Intent(handler.activity, MainActivity.class);
        handler.activity.startActivity(i2);
        handler.activity.finish();
    }
}
