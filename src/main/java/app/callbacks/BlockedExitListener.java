package app.callbacks;

import android.content.DialogInterface;

//Listener class to exit the App if Admin block the User
public class BlockedExitListener implements DialogInterface.OnClickListener {
    public final LoginStatusListener handler;
    public BlockedExitListener(LoginStatusListener baseHandler){
        handler = baseHandler;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Finishes the login screen first, then ends the whole process so no other screen stays
        // open.
        handler.activity.finish();
        System.exit(0);
    }
}
