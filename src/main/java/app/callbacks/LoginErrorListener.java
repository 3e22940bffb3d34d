package app.callbacks;

import com.gallezo.soniccash.LoginActivity;

public class LoginErrorListener implements c.b.b.p.a_2 {
    public final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
