/*
 * Copies five link strings from a JSON settings reply into public fields of the main activity; the
 * about and contact click handlers later read the website link from there.
 */
package app.callbacks;

import com.gallezo.soniccash.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

//Settings Response object class to collect link for the Main activity
public class MainSettingsResponseListener implements Response.Listener {

    public final MainActivity activity;

    public MainSettingsResponseListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        try {
            JSONObject config = new JSONObject(result);

            // Fields are set in order, so a missing key throws midway: the fields before it are
            // already updated and the rest keep their earlier values.
            activity.telegramLink = config.getString("android_telegram");
            activity.workLink = config.getString("android_how");
            activity.privacyLink = config.getString("android_privacy");
            // AboutClickListener and ContactUsListener check this value for null before opening
            // it.
            activity.websiteLink = config.getString("android_about");
            activity.facebookLink = config.getString("android_facebook");

        } catch (JSONException e) {
            // A parse failure is only logged.
            e.printStackTrace();
        }
    }

}
