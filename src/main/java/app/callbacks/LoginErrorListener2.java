package app.callbacks;

import com.gallezo.soniccash.LoginActivity;

//Error Listener class for the Login activity that hides the loading dialog when an error occurs
public class LoginErrorListener2 implements c.b.b.p.a_2 {
    public final LoginActivity activity;

    public LoginErrorListener2(LoginActivity act) {
        activity = act;
    }

    @Override
    public void a(c.b.b.t error) {
        activity.loadingDialog.a(false, false);
    }
}
