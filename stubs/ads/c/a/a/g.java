package c.a.a;

// Stand-in for an interstitial ad SDK: its start options.
public class g {

    public void a(boolean value) {
    }

    public void a(String key, boolean value) {
    }

    public void a(String key, String value) {
    }
}
