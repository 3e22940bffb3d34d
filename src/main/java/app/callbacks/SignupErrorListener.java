package app.callbacks;

import com.gallezo.soniccash.SignupActivity;

public class SignupErrorListener implements c.b.b.p.a_2 {
    public final SignupActivity activity;

    public SignupErrorListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {
        activity.loadingDialog.a(false,false);
    }
}
