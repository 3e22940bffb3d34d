/*
 * Volley string request that posts a payout form. The name, number and email are fixed at
 * construction, while the user id, chosen payment method and amount text are read from the wallet
 * activity each time Volley builds the body.
 */
package app.callbacks;

import com.gallezo.soniccash.WalletActivity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//Request class for the Wallet screen to submit payment request
public class WalletSubmitRequest extends StringRequest{
    public final WalletActivity activity;
    /**
     * Captured once in the constructor, unlike the activity-sourced fields read in getParams.
     */
    public final String name, number, email;

    public WalletSubmitRequest(WalletActivity act, int method, String link,
                               Response.Listener hand, Response.ErrorListener err, String name, String number, String email) {
        super(method, link, hand, err);
        activity = act;

        this.name = name;
        this.number = number;
        this.email = email;
    }

    @Override
    public Map<String, String> getParams()throws AuthFailureError {
        Map<String, String> postdata = new HashMap<>();
        postdata.put("android_id", activity.userId);
        postdata.put("android_name", name);
        postdata.put("android_number", number);
        postdata.put("android_email", email);
        // This is the label set by the last option listener that saw its button checked; if none
        // ran, the activity's initial value is sent.
        postdata.put("android_method", activity.paymentMethod);
        // Taken from the input field's current text at send time and not checked here, so an edit
        // made between creating and sending the request changes what is posted.
        postdata.put("android_amount", activity.pointInput.getText().toString());
        postdata.put("android_api","1234");

        return postdata;
    }
}
