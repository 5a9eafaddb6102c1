// Stand-in for AnyThink's banner listener (com.anythink.banner.api.ATBannerExListener), with the
// methods of ATBannerListener that it extends.
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerExListener {
    void onBannerLoaded();

    void onBannerFailed(AdError error);

    void onBannerClicked(ATAdInfo info);

    void onBannerShow(ATAdInfo info);

    void onBannerClose(ATAdInfo info);

    void onBannerAutoRefreshed(ATAdInfo info);

    void onBannerAutoRefreshFail(AdError error);

    void onDeeplinkCallback(boolean isRefresh, ATAdInfo info, boolean isSuccess);
}
