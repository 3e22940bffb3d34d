/*
 * Volley error callback for the invite screen. Its handler takes no action, so a failed request
 * leaves the activity as it was.
 */
package app.callbacks;

import com.gallezo.soniccash.InviteActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class InviteErrorListener implements Response.ErrorListener {
    public final InviteActivity activity;

    public InviteErrorListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
