/*
 * Connectivity gate for the splash screen. It asks the connectivity service for the mobile and
 * wifi network states. Only if neither is connected does it show an alert whose OK button opens
 * the system settings; otherwise it hands control to SplashActivity.proceed.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.gallezo.soniccash.R;
import com.gallezo.soniccash.SplashActivity;

public class SplashNetworkCheckTask implements Runnable {
    public final SplashActivity activity;

    public SplashNetworkCheckTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // devices without a mobile or wifi radio report no info for that network type
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null info counts as not connected for that type. A wifi-only device on connected wifi
        // therefore still proceeds, and only both types being down or absent shows the alert.
        if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) &&
                (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(R.drawable.notification);
            builder.setTitle("Internet Needed");
            builder.setMessage("Please Connect your internet");
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Starting settings for a result with request code 0 lets the activity receive
                    // a callback when the user returns.
                    activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                }
            });
            builder.show();
        } else {
            SplashActivity.proceed(activity);
        }
    }
}
