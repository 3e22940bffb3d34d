/*
 * Turns a settings response into a popup. The response string is parsed as JSON, and the
 * admin_popup layout is set on a Dialog owned by the activity. Each of the three link buttons gets
 * a listener that holds this listener and the parsed object, and the close button gets one that
 * holds the dialog. A malformed response only prints the stack trace, so no popup appears.
 */
package app.callbacks;

import android.app.Dialog;

import com.android.volley.Response;
import com.gallezo.soniccash.MainActivity;
import com.gallezo.soniccash.R;

import org.json.JSONException;
import org.json.JSONObject;

//Response listener that shows the admin popup with the how, telegram and channel links read from the admin settings
public class MainPopupListener implements Response.Listener {
    public final MainActivity activity;

    public MainPopupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.admin_popup);
            dialog.findViewById(R.id.popup_how).setOnClickListener(new OpenHowListener(this, json));
            dialog.findViewById(R.id.popup_telegram).setOnClickListener(new OpenTelegramListener(this, json));
            dialog.findViewById(R.id.popup_channel).setOnClickListener(new OpenTelegramChannelListener(this, json));
            dialog.findViewById(R.id.popup_close).setOnClickListener(new DismissPopupListener(this, dialog));
            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
