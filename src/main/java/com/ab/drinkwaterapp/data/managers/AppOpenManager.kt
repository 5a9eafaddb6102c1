/*
 * Loads a full-screen app-open ad and shows it when the process comes back to the foreground. On
 * construction it registers for per-activity callbacks, which keep currentActivity pointed at the
 * latest started or resumed screen, and for process lifecycle events, whose ON_START reaches
 * onStart. onStart checks a remote config flag, then showAdIfAvailable either shows the cached ad
 * on currentActivity or asks fetchAd for a new one. A cached ad stays usable for four hours after
 * it loads. Dismissing it clears the cache and starts the next load.
 */
package com.ab.drinkwaterapp.data.managers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date

class AppOpenManager(private val myApplication: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
   private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * Becomes true once the ad is on screen and false after dismissal, and it blocks a second show
     * while one is open.
     */
    private var isShowingAd = false

    /**
     * Epoch milliseconds of the last successful load. It stays 0 until a load succeeds.
     */
    private var loadTime: Long = 0
    var remoteConfig: FirebaseRemoteConfig? = null

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        remoteConfig = FirebaseRemoteConfig.getInstance()
    }

    /**
     * Needs both a loaded ad and a load time under 4 hours ago.
     */
    private fun isAdAvailable(): Boolean { return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4) }

    private fun showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("MPAndroidChart", "Will show ad.")
            val fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        isShowingAd = false

                        // Loads the next ad right after dismissal, so one is ready on the next
                        // foreground return.
                        fetchAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }
            appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)

            appOpenAd?.show(currentActivity)
        } else {
            Log.d("MPAndroidChart", "Can not show ad.")
            fetchAd()
        }
    }

    /** Check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad checked 3 hours after loading gives 10,800,000 ms, which is under the
        // 14,400,000 ms limit for 4 hours, so it still counts as fresh.
        val dateDifference: Long = Date().getTime() - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return
        }

        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTime = Date().time
                }

                // Load failures are ignored, and the next onStart tries again through
                // showAdIfAvailable.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                }
            }
        AppOpenAd.load(
            myApplication,
            AD_UNIT_ID,
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
        }

    companion object {
        private const val LOG_TAG = "com.ab.drinkwaterapp.data.managers.AppOpenManager"
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Clears the reference so a destroyed activity is not used to host the ad.
     */
    override fun onActivityDestroyed(activity: Activity) { currentActivity = null }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val remoteConfig = this.remoteConfig
        // Ads are suppressed only when the config object exists and the flag reads false.
        // Otherwise the ad path runs.
        if (remoteConfig != null && !remoteConfig.getBoolean("show_app_open_ads")) {

        } else {
            showAdIfAvailable()
            Log.d("MPAndroidChart", "onStart")
        }

    }


}
