/*
 * Drives LanguageActivity the way a user reaches it. A saved profile lets MainActivity open, a
 * click on the Profile tab's language row starts the screen, and the captured intent is used to
 * build it. The tests read the two-row list, pick a language and check the result both on the
 * recreated screen and in a fresh MainActivity. They also leave through the toolbar. The JVM
 * default locale is captured when the test class is constructed and restored after each test, so a
 * chosen language does not carry into later tests.
 */
package com.ab.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.data.managers.ProfileManager;
import com.ab.drinkwaterapp.data.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/**
 * LanguageActivity, opened from the Profile tab's language row.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Locale before = Locale.getDefault();
    private ActivityController<LanguageActivity> controller;

    @Before
    public void openFromProfile() {
        User user = new User();
        user.setTotalDrinkNorma(2000);
        // A User with a 2000 ml goal is saved before MainActivity starts, so the main screen opens
        // with a profile in place.
        new ProfileManager(app, PreferenceManager.getDefaultSharedPreferences(app)).setUser(user);
        MainActivity main = startMain(new Intent(app, MainActivity.class));
        main.findViewById(R.id.navigation_profile).performClick();
        idle();
        main.findViewById(R.id.set_lang).performClick();
        // The row click only records the started intent. The test then builds LanguageActivity
        // from that intent, so the screen receives exactly the extras MainActivity sent.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());
        controller = Robolectric.buildActivity(LanguageActivity.class, open).setup();
        idle();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    private static void idle() {
        // Robolectric's main looper is paused, so posted work such as tab switches and recreation
        // runs only when the test drains it here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private View row(int position) {
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Both rows
        // are bound after setup and idle, so the two positions used here always have a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.text)).getText().toString();
    }

    private static boolean marked(View row) {
        // A row counts as the current language when its icon is visible.
        return row.findViewById(R.id.icon).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsChineseAndEnglishInTheirOwnLanguageWithTheCurrentMarked() {
        assertEquals(2, ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("中文 (中国)", label(row(0)));
        assertEquals("English", label(row(1)));
        // English is marked at the start because no language has been chosen yet in this test.
        assertEquals(false, marked(row(0)));
        assertEquals(true, marked(row(1)));
    }

    @Test
    public void choosingALanguageStoresAndAppliesItAndRecreatesTheScreen() {
        LanguageActivity shown = controller.get();
        row(0).performClick();
        idle();
        // Choosing a language recreates the activity, so the controller now holds a new instance.
        // assertNotSame shows the old one was replaced.
        assertNotSame(shown, controller.get());
        assertTrue(marked(row(0)));
        assertEquals("中文 (中国)", label(row(0)));
        assertEquals(Locale.CHINA, controller.get().getResources().getConfiguration().getLocales().get(0));

        // The settings_tab extra opens MainActivity on the Profile tab, where the language value
        // and the toolbar title must now be in Chinese.
        MainActivity main = startMain(new Intent(app, MainActivity.class).putExtra("settings_tab", true));
        assertEquals("中文 (中国)", ((TextView) main.findViewById(R.id.language_value)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.toolbar_text)).getText().toString());
    }

    @Test
    public void toolbarReturnsToMainOnTheProfileTab() {
        controller.get().findViewById(R.id.toolbar).performClick();
        // Tapping the toolbar finishes the language screen as well as starting MainActivity.
        assertTrue(controller.get().isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP clears the screens above an existing MainActivity instead of
        // stacking another one on top.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity main = startMain(back);
        assertEquals(R.id.navigation_profile,
                ((com.google.android.material.bottomnavigation.BottomNavigationView)
                        main.findViewById(R.id.bottom_menu)).getSelectedItemId());
        assertTrue(main.findViewById(R.id.language_value) != null);
    }
}
