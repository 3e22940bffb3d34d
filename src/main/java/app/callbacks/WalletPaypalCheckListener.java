/*
 * Selects PayPal as the payout method when its button turns on. It sets the activity's minimum
 * payment to 5, stores the button label as paymentMethod and unchecks the other five buttons so
 * that only this choice stays checked.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.gallezo.soniccash.WalletActivity;

//Check Listener class for choosing the PayPal payment method
public class WalletPaypalCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletActivity activity;
    public WalletPaypalCheckListener(WalletActivity act){
        activity = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The listener also fires on uncheck, and that case is skipped, leaving the earlier
        // settings unchanged.
        if(isChecked) {
            activity.minimumPayment = 5;
            // Whatever the label reads is what the submit request later posts as the method.
            activity.paymentMethod = activity.paypalButton.getText().toString();
            activity.bkashButton.setChecked(false);
            // Already checked, so setting it again triggers no second callback.
            activity.paypalButton.setChecked(true);
            activity.bitcoinButton.setChecked(false);
            activity.topupButton.setChecked(false);
            activity.gcashButton.setChecked(false);
            activity.coinphButton.setChecked(false);
        }
    }
}
