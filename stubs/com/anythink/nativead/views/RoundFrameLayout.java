// Stand-in for AnyThink's native-ad rounded frame (com.anythink.nativead.views.RoundFrameLayout): its
// dp to px helper, under the shrunk name a.
package com.anythink.nativead.views;

import android.content.Context;

public class RoundFrameLayout {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
