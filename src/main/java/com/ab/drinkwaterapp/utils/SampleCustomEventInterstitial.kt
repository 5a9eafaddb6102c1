/*
 * Wraps an optional interstitial listener and passes onAdClosed on to it, doing nothing when the
 * listener is null.
 */
package com.ab.drinkwaterapp.utils

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener

class SampleCustomEventInterstitial(val interstitialListener: CustomEventInterstitialListener?) {

    fun onAdClosed() {
        if (interstitialListener != null) {
            interstitialListener.onAdClosed()
        }
    }

}
