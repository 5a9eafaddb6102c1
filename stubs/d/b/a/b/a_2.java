// Stand-in for AnyThink's banner listener (shrunk name d.b.a.b.a_2).
package d.b.a.b;

import d.b.d.c.n;

public interface a_2 {
    void onBannerLoaded();

    void onBannerFailed(n error);

    void onBannerClicked(d.b.d.c.a_2 info);

    void onBannerShow(d.b.d.c.a_2 info);

    void onBannerClose(d.b.d.c.a_2 info);

    void onBannerAutoRefreshed(d.b.d.c.a_2 info);

    void onBannerAutoRefreshFail(n error);

    void onDeeplinkCallback(boolean isRefresh, d.b.d.c.a_2 info, boolean isSuccess);
}
