/*
 * Click handler that dismisses the one dialog given at construction, whatever view was clicked.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

public class DismissAlertListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissAlertListener(MainPopupListener popupListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
