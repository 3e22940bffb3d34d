package c.a.a;

import android.app.Activity;

// Stand-in for an interstitial ad SDK (its names as the app calls them): every request is filled at once.
public class b_2 {

    public static void a(Activity activity, g options, String appId, String zoneIds) {
    }

    public static void a(String zoneId, l listener) {
        listener.a(new k());
    }
}
