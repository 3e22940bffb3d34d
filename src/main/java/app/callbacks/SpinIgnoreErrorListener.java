package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

//Error Listener class for the Spin Activity that does nothing when an error occurs
public class SpinIgnoreErrorListener implements c.b.b.p.a_2 {
    public final SpinActivity activity;

    public SpinIgnoreErrorListener(SpinActivity act) {
        activity = act;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
