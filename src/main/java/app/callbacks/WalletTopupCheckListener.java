/*
 * Chooses the top-up payout option when its button becomes checked. It sets the activity's minimum
 * payment to 5, records the button label as paymentMethod and unchecks the other five option
 * buttons so that the choice stays exclusive.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.gallezo.soniccash.WalletActivity;

//Check Listener class for choosing the top-up payment method
public class WalletTopupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletActivity activity;
    public WalletTopupCheckListener(WalletActivity act){
        activity = act;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Uncheck events fall through, so the previous method and minimum remain.
        if(isChecked) {
            activity.minimumPayment = 5;
            // The stored label is sent as android_method when the payout form is submitted.
            activity.paymentMethod = activity.topupButton.getText().toString();
            activity.bkashButton.setChecked(false);
            activity.paypalButton.setChecked(false);
            activity.bitcoinButton.setChecked(false);
            // Re-asserting the checked state fires no event, because the button is already
            // checked.
            activity.topupButton.setChecked(true);
            activity.gcashButton.setChecked(false);
            activity.coinphButton.setChecked(false);
        }
    }
}
