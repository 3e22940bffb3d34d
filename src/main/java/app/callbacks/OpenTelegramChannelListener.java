/*
 * Click handler that opens the Telegram link found in the supplied JSON in a viewing app, then
 * marks the "show" preference as 1. The preference is written whether or not the link could be
 * read.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenTelegramChannelListener implements View.OnClickListener {
    public final MainPopupListener popupListener;
    public final JSONObject json;

    public OpenTelegramChannelListener(MainPopupListener popupListener, JSONObject json) {
        this.popupListener = popupListener;
        this.json = json;
    }

    @Override
    public void onClick(View view) {
        try {
            // A missing "android_telegram" key throws JSONException, which is printed; execution
            // then falls through to the preference write.
            popupListener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("android_telegram"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences pref = popupListener.activity.getSharedPreferences("show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("SHOW", 1);
        // apply writes asynchronously; the value is visible immediately through the same
        // SharedPreferences instance.
        editor.apply();
    }
}
