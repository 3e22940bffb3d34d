package app.callbacks;

import com.gallezo.soniccash.SplashActivity;

public class SplashErrorListener implements c.b.b.p.a_2 {
    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
