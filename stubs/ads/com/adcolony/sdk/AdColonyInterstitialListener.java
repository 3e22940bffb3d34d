package com.adcolony.sdk;

// Stand-in for the AdColony SDK: told when an interstitial is filled.
public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);
}
