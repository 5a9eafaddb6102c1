// Stand-in for AnyThink's rounded frame (com.anythink.basead.ui.component.RoundFrameLayout): its dp to
// px helper.
package com.anythink.basead.ui.component;

import android.content.Context;

public class RoundFrameLayout {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
