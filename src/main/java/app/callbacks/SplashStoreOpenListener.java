/*
 * Dialog button handler that opens the Play Store details page for this app's own package name. It
 * reaches the activity through the owning version-check listener.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class SplashStoreOpenListener implements DialogInterface.OnClickListener {
    public final SplashVersionCheckListener owner;

    public SplashStoreOpenListener(SplashVersionCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name is read at click time from the activity, so the page always matches the
        // installed app's id.
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName())));
    }
}
