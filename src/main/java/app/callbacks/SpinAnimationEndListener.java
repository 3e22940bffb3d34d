/*
 * Runs when the spin wheel animation finishes. It builds a new result dialog on the activity and
 * shows the points computed from the wheel's final angle. Its claim button records the spin,
 * starts the countdown runnable and closes the dialog. The dialog is stored on the activity, so
 * each animation end replaces the earlier reference.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.gallezo.soniccash.R;
import com.gallezo.soniccash.SpinActivity;

public class SpinAnimationEndListener implements Animation.AnimationListener {
    public final SpinActivity activity;

    public SpinAnimationEndListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.resultDialog = new Dialog(activity);
        // A transparent window background keeps the default dialog frame from drawing behind the
        // custom layout.
        activity.resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside taps cannot close the dialog, so the claim button is its only way
        // out.
        activity.resultDialog.setCancelable(false);
        activity.resultDialog.setContentView(R.layout.point_add_dialog);
        TextView pointText = activity.resultDialog.findViewById(R.id.point_show);
        // The angle is measured back from a full turn. For a rotation of 1000, 1000 % 360 = 280,
        // so 360 - 280 = 80 is passed. A rotation that is a multiple of 360 passes 360, not 0.
        pointText.setText("Congratulation \n you win " + SpinActivity.computePoints(activity, (360 - (activity.rotation % 360))) + " point !");

        Button claimButton = activity.resultDialog.findViewById(R.id.collect_btn);
        claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpinActivity.claimSpin(activity);
                // Posting countdownRunnable to the handler starts the countdown before the dialog
                // closes.
                activity.handler.post(activity.countdownRunnable);
                activity.resultDialog.dismiss();
            }
        });

        activity.resultDialog.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
