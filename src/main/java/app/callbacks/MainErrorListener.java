package app.callbacks;

import com.gallezo.soniccash.MainActivity;

public class MainErrorListener implements c.b.b.p.a_2 {
    public final MainActivity activity;

    public MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
