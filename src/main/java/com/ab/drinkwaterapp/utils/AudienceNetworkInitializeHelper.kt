package com.ab.drinkwaterapp.utils

import android.content.Context
import android.util.Log
import com.facebook.ads.AudienceNetworkAds

/**
 * Helper class that you can use to initialize the Audience Network SDK. It logs the
 * initialization result once the SDK reports back.
 */
class AudienceNetworkInitializeHelper : AudienceNetworkAds.InitListener {
    /**
     * Runs when the SDK reports back; the result message is only logged, so a failed init does not
     * stop the app.
     */
    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Log.d("FBAudienceNetwork", result.message)
    }

    companion object {
        /**
         * Helper method to initialize the Audience Network SDK
         *
         * @param context the context passed to this method can be the current Activity or
         * getApplicationContext
         */
        fun initialize(context: Context) {
            // Skips a second init request when the SDK already reports itself initialized, so
            // calling this repeatedly is harmless.
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(AudienceNetworkInitializeHelper())
                    .initialize()
            }
        }
    }
}
