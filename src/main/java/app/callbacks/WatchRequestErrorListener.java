package app.callbacks;

import com.gallezo.soniccash.WatchActivity;

public class WatchRequestErrorListener implements c.b.b.p.a_2 {
    public final WatchActivity activity;

    public WatchRequestErrorListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
