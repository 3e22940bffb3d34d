/*
 * Makes Bitcoin the sole chosen payment method once its button becomes checked. It sets the
 * activity's minimum payment to 1 and its payment method to the button's label, then unchecks the
 * other five option buttons. The bKash, PayPal and top-up listeners follow the same pattern with a
 * minimum of 5.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.gallezo.soniccash.WalletActivity;

//Check Listener class for choosing the Bitcoin payment method
public class WalletBitcoinCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletActivity activity;
    public WalletBitcoinCheckListener(WalletActivity act){
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking is ignored, so a deselect leaves minimumPayment and paymentMethod as they
        // were.
        if(isChecked) {
            activity.minimumPayment = 1;
            // This label text is what WalletSubmitRequest later sends as android_method.
            activity.paymentMethod = activity.bitcoinButton.getText().toString();
            activity.bkashButton.setChecked(false);
            activity.paypalButton.setChecked(false);
            // Setting an already checked button to true fires no change; the false calls reach the
            // shown listeners of the other buttons, which return because isChecked is false.
            activity.bitcoinButton.setChecked(true);
            activity.topupButton.setChecked(false);
            activity.gcashButton.setChecked(false);
            activity.coinphButton.setChecked(false);
        }
    }
}
