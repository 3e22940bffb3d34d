package app.callbacks;

import com.gallezo.soniccash.MainActivity;

public class MainRequestErrorListener implements c.b.b.p.a_2 {
    public final MainActivity activity;

    public MainRequestErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
