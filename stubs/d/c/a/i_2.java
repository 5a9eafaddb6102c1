// Stand-in for the image loader's request (shrunk name d.c.a.i_2): s0(view) puts the requested
// drawable into the view.
package d.c.a;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class i_2 {
    private final Context context;
    private final int resId;

    i_2(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    /**
     * The option step the caller chains before s0; the stand-in has no options to set.
     */
    public i_2 i() {
        return this;
    }

    public void s0(ImageView view) {
        view.setImageDrawable(ContextCompat.getDrawable(context, resId));
    }
}
