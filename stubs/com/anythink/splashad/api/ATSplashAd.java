// Stand-in for AnyThink's splash ad (com.anythink.splashad.api.ATSplashAd): never ready, each load
// answers "no fill" to its listener on the main thread.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();

    /**
     * This stub ignores the context; the SDK's splash ad uses it to load ads.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * A placement's start-up settings; without an ad network there is nothing to prepare.
     */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localExtra) {
    }

    /**
     * Local settings (such as the ad's size) for the next load.
     */
    public void setLocalExtra(Map<String, Object> extra) {
        // This stub stores the extras but never reads them, while the SDK applies them, such as
        // the ad's size, to the next load.
        localExtra.putAll(extra);
    }

    /**
     * Whether an ad is loaded and ready to show: never, as none is ever loaded.
     */
    public boolean isAdReady() {
        return false;
    }

    /**
     * Loads an ad: the listener hears onNoAdError.
     */
    public void loadAd() {
        main.post(() -> listener.onNoAdError(new AdError("no fill: no ad network for placement " + placementId)));
    }

    /**
     * Shows the loaded ad in the container; with none loaded nothing is shown.
     */
    public void show(Activity activity, ViewGroup container) {
    }

    /**
     * Drops a load still waiting for its answer.
     */
    public void onDestory() {
        main.removeCallbacksAndMessages(null);
    }
}
