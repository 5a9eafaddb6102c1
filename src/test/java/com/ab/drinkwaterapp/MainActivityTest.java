/*
 * Robolectric tests of MainActivity. Before each test a User with setTotalDrinkNorma(2000) is
 * stored through ProfileManager in the default shared preferences. Helpers start the activity and
 * idle the main looper, read the fragment in R.id.fragment_container, and click a tab and then
 * check the fragment type, the toolbar text, an empty action-bar title and both colours. The tests
 * cover tab switching, the overlay-permission dialog and the settings intent it starts, and
 * opening directly on the profile tab.
 */
package com.ab.drinkwaterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.ab.drinkwaterapp.data.managers.ProfileManager;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.ui.main.HistoryFragment;
import com.ab.drinkwaterapp.ui.main.HomeFragment;
import com.ab.drinkwaterapp.ui.main.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * MainActivity's tabs, toolbar, overlay-permission prompt and "settings_tab" launch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void saveProfile() {
        User user = new User();
        user.setTotalDrinkNorma(2000);
        // Stored in @Before, so it is in place before any activity in the test starts.
        new ProfileManager(app, PreferenceManager.getDefaultSharedPreferences(app)).setUser(user);
    }

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets fragment transactions and posted work finish before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void tab(MainActivity main, int item, Class<?> fragment, String title, int toolbar, int text) {
        // The fragment change may be posted, so the looper is idled before the new fragment is
        // read.
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isInstance(shown(main)));
        TextView titleView = main.findViewById(R.id.toolbar_text);
        assertEquals(title, titleView.getText().toString());
        // The action bar's own title must stay empty; the visible title lives in
        // R.id.toolbar_text.
        assertTrue(TextUtils.isEmpty(main.getSupportActionBar().getTitle()));
        // The toolbar background must be a ColorDrawable; any other drawable fails the cast and
        // the test.
        assertEquals(main.getColor(toolbar), ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(main.getColor(text), titleView.getCurrentTextColor());
    }

    private static Dialog overlayPrompt() {
        // Among all dialogs shown so far, only one still showing whose plan1 text equals
        // overlay_text counts as the prompt.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.plan1) instanceof TextView
                    && ((TextView) dialog.findViewById(R.id.plan1)).getText().toString()
                    .equals(RuntimeEnvironment.getApplication().getString(R.string.overlay_text))) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchFragmentsWithTheirTitlesAndToolbarColours() {
        MainActivity main = start(new Intent(app, MainActivity.class));
        assertTrue(shown(main) instanceof HomeFragment);
        tab(main, R.id.navigation_reports, HistoryFragment.class, "History", R.color.white, R.color.textDarkGray);
        tab(main, R.id.navigation_profile, SettingsFragment.class, "Profile", R.color.white, R.color.textDarkGray);
        // Home is checked last, after leaving it, so its transparent toolbar and white text are
        // shown to come back.
        tab(main, R.id.navigation_home, HomeFragment.class, "Home", android.R.color.transparent, R.color.white);
    }

    @Test
    public void overlayPermissionPromptAppearsWhileThePermissionIsMissing() {
        // Robolectric reports the overlay permission as missing, so the prompt should appear at
        // start.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = start(new Intent(app, MainActivity.class));
        Dialog prompt = overlayPrompt();
        assertNotNull(prompt);
        prompt.findViewById(R.id.ok_btn).performClick();
        // The OK button must start the settings screen for a result.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.ab.drinkwaterapp", settings.getDataString());
        // In the app's own task, so that its result comes back when the user returns.
        assertEquals(0, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // reset forgets the dialogs from the first start, so the lookup below sees only the second
        // launch.
        ShadowDialog.reset();
        ShadowSettings.setCanDrawOverlays(true);
        start(new Intent(app, MainActivity.class));
        assertNull(overlayPrompt());
    }

    @Test
    public void launchWithSettingsTabOpensProfile() {
        MainActivity main = start(new Intent(app, MainActivity.class).putExtra("settings_tab", true));
        assertTrue(shown(main) instanceof SettingsFragment);
        assertEquals("Profile", ((TextView) main.findViewById(R.id.toolbar_text)).getText().toString());
    }
}
