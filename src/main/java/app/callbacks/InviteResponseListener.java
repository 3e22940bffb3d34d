/*
 * Parses the invite-settings reply as JSON and writes a sentence that includes the server's
 * android_invite value into the activity's inviteText view.
 */
package app.callbacks;

import com.gallezo.soniccash.InviteActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class InviteResponseListener implements Response.Listener {
    public final InviteActivity activity;

    public InviteResponseListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // The cast expects the String that a StringRequest delivers. Malformed JSON or a
            // missing android_invite key goes to the catch, and the text stays unchanged.
            JSONObject jsonResponse = new JSONObject((String) response);
            activity.inviteText.setText("Share your refferral code and invite your friends via SMS/EMAIL/WHATSAPP. You earn upto "+jsonResponse.getString("android_invite")+" Point");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
