/*
 * Shows a full-screen splash ad at launch, then sends the user to the welcome screen or the main
 * screen. onCreate injects dependencies, sizes the ad container to the display and loads the
 * splash ad. Once loaded, the ad is shown in that container. A load error or the ad's dismissal
 * leads to jumpToMainActivity, which the hasHandleJump flag lets run at most once. A separate
 * Google Mobile Ads interstitial path shows a loaded interstitial only within timer milliseconds
 * of construction and only for a non-empty user, then calls go when it is dismissed. Both routes
 * pick the welcome screen when user storage, the user or its content is missing.
 */
package com.ab.drinkwaterapp.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.ui.main.interstitialPlacementID
import com.ab.drinkwaterapp.utils.ignore
import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.IATSplashEyeAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import javax.inject.Inject

class SplashActivity : BaseActivity(), ATSplashAdListener {

    @Inject
    lateinit var mProfileManager: ProfileManager
    /**
     * Set on the first jumpToMainActivity call, so a load error and a dismissal cannot both start
     * a new screen.
     */
    private var hasHandleJump = false
    /**
     * Set when an interstitial arrives inside the timer window; the delayed go() for a registered
     * user in scheduleSplashScreen is skipped while it is true.
     */
    var isShowing = false
    /**
     * Window in milliseconds. An interstitial loaded 4200 ms after timeStart is shown (4200 <=
     * 5000); one loaded at 5300 ms is stored but not shown.
     */
    var timer = 5000L
    var timeEnd: Long = 0
    /**
     * Captured when the activity object is constructed, before onCreate runs.
     */
    val timeStart = System.currentTimeMillis()
    /**
     * Bound to the constructing thread's looper; it is null if that thread has no looper.
     */
    val handler: Handler? = Looper.myLooper()?.let { Handler(it) }

    var container: FrameLayout? = null
    var splashAd: ATSplashAd? = null
    var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Must run before any ad callback reads mProfileManager.
        dagger { component ->
            component.inject(this)
        }
        container = findViewById(R.id.splash_ad_container)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the window extend past the system bars, so the full-display ad container can
            // cover them.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        createSplashAds()
    }

    private fun createSplashAds() {
        // The container is sized to the full display, and the same pixel sizes go to the splash ad
        // as local extras so both agree.
        val layoutParams = container?.layoutParams
        layoutParams?.width = resources.displayMetrics.widthPixels
        layoutParams?.height = resources.displayMetrics.heightPixels
        splashAd = ATSplashAd(this, "your_splash_placement_id", this)

        val localParams: MutableMap<String, Any> = HashMap()
        // The !! requires the container and its layout params to exist; otherwise this throws.
        localParams["key_width"] = layoutParams!!.width
        localParams["key_height"] = layoutParams.height
        splashAd!!.setLocalExtra(localParams)

        // If the ad is not ready, load it, and onAdLoaded shows it when the load finishes. If it
        // is already ready, show it at once.
        if (splashAd != null && !splashAd!!.isAdReady()) {
            Log.e("SplashAd", "SplashAd isn't ready to show, start to request.")
            splashAd?.loadAd()
        } else {
            Log.e("SplashAd", "SplashAd is ready to show.")
            splashAd?.show(this, container)
        }
        ATSplashAd.checkSplashDefaultConfigList(this, "your_splash_placement_id", null)
    }

    fun createInterstitialAd() {
        // The result arrives asynchronously in InterstitialCallback.
        InterstitialAd.load(this, interstitialPlacementID, AdRequest.Builder().build(), InterstitialCallback())
    }

    fun go() {
        handler?.removeCallbacks { }
        // Closes this activity and the activities below it in the task before the next screen
        // starts. Unlike jumpToMainActivity, it does not consult hasHandleJump.
        finishAffinity()

        // Same routing rule as jumpToMainActivity, which also calls startApp before opening the
        // main screen.
        if (mProfileManager.getUserStorage() == null || mProfileManager.user == null || mProfileManager.user!!.isEmptyUser) {
            val intentToWelcome = Intent(this@SplashActivity, WelcomeActivityNew::class.java)
            intentToWelcome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intentToWelcome)
        } else {
            (application as App).startApp()

            val intentMain = Intent(this@SplashActivity, MainActivity::class.java)
            // Forwards the launch intent's add_drink extra, defaulting to 0.
            intentMain.putExtra("add_drink", intent.getIntExtra("add_drink", 0))

            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intentMain)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the end of the lifecycle on to the splash ad object.
        splashAd?.onDestory()
    }

    override fun onAdLoaded() {
        // Shows the ad in the container sized in createSplashAds.
        splashAd?.show(this, container)
    }

    override fun onNoAdError(adError: com.anythink.core.api.AdError?) {
        jumpToMainActivity()
    }

    override fun onAdShow(adInfo: ATAdInfo?) {

    }

    override fun onAdClick(adInfo: ATAdInfo?) {
        ignore()
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, splashEyeAd: IATSplashEyeAd?) {
        jumpToMainActivity()
    }


    inner class InterstitialCallback : InterstitialAdLoadCallback() {
        /**
         * A single instance is attached to the loaded ad before show().
         */
        val fullCallback = FullCallback()
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.e("3333333333333", adError.message)
            mInterstitialAd = null
            // Each failure schedules another load after 3000 ms on the callback thread's looper,
            // and the !! requires that thread to have one.
            Handler(Looper.myLooper()!!).postDelayed({
                createInterstitialAd()
            }, 3000)
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.e("3333333333333", "Ad was loaded.")
            mInterstitialAd = interstitialAd
            timeEnd = System.currentTimeMillis()
            if ((timeEnd - timeStart) <= timer) {
                handler?.removeCallbacks { }
                isShowing = true
                // For an empty or missing user the ad stays in mInterstitialAd without being
                // shown.
                if (mProfileManager.getUserStorage() != null && mProfileManager.user != null && !mProfileManager.user!!
                        .isEmptyUser
                ) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.fullScreenContentCallback = fullCallback
                        mInterstitialAd?.show(this@SplashActivity)
                    }
                }
            }
        }
    }

    inner class FullCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            handler?.removeCallbacks { }
            // Navigation continues only after the user closes the interstitial.
            go()
            // Called when fullscreen content is dismissed.
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)

            // Called when fullscreen content failed to show.

        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            // Called when fullscreen content is shown.
        }
    }


    private fun jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true
            finish()
            finishAffinity()
            if (mProfileManager.getUserStorage() == null || mProfileManager.user == null || mProfileManager.user!!.isEmptyUser) {
                val intentToWelcome = Intent(this@SplashActivity, WelcomeActivityNew::class.java)
                intentToWelcome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentToWelcome)
            } else {
                (application as App).startApp()
                val intentMain = Intent(this@SplashActivity, MainActivity::class.java)
                intentMain.putExtra("add_drink", intent.getIntExtra("add_drink", 0))

                intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentMain)
            }
        }
    }

    /**
     * Fallback timer that calls go() after timer ms. For a registered user the call is skipped
     * when isShowing is true; otherwise it uses a new local handler that shadows the field.
     */
    private fun scheduleSplashScreen() {

        if (mProfileManager.getUserStorage() == null || mProfileManager.user == null || mProfileManager.user!!.isEmptyUser) {
            val handler = Looper.myLooper()?.let { Handler(it) }
            handler?.postDelayed({

                go()
            }, timer)
        } else {


            handler?.postDelayed({
                if (!isShowing) {

                    go()
                }
            }, timer)
        }
    }
}
