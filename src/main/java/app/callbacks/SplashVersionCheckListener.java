/*
 * Handles the version-check reply. It reads the update field from the JSON; if it equals the
 * expected version string exactly, it launches the main screen. Any other value shows an update
 * alert whose OK button opens the store page.
 */
package app.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.gallezo.soniccash.R;
import com.gallezo.soniccash.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashVersionCheckListener implements Response.Listener {
    public final SplashActivity activity;

    public SplashVersionCheckListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;

        try {
            JSONObject object = new JSONObject(json);
            String result = object.getString("android_update");
            // This is an exact string comparison, so replies such as "4" or "4.0.0" are treated as
            // needing an update.
            if (result.equals("4.0")) {
                SplashActivity.launchMain(activity);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle("Update Needed");
                builder.setMessage("To Continue with our apps please update our app");
                builder.setPositiveButton(android.R.string.ok, new SplashStoreOpenListener(this));
                builder.show();
            }
        } catch (JSONException ex) {
            // A parse failure or a missing field is only printed, so neither the main screen nor
            // the alert appears.
            ex.printStackTrace();
        }
    }
}
