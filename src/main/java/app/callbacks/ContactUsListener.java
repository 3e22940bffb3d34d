/*
 * Dialog button handler that opens the website link of the main activity, reaching that activity
 * through the country-check listener that created it.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//Listener class for the contact button that opens the about link
public class ContactUsListener implements DialogInterface.OnClickListener {
    public final CountryCheckResponseListener handler;

    public ContactUsListener(CountryCheckResponseListener baseHandler) {
        handler = baseHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Same null guard as the about button: without a link from the settings response, pressing
        // the button only closes the dialog.
        if (handler.activity.websiteLink != null) {
            handler.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(handler.activity.websiteLink)));
        }
    }
}
