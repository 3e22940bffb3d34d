package c.a.a;

// Stand-in for an interstitial ad SDK: a filled interstitial, whose show shows nothing.
public class k {

    public void b() {
    }
}
