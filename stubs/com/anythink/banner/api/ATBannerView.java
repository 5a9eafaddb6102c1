// Stand-in for AnyThink's banner view (com.anythink.banner.api.ATBannerView): it shows nothing, and
// each load answers "no fill" to its listener on the main thread.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    /**
     * Loads a banner: no ad network here, so the listener hears onBannerFailed.
     */
    public void loadAd() {
        main.post(() -> {
            if (listener != null) {
                listener.onBannerFailed(new AdError("no fill: no ad network for placement " + placementId));
            }
        });
    }

    /**
     * Destroys the banner: a pending answer is dropped.
     */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        main.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
