// Stand-in for AnyThink's interstitial listener (shrunk name d.b.e.b.c_2).
package d.b.e.b;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface c_2 {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError error);

    void onInterstitialAdClicked(ATAdInfo info);

    void onInterstitialAdShow(ATAdInfo info);

    void onInterstitialAdClose(ATAdInfo info);

    void onInterstitialAdVideoStart(ATAdInfo info);

    void onInterstitialAdVideoEnd(ATAdInfo info);

    void onInterstitialAdVideoError(AdError error);
}
