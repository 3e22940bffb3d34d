package app.callbacks;

import com.gallezo.soniccash.WalletActivity;

public class WalletErrorListener implements c.b.b.p.a_2 {
    public final WalletActivity activity;

    public WalletErrorListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.t error) {

    }
}
