// Stand-in for the locale helper's activity delegate (shrunk name d.p.a.b_2) that BaseActivity calls:
// applies the stored locale to each screen and recreates a screen whose locale is out of date.
package d.p.a;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class b_2 {
    private Locale locale;
    private boolean paused;

    /**
     * The base context configured for the stored locale.
     */
    public Context a(Context base) {
        Locale stored = a_2.a.a(base);
        Locale.setDefault(stored);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(stored);
        return base.createConfigurationContext(config);
    }

    /**
     * On create: the activity shows the stored locale.
     */
    public void b(Activity activity) {
        locale = a_2.a.a(activity);
    }

    /**
     * On pause: another screen may change the locale meanwhile.
     */
    public void c() {
        paused = true;
    }

    /**
     * On resume: recreates the activity if the stored locale changed while it was paused.
     */
    public void d(Activity activity) {
        if (paused && !a_2.a.a(activity).equals(locale)) {
            activity.recreate();
        }
        paused = false;
    }

    /**
     * Stores a new locale and recreates the activity with it.
     */
    public void e(Activity activity, Locale newLocale) {
        a_2.a.store(activity, newLocale);
        locale = newLocale;
        activity.recreate();
    }
}
