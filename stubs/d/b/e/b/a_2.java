// Stand-in for AnyThink's interstitial ad (shrunk name d.b.e.b.a_2): never ready, each load answers
// "no fill" to its listener on the main thread.
package d.b.e.b;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class a_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private c_2 listener;

    public a_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void j(c_2 listener) {
        this.listener = listener;
    }

    /**
     * Whether an ad is loaded and ready to show: never, as none is ever loaded.
     */
    public boolean f() {
        return false;
    }

    /**
     * Loads an ad: the listener hears onInterstitialAdLoadFail.
     */
    public void h() {
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError("no fill: no ad network for placement " + placementId));
            }
        });
    }

    /**
     * Shows the loaded ad; with none loaded nothing is shown.
     */
    public void k(Activity activity) {
    }
}
