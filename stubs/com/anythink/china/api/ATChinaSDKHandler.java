// Stand-in for AnyThink's China SDK handler (com.anythink.china.api.ATChinaSDKHandler): without an ad
// network it needs no permission, so it asks for none.
package com.anythink.china.api;

import android.app.Activity;

public class ATChinaSDKHandler {
    public static void requestPermissionIfNecessary(Activity activity) {
    }
}
