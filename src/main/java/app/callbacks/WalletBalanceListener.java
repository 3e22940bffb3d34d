/*
 * Fills the wallet screen from the balance reply. It shows the point amount and the converted
 * amount as text, then stores them on the activity as an int and a double.
 */
package app.callbacks;

import com.android.volley.Response;
import com.gallezo.soniccash.WalletActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletBalanceListener implements Response.Listener {
    public final WalletActivity activity;

    public WalletBalanceListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;

        try {
            JSONObject object = new JSONObject(json);
            activity.amountText.setText(object.getString("android_amount"));
            activity.convertAmountText.setText(object.getString("android_convert"));
            // The text views are set before parsing. An amount like "12.5" would show and then
            // make parseInt throw NumberFormatException, which is not a JSONException and is not
            // caught here.
            activity.points = Integer.parseInt(object.getString("android_amount"));
            activity.balance = Double.parseDouble(object.getString("android_convert"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
