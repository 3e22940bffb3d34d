/*
 * Keeps the coinph option exclusive among the wallet payment buttons. When it is checked, it sets
 * a 5.00 minimum, takes the button's label as the payment method and unchecks the other five
 * options.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.gallezo.soniccash.WalletActivity;

public class WalletCoinphCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletActivity activity;

    public WalletCoinphCheckListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check acts; an uncheck, including one set by another option's listener, changes
        // nothing here.
        if (isChecked) {
            activity.minimumPayment = 5.00;
            activity.paymentMethod = activity.coinphButton.getText().toString();

            activity.bkashButton.setChecked(false);
            activity.paypalButton.setChecked(false);
            activity.bitcoinButton.setChecked(false);
            activity.topupButton.setChecked(false);
            activity.gcashButton.setChecked(false);
            activity.coinphButton.setChecked(true);
        }
    }
}
