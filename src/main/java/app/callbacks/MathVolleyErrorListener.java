package app.callbacks;

import com.gallezo.soniccash.MathActivity;

//Error Listener class to Math activity to return nothing while an error occurred
public class MathVolleyErrorListener implements c.b.b.p.a_2 {
    public final MathActivity activity;

    public MathVolleyErrorListener(MathActivity act) {
        activity = act;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
