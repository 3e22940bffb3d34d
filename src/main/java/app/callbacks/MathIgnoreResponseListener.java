package app.callbacks;

import com.gallezo.soniccash.MathActivity;

//Response listener for the Math activity that ignores the response
public class MathIgnoreResponseListener implements c.b.b.p.b_2 {
    public final MathActivity activity;

    public MathIgnoreResponseListener(MathActivity act) {
        activity = act;
    }

    @Override
    public void a(Object response) {
        String result = (String) response;
    }
}
