/*
 * Reads four settings strings from the sign-up screen's JSON reply and stores them on
 * SignupActivity fields for the screen to use later.
 */
package app.callbacks;

import com.gallezo.soniccash.SignupActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class SignupDetailsListener implements Response.Listener {
    public final SignupActivity activity;

    public SignupDetailsListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // getString throws at the first missing key. Fields assigned before that point keep
            // their new values, and the later ones keep their old values.
            final JSONObject jsonObject = new JSONObject((String) response);
            activity.aboutText = jsonObject.getString("android_about");
            activity.telegramLink = jsonObject.getString("android_telegram");
            activity.howText = jsonObject.getString("android_how");
            activity.privacyLink = jsonObject.getString("android_privacy");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
