// Stand-in for AnyThink's interstitial ad (com.anythink.interstitial.api.ATInterstitial): never
// ready, each load answers "no fill" to its listener on the main thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;

    /**
     * This stub ignores the context; the SDK's interstitial uses it to load and show ads.
     */
    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Whether an ad is loaded and ready to show: never, as none is ever loaded.
     */
    public boolean isAdReady() {
        return false;
    }

    /**
     * Loads an ad: the listener hears onInterstitialAdLoadFail.
     */
    public void load() {
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError("no fill: no ad network for placement " + placementId));
            }
        });
    }

    /**
     * Shows the loaded ad; with none loaded nothing is shown.
     */
    public void show(Activity activity) {
    }
}
