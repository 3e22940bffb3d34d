package app.callbacks;

import com.gallezo.soniccash.SpinActivity;

//Response listener for the Spin activity that ignores the response
public class SpinResponseListener implements c.b.b.p.b_2 {

    public final SpinActivity activity;

    public SpinResponseListener(SpinActivity act) {
        activity = act;
    }

    @Override
    public void a(Object response) {
        String result = (String) response;
    }
}
