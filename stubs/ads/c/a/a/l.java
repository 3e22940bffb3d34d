package c.a.a;

// Stand-in for an interstitial ad SDK: told when an interstitial is filled.
public interface l {

    void a(k interstitial);
}
