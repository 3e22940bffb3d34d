/*
 * Makes bKash the only selected payout option once its button turns checked. It sets the
 * activity's minimum payment to 5, copies the button's label into paymentMethod, and clears the
 * other five option buttons so that one stays checked.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.gallezo.soniccash.WalletActivity;

//Check Listener class for choosing the bKash payment method
public class WalletBkashCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletActivity activity;
    public WalletBkashCheckListener(WalletActivity act){
        activity = act;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A false value does nothing, so the previous minimum and method stay in place.
        if(isChecked) {
            activity.minimumPayment = 5;
            // The button's visible label becomes the method string posted by the wallet submit
            // request.
            activity.paymentMethod = activity.bkashButton.getText().toString();
            // Re-checking a button that is already checked raises no change event, so this cannot
            // loop back into this listener.
            activity.bkashButton.setChecked(true);
            activity.paypalButton.setChecked(false);
            activity.bitcoinButton.setChecked(false);
            activity.topupButton.setChecked(false);
            activity.gcashButton.setChecked(false);
            activity.coinphButton.setChecked(false);
        }
    }
}
