/*
 * Loads the home screen's interstitial ad and shows it only if the fragment has set its resumed
 * flag, then clears that flag. On failure it drops the stored ad and asks the fragment to create a
 * new one three seconds later.
 */
package com.ab.drinkwaterapp.ui.main

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val fragment: HomeFragment) : InterstitialAdLoadCallback() {
    var mInterstitialAd: InterstitialAd? = null
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.e("3333333333333", "Ad was loaded.")
        mInterstitialAd = interstitialAd
        if (fragment.resumed && mInterstitialAd != null) {
            mInterstitialAd?.show(fragment.requireActivity())
            fragment.resumed = false
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("3333333333333", adError.message)
        mInterstitialAd = null
        // Needs a Looper on the thread running this callback; the retry is posted there and runs
        // after 3000 ms.
        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed({
            fragment.createInterstitialAd()
        }, 3000)
    }

}
