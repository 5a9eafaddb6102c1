// Stand-in for AnyThink's splash eye ad (com.anythink.splashad.api.IATSplashEyeAd), the second
// argument of onAdDismiss.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
