// Stand-in for the locale helper's store (shrunk name d.p.a.a_2): the locale the user chose, kept in
// SharedPreferences.
package d.p.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Locale;

public class a_2 {
    public static final a_2 a = new a_2();

    /**
     * The stored locale, or the system's when none is stored.
     */
    public Locale a(Context context) {
        String tag = prefs(context).getString("locale", null);
        return tag != null ? Locale.forLanguageTag(tag) : Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    void store(Context context, Locale locale) {
        prefs(context).edit().putString("locale", locale.toLanguageTag()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("locale_helper", Context.MODE_PRIVATE);
    }
}
