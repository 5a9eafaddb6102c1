/*
 * Switches the home screen between the real banner and a placeholder: a failed load empties the
 * banner container, shows the placeholder and loads again; a successful load reattaches the ad
 * view if needed, shows the container and hides the placeholder.
 */
package com.ab.drinkwaterapp.ui.main

import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val fragment: HomeFragment,
    private val adView: AdView,
    private val adRequest: AdRequest
) :
    AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        fragment.requireActivity().runOnUiThread { fragment.bannerContainer.removeAllViews() }
        visible(fragment.fakeBanner)
        // Retries immediately with the same request, with no delay and no limit on attempts.
        adView.loadAd(adRequest)

    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // A failed load took the banner out of its container; a later success puts it back.
        if (adView.parent == null) fragment.bannerContainer.addView(adView)
        visible(fragment.bannerContainer)
        gone(fragment.fakeBanner)
    }

}
