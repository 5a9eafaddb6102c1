// Stand-in for the image loader's request manager (shrunk name d.c.a.b_2) that WelcomeActivityNew
// calls: u(activity) gives the loader, p(resId) a request for a drawable resource.
package d.c.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 u(Activity activity) {
        return new b_2(activity);
    }

    public i_2 p(int resId) {
        return new i_2(context, resId);
    }
}
