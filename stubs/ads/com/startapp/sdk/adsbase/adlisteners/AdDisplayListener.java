package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

// Stand-in for the StartApp ad SDK: what an ad on screen reports.
public interface AdDisplayListener {

    void adDisplayed(Ad ad);

    void adHidden(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
