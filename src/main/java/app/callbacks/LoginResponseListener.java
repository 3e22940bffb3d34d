package app.callbacks;

import com.gallezo.soniccash.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements c.b.b.p.b_2 {
    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        try {
            final JSONObject jsonObject = new JSONObject((String) response);
            activity.aboutText = jsonObject.getString("android_about");
            activity.telegramLink = jsonObject.getString("android_telegram");
            activity.howText = jsonObject.getString("android_how");
            activity.privacyLink = jsonObject.getString("android_privacy");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
