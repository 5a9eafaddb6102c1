/*
 * Walks the first-run path: where SplashActivity sends fresh and returning users, and what
 * WelcomeActivityNew shows and sets up. The welcome checks cover the seven-page slideshow, the
 * terms dialog and its PDF links, the language and setup buttons, notification channels, the
 * status notification and the first reminder. SetupActivity's gender tabs, weight dialog, time
 * pickers and register button are checked against the stored profile. Helpers drain Robolectric's
 * paused main looper after each action so that posted work has run before the assertions. Alarms
 * are checked against time windows rather than exact values.
 */
package com.ab.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.ab.drinkwaterapp.App;
import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1;
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan2;
import com.ab.drinkwaterapp.utils.JsonUtils;
import com.rd.PageIndicatorView;
import com.super_rabbit.wheel_picker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs SplashActivity from the launcher intent, drains its posted work and returns the
     * activity it started next. Tests use it to see where a fresh or returning user is routed.
     */
    private Intent splashTarget() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private WelcomeActivityNew welcome() {
        return Robolectric.buildActivity(WelcomeActivityNew.class).setup().get();
    }

    /**
     * Clicks a view inside the dialog, then drains the looper so the click's posted effects, such
     * as dismissal or a started activity, are visible to the next assertion.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes when the next scheduled alarm falls between before plus the given minutes and now
     * plus those minutes plus 15 seconds. Worked: for 15 minutes with before at 1,000,000 ms, the
     * alarm may not trigger earlier than 1,900,000 ms.
     */
    private static void assertAlarmIn(Context context, int minutes, long before) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        long ahead = TimeUnit.MINUTES.toMillis(minutes);
        assertTrue(alarm.triggerAtTime >= before + ahead);
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + ahead + 15_000);
    }

    @Test
    public void freshInstallStartsOnWelcomeWithTermsDialog() {
        Intent next = splashTarget();
        assertEquals(WelcomeActivityNew.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(WelcomeActivityNew.class, next).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashWithSavedProfileStartsAppAndGoesToMain() throws Exception {
        // A User stored as JSON under the profile key is what changes the splash route from
        // WelcomeActivityNew to MainActivity.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("profile", JsonUtils.INSTANCE.toJson(new User())).commit();
        assertEquals(MainActivity.class.getName(), splashTarget().getComponent().getClassName());
        assertNotNull(appOpenManager());
    }

    /**
     * Reads App's private appOpenManager field by reflection. The tests take a non-null value as
     * the sign that the app's start path has run.
     */
    private Object appOpenManager() throws Exception {
        java.lang.reflect.Field manager = App.class.getDeclaredField("appOpenManager");
        manager.setAccessible(true);
        return manager.get(app);
    }

    @Test
    public void welcomePagerShowsSevenTitledPagesAndAdvancesOnTimer() throws Exception {
        ActivityController<WelcomeActivityNew> controller = Robolectric.buildActivity(WelcomeActivityNew.class).setup();
        WelcomeActivityNew activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        PageIndicatorView indicator = activity.findViewById(R.id.pageIndicatorView);
        // The pager adapter and the page indicator must agree on seven pages.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(7, indicator.getCount());
        int[] titles = {R.string.welcome_title1, R.string.welcome_title2, R.string.welcome_title3,
                R.string.welcome_title4, R.string.welcome_title5, R.string.welcome_title6, R.string.welcome_title7};
        for (int i = 0; i < 7; i++) {
            // instantiateItem inflates each page into a throwaway FrameLayout, so every page can
            // be checked without swiping to it.
            View page = (View) pager.getAdapter().instantiateItem(new FrameLayout(activity), i);
            assertEquals(app.getString(titles[i]), ((TextView) page.findViewById(R.id.title)).getText().toString());
            ImageView img = page.findViewById(R.id.img);
            // Glide decodes on its own threads and sets the image through the main looper.
            long loaded = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
            while (img.getDrawable() == null && System.nanoTime() < loaded) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(img.getDrawable());
        }
        assertEquals(0, pager.getCurrentItem());
        // This is the expected order after page 0: one step per tick, wrapping from the last page
        // back to the first.
        for (int next : new int[] {1, 2, 3, 4, 5, 6, 0}) {
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(6);
            // The slideshow advances in real time, so the loop sleeps and drains the looper
            // instead of advancing the looper clock. Each step gets up to six seconds.
            while (pager.getCurrentItem() != next && System.nanoTime() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(next, pager.getCurrentItem());
            assertEquals(next, indicator.getSelection());
        }
        // A closed screen's slideshow stops.
        controller.pause().stop().destroy();
        // A slideshow still running after destroy would move the pager off page 0 during this
        // wait.
        Thread.sleep(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void termsDialogOkStartsAppAndCancelClosesScreen() throws Exception {
        WelcomeActivityNew activity = welcome();
        // The terms dialog opens by itself when the welcome screen is set up, so the latest dialog
        // is that one.
        Dialog terms = ShadowDialog.getLatestDialog();
        click(terms, R.id.ok_btn);
        assertFalse(terms.isShowing());
        // OK keeps the welcome screen open and starts the app, which shows as appOpenManager being
        // set.
        assertFalse(activity.isFinishing());
        assertNotNull(appOpenManager());

        activity = welcome();
        terms = ShadowDialog.getLatestDialog();
        // On a second welcome screen, Cancel both dismisses the dialog and finishes the screen.
        click(terms, R.id.cancel_btn);
        assertFalse(terms.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsAndPolicyLinksOpenPdfWithTitle() {
        welcome();
        Dialog terms = ShadowDialog.getLatestDialog();
        // Each link pairs the asset name passed as pdf_link with the string PdfActivity shows as
        // its toolbar title.
        String[][] cases = {{"terms.pdf", app.getString(R.string.term)}, {"policy.pdf", app.getString(R.string.policy)}};
        int[] links = {R.id.terms, R.id.policy};
        for (int i = 0; i < 2; i++) {
            click(terms, links[i]);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(PdfActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(cases[i][0], next.getStringExtra("pdf_link"));
            PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, next).setup().get();
            assertEquals(cases[i][1], ((TextView) pdf.findViewById(R.id.toolbar)).getText().toString());
        }
    }

    @Test
    public void welcomeButtonsOpenLanguageAndSetup() {
        WelcomeActivityNew activity = welcome();
        activity.findViewById(R.id.change_lang).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // Building each started screen from its intent and checking that it is not finishing shows
        // the intent carries what that screen needs to stay open.
        assertFalse(Robolectric.buildActivity(LanguageActivity.class, next).setup().get().isFinishing());
        activity.findViewById(R.id.register).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(SetupActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void welcomeLeavesChannelsStatusNotificationAndReminder() {
        // Captured before the welcome screen starts, so the lower bound in assertAlarmIn cannot
        // miss an alarm set during setup.
        long before = System.currentTimeMillis();
        WelcomeActivityNew activity = welcome();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
        assertNotNull(nm.getNotificationChannel("51"));
        // Notification 777 must carry FLAG_ONGOING_EVENT, so the user cannot dismiss the status
        // notification.
        assertTrue((shadowOf(nm).getNotification(777).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Worked: the welcome screen arms a reminder 15 minutes ahead, so it must fall between
        // before + 900,000 ms and now + 915,000 ms.
        assertAlarmIn(activity, 15, before);
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void usLocaleStartsInPoundsAndFluidOunces() {
        User user = welcome().getMProfileManager().getUser();
        assertEquals(2, user.getWeightUnitType());
        assertEquals(2, user.getVolumeUnitType());
        SetupActivity activity = setup();
        assertEquals(2, activity.getUser().getVolumeUnitType());
        // SetupActivity must pick up the same unit, shown by the weight label ending in lbs.
        assertTrue(((TextView) activity.findViewById(R.id.weight_value)).getText().toString().endsWith(" lbs"));
    }

    private SetupActivity setup() {
        return Robolectric.buildActivity(SetupActivity.class).setup().get();
    }

    @Test
    public void setupGenderTabsSetFemaleAndMale() {
        SetupActivity activity = setup();
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        // Tab 1 selects female (gender 1) and tab 0 selects male (gender 0). Switching back checks
        // the value is overwritten, not just set once.
        tabs.getChildAt(1).performClick();
        assertEquals(1, activity.getUser().getGender());
        tabs.getChildAt(0).performClick();
        assertEquals(0, activity.getUser().getGender());
    }

    @Test
    public void setupWeightDialogSwitchesUnitsAndSavesKilograms() {
        SetupActivity activity = setup();
        activity.findViewById(R.id.weight_value).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelPicker weight = dialog.findViewById(R.id.weight_picker);
        WheelPicker unit = dialog.findViewById(R.id.unit_picker);
        weight.scrollToValue("70");
        unit.scrollToValue("lbs");
        // Worked: 70 kg is about 154.3 lbs, which the picker shows as 154. Switching back to kg
        // gives 70 again, so one round trip loses nothing.
        assertEquals("154", weight.getCurrentItem());
        unit.scrollToValue("kg");
        assertEquals("70", weight.getCurrentItem());
        unit.scrollToValue("lbs");
        // OK with lbs selected stores the weight in kilograms, 70, with unit type 2, while the
        // label shows the pound value.
        click(dialog, R.id.ok_btn);
        assertFalse(dialog.isShowing());
        assertEquals(70, activity.getUser().getWeight());
        assertEquals(2, activity.getUser().getWeightUnitType());
        assertEquals("154 lbs", ((TextView) activity.findViewById(R.id.weight_value)).getText().toString());
    }

    @Test
    public void setupTimePickersShowAndSaveHoursAndMinutes() {
        SetupActivity activity = setup();
        int[] fields = {R.id.wakeup, R.id.bedtime};
        for (int field : fields) {
            activity.findViewById(field).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // updateTime sets 06:05 for wake-up and 23:05 for bedtime. The positive button then
            // fires the picker's set listener.
            picker.updateTime(field == R.id.wakeup ? 6 : 23, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(field == R.id.wakeup ? "06:05" : "23:05",
                    ((TextView) activity.findViewById(field)).getText().toString());
        }
        // The times are written to the stored profile at once, each hour and minute as a two-digit
        // string.
        User saved = activity.getMProfileManager().getUser();
        assertEquals("06", saved.getWakeupHour());
        assertEquals("05", saved.getWakeupMin());
        assertEquals("23", saved.getBedtimeHour());
        assertEquals("05", saved.getBedtimeMin());
    }

    @Test
    public void setupRegisterSavesProfileRemindsInAnHourAndShowsPlan() {
        SetupActivity activity = setup();
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1).performClick();
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.register).performClick();
        // Runs the fragment transaction that register posted, so the container lookup below finds
        // GenerationPlan1.
        activity.getSupportFragmentManager().executePendingTransactions();

        // Reads the profile straight from preferences to show that register persisted it, with the
        // chosen gender and no longer marked empty.
        User saved = JsonUtils.INSTANCE.parse(PreferenceManager.getDefaultSharedPreferences(app)
                .getString("profile", null), User.class);
        assertEquals(1, saved.getGender());
        assertFalse(saved.isEmptyUser());
        // Worked: the first reminder goes one hour ahead, so it must fall between before +
        // 3,600,000 ms and now + 3,615,000 ms.
        assertAlarmIn(activity, 60, before);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GenerationPlan1);

        // Advancing the looper clock by 1.5 s runs the delayed swap from the first plan screen to
        // the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GenerationPlan2);
    }
}
