// Stand-in for AnyThink's interstitial listener (shrunk name d.b.e.b.c_2).
package d.b.e.b;

import d.b.d.c.a_2;
import d.b.d.c.n;

public interface c_2 {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(n error);

    void onInterstitialAdClicked(a_2 info);

    void onInterstitialAdShow(a_2 info);

    void onInterstitialAdClose(a_2 info);

    void onInterstitialAdVideoStart(a_2 info);

    void onInterstitialAdVideoEnd(a_2 info);

    void onInterstitialAdVideoError(n error);
}
