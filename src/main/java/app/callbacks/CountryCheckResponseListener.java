/*
 * Parses a JSON reply with a countryCode field and branches on it. For BD it shows a
 * non-cancelable alert whose two buttons hand off to DownloadVpnListener and ContactUsListener,
 * both of which reach the activity through this listener's activity field. For any other code it
 * calls MainActivity.loadAdminSettings unless the show preference already holds 1.
 */
package app.callbacks;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.gallezo.soniccash.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

//Response listener that reads the country code and asks users in BD to connect a VPN; otherwise it may queue the admin request
public class CountryCheckResponseListener implements Response.Listener {
    public final MainActivity activity;

    public CountryCheckResponseListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a String body; any other type throws
        // ClassCastException, which is not caught here.
        String result = (String) response;
        try {
            JSONObject main = new JSONObject(result);
            // getString throws JSONException when the key is missing, so neither branch runs.
            String country = main.getString("countryCode");
            // The comparison is exact and case-sensitive, so only the uppercase code matches.
            if(country.equals("BD") )
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("VPN Needed");
                builder.setMessage("You cannot complete the task without VPN (Connect USA,UK,CANADA,etc). If you try to complete the task, you will not be paid");
                DownloadVpnListener downVPN = new DownloadVpnListener(this);
                builder.setPositiveButton("Download VPN", downVPN);
                ContactUsListener contactUs = new ContactUsListener(this);
                builder.setNegativeButton("Contact us", contactUs);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                // Back presses and outside taps cannot dismiss it, so only the two buttons close
                // it.
                builder.setCancelable(false);
                builder.show();
            }
            else
            {
                // Reads SHOW from the private show preferences file and defaults to 0 when it is
                // absent, so a first run loads admin settings.
                int showVal = activity.getSharedPreferences("show", Context.MODE_PRIVATE).getInt("SHOW", 0);
                if (showVal != 1) {
                    MainActivity.loadAdminSettings(activity);
                }
            }
        } catch (JSONException e) {
             // Malformed JSON is only logged: no dialog appears and admin settings are not loaded.
             e.printStackTrace();
        }
    }
}
