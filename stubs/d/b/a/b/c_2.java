// Stand-in for AnyThink's banner view (shrunk name d.b.a.b.c_2): it shows nothing, and each load
// answers "no fill" to its listener on the main thread.
package d.b.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

public class c_2 extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String placementId;
    private a_2 listener;

    public c_2(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads a banner: no ad network here, so the listener hears onBannerFailed.
     */
    public void o() {
        main.post(() -> {
            if (listener != null) {
                listener.onBannerFailed(new AdError("no fill: no ad network for placement " + placementId));
            }
        });
    }

    /**
     * Destroys the banner: a pending answer is dropped.
     */
    public void m() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        main.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
