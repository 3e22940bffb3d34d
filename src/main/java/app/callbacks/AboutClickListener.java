/*
 * Opens the activity's website link in whatever app handles a view intent when the bound view is
 * clicked.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallezo.soniccash.MainActivity;

//Listener class that opens the about link of the Main activity
public class AboutClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AboutClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // A click is ignored while the link is null; MainSettingsResponseListener is the shown
        // code that sets it.
        if (activity.websiteLink != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.websiteLink)));
        }
    }
}
