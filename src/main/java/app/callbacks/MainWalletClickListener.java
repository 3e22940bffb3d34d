package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.gallezo.soniccash.MainActivity;
import com.gallezo.soniccash.WalletActivity;

//Listener class that relocate to the Wallet activity from the Main activity
public class MainWalletClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainWalletClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, WalletActivity.class);
        activity.startActivity(i);
        // Finishing here means back from Wallet does not return to this Main instance.
        activity.finish();
    }
}
