// Stand-in for AnyThink's ad info (com.anythink.core.api.ATAdInfo), passed to the ad listeners of a
// shown ad.
package com.anythink.core.api;

public class ATAdInfo {
}
