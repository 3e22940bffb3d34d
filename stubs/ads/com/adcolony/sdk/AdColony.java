package com.adcolony.sdk;

import android.app.Activity;

// Stand-in for the AdColony SDK (the members the app calls): every interstitial request is filled at once.
public class AdColony {

    public static void configure(Activity activity, AdColonyAppOptions options, String appId, String zoneIds) {
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        listener.onRequestFilled(new AdColonyInterstitial());
    }
}
