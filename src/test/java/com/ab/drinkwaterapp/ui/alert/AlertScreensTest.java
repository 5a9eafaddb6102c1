/*
 * Opens the three alarm alert screens as the alarm would and checks their delayed dialog, sound
 * and vibration. The tests also check each button: drink opens MainActivity to add a drink, close
 * schedules a reminder, and settings opens the Profile tab. Every MediaPlayer created is recorded
 * through the shadow's create listener, and the open and click helpers drain the looper so the
 * dialog and any started activity can be inspected. The last test checks the banner area, with and
 * without the pro flag in preferences.
 */
package com.ab.drinkwaterapp.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.ab.drinkwaterapp.App;
import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.data.model.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ab.drinkwaterapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AlertScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> sounds = new ArrayList<>();

    @Before
    public void listenForSounds() {
        // ShadowMediaPlayer fails on a data source it has no media info for. Answering every
        // source with an empty MediaInfo lets the screens' sounds prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Every MediaPlayer the code creates is recorded, so a test can count the sounds a screen
        // started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
    }

    /** Starts the screen as the alarm does and waits for its delayed dialog. */
    private Dialog open(Class<? extends Activity> screen) {
        Robolectric.buildActivity(screen, new Intent(Intent.ACTION_MAIN)).setup();
        // The screens show their dialog after a delay, and 600 ms of looper time runs that delayed
        // task.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    private Intent click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the activity the click started, or null when it started none.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void alertScreensShowTheirDialogWithSoundAndVibration() {
        List<Class<? extends Activity>> screens = List.of(AlertDialogClass.class, AlertTopSmallDialogClass.class, AlertTopDialogClass.class);
        for (Class<? extends Activity> screen : screens) {
            sounds.clear();
            Dialog dialog = open(screen);
            assertTrue(screen.getName(), dialog.isShowing());
            // Exactly one player per screen is expected, because the list is cleared before each
            // screen opens.
            assertEquals(1, sounds.size());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sounds.get(0)).getState());
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            assertTrue(shadowOf(vibrator).isVibrating());
            // Every alert screen vibrates for 1250 ms.
            assertEquals(1250, shadowOf(vibrator).getMilliseconds());
            // Runs the rest of this screen's delayed work, so it does not spill into the next
            // screen's checks.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
    }

    @Test
    public void drinkOpensMainWithAddDrink() {
        for (Class<? extends Activity> screen : List.of(AlertDialogClass.class, AlertTopSmallDialogClass.class, AlertTopDialogClass.class)) {
            Dialog dialog = open(screen);
            Intent main = click(dialog, R.id.ok_btn);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // add_drink of 1 asks MainActivity to add a drink. Reading 0, the default given here,
            // would mean the extra was missing.
            assertEquals(1, main.getIntExtra("add_drink", 0));
            assertTrue(!dialog.isShowing());
        }
    }

    @Test
    public void closeSchedulesReminderFifteenMinutesAhead() {
        Dialog dialog = open(AlertDialogClass.class);
        // Close starts no activity; its effect is the alarm checked below.
        click(dialog, R.id.close_btn);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // Worked: 15 minutes plus 15 seconds is 915,000 ms past now, and the alarm must land
        // within 5 seconds of it.
        long expected = System.currentTimeMillis() + Duration.ofMinutes(15).plusSeconds(15).toMillis();
        assertTrue(Math.abs(alarm.getTriggerAtMs() - expected) < 5_000L);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void settingsOpensMainOnProfile() {
        Intent main = click(open(AlertDialogClass.class), R.id.btn_settings);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("settings_tab", false));
        AlertDialogReceiver receiver = new AlertDialogReceiver();
        App.getAppComponent(app).inject(receiver);
        // A profile is saved through the app's own manager before MainActivity opens from the
        // settings intent.
        receiver.mProfileManager.setUser(new User());
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView tabs = shown.findViewById(R.id.bottom_menu);
        // The settings_tab extra must leave the Profile tab selected.
        assertEquals(R.id.navigation_profile, tabs.getSelectedItemId());
    }

    @Test
    public void bannerAnswersNoFillAndPlaceholderShows() {
        for (Class<? extends Activity> screen : List.of(AlertDialogClass.class, AlertTopSmallDialogClass.class)) {
            Dialog dialog = open(screen);
            // With no ad loaded, the placeholder banner stays visible on both screens that have a
            // banner area.
            assertEquals(screen.getName(), View.VISIBLE, dialog.findViewById(R.id.fake_banner).getVisibility());
        }
        // With the pro licence the banner area is hidden and the placeholder stands in its place.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_pro", true).commit();
        Dialog pro = open(AlertDialogClass.class);
        assertEquals(View.GONE, pro.findViewById(R.id.viewAds).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.fake_banner).getVisibility());
    }
}
