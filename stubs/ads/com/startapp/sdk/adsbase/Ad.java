package com.startapp.sdk.adsbase;

// Stand-in for the StartApp ad SDK: an ad handed to the display listener.
public class Ad {
}
