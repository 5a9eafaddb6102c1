// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView): it shows nothing,
// and each load answers "no fill" to its listener a second later (its callers load again at once on
// failure).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill: no ad network here."));
            }
        }, 1000);
    }
}
