package app.callbacks;

import android.content.DialogInterface;

//Listener for the OK button of the login failure dialog; it does nothing
public class LoginRetryListener implements DialogInterface.OnClickListener {

    /**
     * The handler is not kept; OK only closes the dialog.
     */
    public LoginRetryListener(LoginStatusListener handler) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
