// Stand-in for Google Mobile Ads' custom-event interstitial listener
// (com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener).
package com.google.android.gms.ads.mediation.customevent;

/**
 * Only onAdClosed is declared, unlike the SDK's listener, which has further callbacks.
 */
public interface CustomEventInterstitialListener {
    void onAdClosed();
}
