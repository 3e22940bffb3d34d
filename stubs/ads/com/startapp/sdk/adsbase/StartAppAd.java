package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

// Stand-in for the StartApp ad SDK: no ad is shown. The listener of the last ad put on screen is kept,
// so that whoever plays the user can click the ad through it.
public class StartAppAd {

    public enum AdMode { AUTOMATIC }

    public static AdDisplayListener shownListener;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdMode mode) {
    }

    public void showAd() {
    }

    public void showAd(AdDisplayListener listener) {
        shownListener = listener;
    }
}
