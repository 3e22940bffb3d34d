/*
 * Dialog button handler that starts a view intent for a fixed Play Store details URL, using the
 * activity held by the country-check listener that created it.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//Listener class that opens the Play Store page of a VPN app
public class DownloadVpnListener implements DialogInterface.OnClickListener {
    public final CountryCheckResponseListener handler;

    public DownloadVpnListener(CountryCheckResponseListener baseHandler) {
        handler = baseHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The URL is a constant, so no null check is needed; if no app handles the intent,
        // startActivity throws ActivityNotFoundException.
        handler.activity.startActivity
                (new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tuc.mintvpn.proxy.best.free.unlimited.vpn")));
    }
}
