package app.callbacks;

import com.gallezo.soniccash.WalletActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//Error Listener class to Wallet activity to return nothing while an error occurred
public class WalletSubmitErrorListener implements Response.ErrorListener {
    public final WalletActivity activity;

    public WalletSubmitErrorListener(WalletActivity act){
        activity = act;
    }

    /**
     * A failed submit is ignored: no message, no retry, and the activity is left unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
