package app.callbacks;

import com.gallezo.soniccash.MainActivity;

//Error Listener class for the Main activity that does nothing when an error occurs
public class MainQuietErrorListener implements c.b.b.p.a_2 {
    public final MainActivity activity;

    public MainQuietErrorListener(MainActivity act) {
        activity = act;
    }
    @Override
    public void a (c.b.b.t error) {
    }
}
