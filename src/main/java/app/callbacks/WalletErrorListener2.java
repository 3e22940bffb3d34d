package app.callbacks;

import com.gallezo.soniccash.WalletActivity;

//Error Listener class to Wallet activity to return nothing while an error occurred
public class WalletErrorListener2 implements c.b.b.p.a_2 {
    public final WalletActivity activity;

    public WalletErrorListener2(WalletActivity act){
        activity = act;
    }

    @Override
    public void a(c.b.b.t error) {
    }
}
