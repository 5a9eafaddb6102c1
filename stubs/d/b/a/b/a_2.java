// Stand-in for AnyThink's banner listener (shrunk name d.b.a.b.a_2).
package d.b.a.b;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface a_2 {
    void onBannerLoaded();

    void onBannerFailed(AdError error);

    void onBannerClicked(ATAdInfo info);

    void onBannerShow(ATAdInfo info);

    void onBannerClose(ATAdInfo info);

    void onBannerAutoRefreshed(ATAdInfo info);

    void onBannerAutoRefreshFail(AdError error);

    void onDeeplinkCallback(boolean isRefresh, ATAdInfo info, boolean isSuccess);
}
