package com.facebook.ads;

import android.content.Context;

// Stand-in for the Audience Network ad SDK: the member the app calls; no ad is shown.
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
