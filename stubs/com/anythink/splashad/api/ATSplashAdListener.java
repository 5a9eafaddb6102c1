// Stand-in for AnyThink's splash ad listener (com.anythink.splashad.api.ATSplashAdListener).
package com.anythink.splashad.api;

import d.b.d.c.a_2;
import d.b.d.c.n;
import d.b.i.b.d_2;

public interface ATSplashAdListener {
    void onAdLoaded();

    void onNoAdError(n error);

    void onAdShow(a_2 info);

    void onAdClick(a_2 info);

    void onAdDismiss(a_2 info, d_2 dismissInfo);
}
