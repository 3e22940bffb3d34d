/*
 * Tests the withdrawal screen against the server. A valid request takes points, records the method
 * and returns to the main screen. Only one payment method can be chosen at a time, and each has
 * its own minimum. Requests without a method, account or amount, or above the balance, are
 * refused, as is any request made before the balance arrives.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTestBase {

    /**
     * Waits until the server's balance is shown, since every check on the amount depends on it.
     */
    private WalletActivity open(String points) throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> wallet.amountText.getText().toString().equals(points));
        return wallet;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void goodRequestTakesPointsAndReturnsToMain() throws Exception {
        BackendServer.User user = signedIn("301", 9000);
        WalletActivity wallet = open("9000");
        // 9000 points are shown as 9.00, so the converted amount is points divided by 1000.
        assertEquals("9.00", wallet.convertAmountText.getText().toString());
        wallet.paypalButton.performClick();
        wallet.accountInput.setText("pay@example.com");
        // The amount is entered in the converted unit. A request of 6 takes 6000 points and leaves
        // 3000.
        wallet.pointInput.setText("6");
        wallet.nextButton.performClick();
        AlertDialog note = dialogTitled("Note");
        assertEquals("Your withdrawal request has been received", message(note));
        assertEquals(3000, user.points);
        // The server stores each withdrawal with the chosen method's name under android_method.
        assertEquals("PayPal", server.withdrawals.get(0).get("android_method"));
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the note returns the user to the main screen.
        next(wallet, MainActivity.class);
    }

    @Test
    public void oneMethodAtATimeEachWithItsMinimum() throws Exception {
        signedIn("302", 9000);
        WalletActivity wallet = open("9000");
        // The six method buttons act as one group: clicking one leaves only that one checked.
        RadioButton[] methods = {wallet.bkashButton, wallet.paypalButton, wallet.topupButton,
                wallet.bitcoinButton, wallet.gcashButton, wallet.coinphButton};
        wallet.accountInput.setText("acct-1");
        // 0.5 is below every minimum, so each method is refused with its own limit.
        wallet.pointInput.setText("0.5");
        for (RadioButton method : methods) {
            method.performClick();
            for (RadioButton other : methods) {
                assertEquals(other == method, other.isChecked());
            }
            wallet.nextButton.performClick();
            // Bitcoin's minimum is 1.0, and every other method's is 5.0.
            String minimum = method == wallet.bitcoinButton ? "1.0" : "5.0";
            assertEquals(method.getText() + " Minimum payment request is " + minimum + " Point",
                    message(dialogTitled("Note")));
        }
    }

    @Test
    public void incompleteOrExcessiveRequestsAreRefused() throws Exception {
        signedIn("303", 3000);
        WalletActivity wallet = open("3000");
        // The checks come in order: method first, then account, then amount, and each click stops
        // at the first one that fails.
        wallet.nextButton.performClick();
        assertEquals("Select Payment Method", ShadowToast.getTextOfLatestToast());
        wallet.bkashButton.performClick();
        wallet.nextButton.performClick();
        assertNotNull(wallet.accountInput.getError());
        wallet.accountInput.setText("01700000000");
        wallet.nextButton.performClick();
        assertNotNull(wallet.pointInput.getError());
        wallet.pointInput.setText("6");
        wallet.nextButton.performClick();
        // 3000 points convert to 3.00, so a request of 6 exceeds the balance.
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());
        // After a refusal the button stays enabled, so the user can try again.
        assertTrue(wallet.nextButton.isEnabled());
    }

    @Test
    public void requestBeforeTheBalanceArrivesIsRefused() throws Exception {
        signedIn("304", 9000);
        // With the server stopped the balance never arrives, and the same request that succeeds
        // above is refused as "Invalid Amount".
        server.stop();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.paypalButton.performClick();
        wallet.accountInput.setText("pay@example.com");
        wallet.pointInput.setText("6");
        wallet.nextButton.performClick();
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());
    }
}
