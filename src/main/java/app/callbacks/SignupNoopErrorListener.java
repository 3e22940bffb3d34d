package app.callbacks;

import com.gallezo.soniccash.SignupActivity;

public class SignupNoopErrorListener implements c.b.b.p.a_2 {
    public final SignupActivity activity;

    public SignupNoopErrorListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
