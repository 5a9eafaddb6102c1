/*
 * Swaps the alert dialog between its fakeBanner placeholder and a real banner ad as load events
 * arrive; a failed load brings the placeholder back and requests the same ad again at once.
 */
package com.ab.drinkwaterapp.ui.alert

import android.widget.LinearLayout

import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AlertTopDialogAdListener(private val alertTopDialog: AlertTopDialogClass,
                               private val bannerContainer: LinearLayout,
                               private val adView: AdView,
                               private val adRequest: AdRequest) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        gone(alertTopDialog.fakeBanner)
        visible(bannerContainer)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // runOnUiThread runs the removal at once if already on the UI thread, and queues it there
        // otherwise.
        alertTopDialog.runOnUiThread {
            bannerContainer.removeAllViews()
        }
        visible(alertTopDialog.fakeBanner)
        adView.loadAd(adRequest)
    }
}
