// Stand-in for AnyThink's native-ad rounded frame (com.anythink.nativead.views.RoundFrameLayout): its
// dp to px helper.
package com.anythink.nativead.views;

import android.content.Context;

public class RoundFrameLayout {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
