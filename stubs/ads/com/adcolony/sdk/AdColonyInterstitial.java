package com.adcolony.sdk;

// Stand-in for the AdColony SDK: a filled interstitial, whose show shows nothing.
public class AdColonyInterstitial {

    public void show() {
    }
}
