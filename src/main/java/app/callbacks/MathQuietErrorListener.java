package app.callbacks;

import com.gallezo.soniccash.MathActivity;

//Error Listener class for the Math activity that does nothing when an error occurs
public class MathQuietErrorListener implements c.b.b.p.a_2 {
    public final MathActivity activity;

    public MathQuietErrorListener(MathActivity act) {
        activity = act;
    }
    @Override
    public void a (c.b.b.t error) {
    }
}
