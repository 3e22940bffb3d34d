package com.adcolony.sdk;

// Stand-in for the AdColony SDK: its start options.
public class AdColonyAppOptions {

    public void setGDPRRequired(boolean required) {
    }

    public void setPrivacyFrameworkRequired(String framework, boolean required) {
    }

    public void setPrivacyConsentString(String framework, String consent) {
    }
}
