/*
 * Dialog button handler for the blocked-user notice: pressing the button finishes the splash
 * activity and then ends the whole process.
 */
package app.callbacks;

import android.content.DialogInterface;

public class BlockDismissListener implements DialogInterface.OnClickListener {
    public final SplashStatusListener statusListener;

    public BlockDismissListener(final SplashStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        statusListener.activity.finish();
        System.exit(0);
    }
}
