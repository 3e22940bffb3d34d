/*
 * OK-button handler for the sign-up notice dialog. The constructor ignores its argument, and a
 * press does nothing beyond the dialog's own dismissal.
 */
package app.callbacks;

import android.content.DialogInterface;

public class NoticeDismissListener implements DialogInterface.OnClickListener {

    public NoticeDismissListener(final SignupResponseListener responseListener) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do
    }
}
