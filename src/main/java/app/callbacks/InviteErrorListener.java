package app.callbacks;

import com.gallezo.soniccash.InviteActivity;

public class InviteErrorListener implements c.b.b.p.a_2 {
    public final InviteActivity activity;

    public InviteErrorListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
