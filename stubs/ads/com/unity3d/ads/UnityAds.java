package com.unity3d.ads;

import android.app.Activity;

// Stand-in for the Unity Ads SDK: ready once initialized, so the code behind it runs; no ad is shown.
public class UnityAds {

    private static boolean ready;

    public static void initialize(Activity activity, String gameId) {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
    }
}
