/*
 * Volley error callback for the wallet screen. Its handler takes no action, so a failed request
 * leaves the activity as it was.
 */
package app.callbacks;

import com.gallezo.soniccash.WalletActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WalletErrorListener implements Response.ErrorListener {
    public final WalletActivity activity;

    public WalletErrorListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
