/*
 * Restarts the main screen on click by launching its own starting intent and then finishing the
 * current instance.
 */
package app.callbacks;

import android.view.View;

import com.gallezo.soniccash.MainActivity;

//Listener class to restart Main activity
public class MainRestartListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainRestartListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v){
        // Reusing getIntent keeps the original action and extras, so the new instance starts the
        // same way.
        activity.startActivity(activity.getIntent());
        activity.finish();
    }
}
