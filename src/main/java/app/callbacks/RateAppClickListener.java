/*
 * Opens the Play Store details page for this app's own package when the bound view is clicked.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallezo.soniccash.MainActivity;

//Listener class that relocate to the Google play store
public class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // The package name is read from the running app, so the link follows the application id
        // without changes here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
