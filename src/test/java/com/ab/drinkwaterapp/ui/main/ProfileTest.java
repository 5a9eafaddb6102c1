/*
 * Runs MainActivity on its Profile tab with a known saved profile and checks that each row shows
 * it, that every row's dialog saves its choice to the stored profile, and that links start the
 * expected intents. Setup stores the profile with a ProfileManager on the default shared
 * preferences before the activity starts, then taps the profile navigation item. Assertions read
 * the profile back with a new ProfileManager, so they check what was persisted, and read started
 * intents from the application shadow. After every click the main looper is idled so posted work,
 * dialog showing and saving run first.
 */
package com.ab.drinkwaterapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.data.managers.ProfileManager;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.ui.activity.PdfActivity;
import com.ab.drinkwaterapp.utils.view.SwitchButton;
import com.super_rabbit.wheel_picker.WheelPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Profile tab (SettingsFragment) of MainActivity, started with a saved profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openProfileTab() {
        // 70 kg, gender 1 (shown as Male), goal 2450 ml (70 × 35), wake 07:30, bed 23:15,
        // reminders every 45 minutes and enabled; the unit types are left unset.
        User user = new User();
        user.setWeight(70);
        user.setGender(1);
        user.setTotalDrinkNorma(2450);
        user.setWakeupHour("07");
        user.setWakeupMin("30");
        user.setBedtimeHour("23");
        user.setBedtimeMin("15");
        user.setNotificationType(45);
        user.setNotificationEnable(true);
        new ProfileManager(app, PreferenceManager.getDefaultSharedPreferences(app)).setUser(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.navigation_profile).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The profile as stored, read back as the next start reads it. */
    private User user() {
        // Each call builds a new manager, so a value that was only changed in memory on the
        // activity's manager does not show up here.
        return new ProfileManager(app, PreferenceManager.getDefaultSharedPreferences(app)).getUser();
    }

    /** Opens a row's dialog and returns it. */
    private Dialog open(int row) {
        // Idles before fetching the latest dialog, since showing may be posted.
        main.findViewById(row).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Asserts that the intent is a chooser, then returns the intent it wraps.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void summaryRowsShowTheSavedProfile() {
        assertEquals("Profile", text(R.id.toolbar_text));
        assertEquals("2450 ml", text(R.id.intake_goal_value));
        // Unset unit types show as kg and ml.
        assertEquals("kg, ml", text(R.id.unit_value));
        assertEquals("70 kg", text(R.id.weight_value));
        assertEquals("07:30", text(R.id.wake_value));
        assertEquals("23:15", text(R.id.bedtime_value));
        assertEquals("Male", text(R.id.gender_value));
        assertEquals("45 min", text(R.id.notif_value));
        assertTrue(((SwitchButton) main.findViewById(R.id.notification_enable)).isChecked());
        assertFalse(text(R.id.language_value).isEmpty());
        assertEquals("Version 1.0 (7)", text(R.id.version));
    }

    @Test
    public void reminderIntervalDialogSavesTheChoiceAndReschedulesTheAlarm() {
        Dialog dialog = open(R.id.notification_schedule);
        // Choosing 90 minutes saves 90, shows it as "1.5 hours" and reschedules the alarm; the gap
        // to the trigger, in whole minutes, must be 90.
        click(dialog, R.id.min90);
        click(dialog, R.id.ok_btn);
        assertFalse(dialog.isShowing());
        assertEquals(90, user().getNotificationType());
        assertEquals("1.5 hours", text(R.id.notif_value));
        AlarmManager am = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        long inMinutes = (shadowOf(am).getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis()) / 60000;
        assertEquals(90, inMinutes);
    }

    @Test
    public void reminderIntervalLongPressOnTitleTakesACustomNumber() {
        Dialog dialog = open(R.id.notification_schedule);
        EditText custom = dialog.findViewById(R.id.edt_min);
        // A long press on the title enables the custom minutes field; 20 is saved and shown in
        // minutes, because it is under an hour.
        dialog.findViewById(R.id.plan1).performLongClick();
        custom.setText("20");
        click(dialog, R.id.ok_btn);
        assertEquals(20, user().getNotificationType());
        assertEquals("20 min", text(R.id.notif_value));
    }

    @Test
    public void unitsDialogSavesLbsAndFlOzAndTheScreensFollow() {
        Dialog dialog = open(R.id.unit_view);
        // Choosing lbs and fl oz saves both unit types as 2; the home tab then shows the 200 ml
        // cup as 7 fl oz.
        click(dialog, R.id.rb_lbs);
        click(dialog, R.id.rb_fl);
        click(dialog, R.id.ok_btn);
        assertEquals(2, user().getWeightUnitType());
        assertEquals(2, user().getVolumeUnitType());
        assertEquals("lbs, fl oz", text(R.id.unit_value));
        assertTrue(text(R.id.weight_value).endsWith(" lbs"));
        assertTrue(text(R.id.intake_goal_value).endsWith(" fl oz"));
        main.findViewById(R.id.navigation_home).performClick();
        idle();
        assertEquals("7 fl oz", text(R.id.capacity_value));
    }

    @Test
    public void goalDialogSeekBarAndRecomputeSaveMl() {
        Dialog dialog = open(R.id.goal_view);
        SeekBar bar = dialog.findViewById(R.id.seekbar);
        // The seek bar works in ml and opens at the saved 2450; plan2 mirrors the value set.
        assertEquals(2450, bar.getProgress());
        bar.setProgress(3000);
        assertEquals("3000", ((TextView) dialog.findViewById(R.id.plan2)).getText().toString());
        click(dialog, R.id.ok_btn);
        assertEquals(3000, user().getTotalDrinkNorma());
        assertEquals("3000 ml", text(R.id.intake_goal_value));

        dialog = open(R.id.goal_view);
        // Refresh recomputes the goal from weight and gender: male 70 kg × 35 = 2450 ml.
        click(dialog, R.id.refresh);
        click(dialog, R.id.ok_btn);
        assertEquals(70 * 35, user().getTotalDrinkNorma());
    }

    @Test
    public void goalDialogInFlOzStillSavesMl() {
        // Changes only the activity's in-memory user, yet the dialog follows it: 2450 ml / 29.57 ≈
        // 82.9 opens at 83.
        main.getMProfileManager().getUser().setVolumeUnitType(2);
        Dialog dialog = open(R.id.goal_view);
        SeekBar bar = dialog.findViewById(R.id.seekbar);
        assertEquals(83, bar.getProgress());
        bar.setProgress(100);
        click(dialog, R.id.ok_btn);
        // 100 fl oz × 29.57 is saved as 2957 ml, while the row still shows fl oz.
        assertEquals(2957, user().getTotalDrinkNorma());
        assertEquals("100 fl oz", text(R.id.intake_goal_value));
    }

    @Test
    public void weightDialogSavesKgFromLbsAndRecomputesTheGoal() {
        Dialog dialog = open(R.id.weight_view);
        WheelPicker units = dialog.findViewById(R.id.unit_picker);
        WheelPicker weight = dialog.findViewById(R.id.weight_picker);
        // 70 kg appears as 154 when switched to lbs (70 × 2.2); picking 176 lbs saves 80 kg, and
        // the goal is recomputed as 80 × 35 = 2800.
        assertEquals("70", weight.getCurrentItem());
        units.scrollToValue("lbs");
        assertEquals("154", weight.getCurrentItem());
        weight.scrollToValue("176");
        click(dialog, R.id.ok_btn);
        assertEquals(80, user().getWeight());
        assertEquals(2, user().getWeightUnitType());
        assertEquals(80 * 35, user().getTotalDrinkNorma());
        assertEquals("2800 ml", text(R.id.intake_goal_value));
    }

    @Test
    public void genderDialogSavesAndRecomputesTheGoal() {
        Dialog dialog = open(R.id.gender_view);
        // Female uses 31 ml per kg: 70 × 31 = 2170.
        click(dialog, R.id.rb_female);
        click(dialog, R.id.ok_btn);
        assertEquals(0, user().getGender());
        assertEquals(70 * 31, user().getTotalDrinkNorma());
        assertEquals("Female", text(R.id.gender_value));
        assertEquals("2170 ml", text(R.id.intake_goal_value));
    }

    @Test
    public void wakeUpAndBedtimePickersSave() {
        // Picked times are saved as zero-padded two-digit strings; the profile is stored as JSON
        // under the "profile" key.
        TimePickerDialog wake = (TimePickerDialog) open(R.id.wake_view);
        wake.updateTime(6, 5);
        wake.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog bed = (TimePickerDialog) open(R.id.bedtime_view);
        bed.updateTime(22, 45);
        bed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("06", user().getWakeupHour());
        assertEquals("05", user().getWakeupMin());
        assertEquals("06:05", text(R.id.wake_value));
        assertEquals("22:45", text(R.id.bedtime_value));
        String saved = PreferenceManager.getDefaultSharedPreferences(app).getString("profile", "");
        assertTrue(saved.contains("\"bedtimeMin\":\"45\""));
    }

    @Test
    public void bedtimeAndGoalDialogsOpenWithoutAStoredProfile() {
        // With no stored profile, the bedtime picker confirmed unchanged shows 23:00, and the goal
        // dialog still saves what the seek bar holds.
        main.getMProfileManager().setUser(null);
        TimePickerDialog bed = (TimePickerDialog) open(R.id.bedtime_view);
        bed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("23:00", text(R.id.bedtime_value));

        main.getMProfileManager().setUser(null);
        Dialog goal = open(R.id.goal_view);
        ((SeekBar) goal.findViewById(R.id.seekbar)).setProgress(1500);
        click(goal, R.id.ok_btn);
        assertEquals(1500, user().getTotalDrinkNorma());
    }

    @Test
    public void remindersSwitchSavesAtOnce() {
        // The switch starts checked; one tap turns reminders off and saves at once, without a
        // dialog.
        main.findViewById(R.id.notification_enable).performClick();
        idle();
        assertFalse(user().getNotificationEnable());
        String saved = PreferenceManager.getDefaultSharedPreferences(app).getString("profile", "");
        assertTrue(saved.contains("\"notificationEnable\":false"));
    }

    @Test
    public void feedbackAndSuggestTranslationStartEmailChoosers() {
        // Both rows start a chooser wrapping a SENDTO mail; only the subject differs between them.
        main.findViewById(R.id.feedback).performClick();
        Intent mail = chosen(started());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("Feedback on the water tracker", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        main.findViewById(R.id.suggest_translation).performClick();
        mail = chosen(started());
        assertEquals("Suggest a translation", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareDialogCopiesTheInviteAndStartsAShareChooser() {
        AlertDialog dialog = (AlertDialog) open(R.id.share);
        // Copy puts share_url_copy on the clipboard; OK starts an ACTION_SEND chooser with
        // share_text and closes the dialog.
        click(dialog, R.id.copy_btn);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.share_url_copy),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(dialog, R.id.ok_btn);
        Intent share = chosen(started());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        main.findViewById(R.id.rate_us).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is addressed by the app's package name.
        assertEquals("market://details?id=com.ab.drinkwaterapp", store.getDataString());
    }

    @Test
    public void termsAndPolicyOpenPdfActivity() {
        // Both rows open PdfActivity, with the pdf_link extra naming the file to show.
        main.findViewById(R.id.term).performClick();
        Intent terms = started();
        assertEquals(PdfActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("terms.pdf", terms.getStringExtra("pdf_link"));
        main.findViewById(R.id.policy).performClick();
        assertEquals("policy.pdf", started().getStringExtra("pdf_link"));
    }

    @Test
    public void socialLinksOpenTheirPages() {
        // Each social row starts an intent whose data is that service's page.
        main.findViewById(R.id.insta).performClick();
        assertEquals("https://www.instagram.com/", started().getDataString());
        main.findViewById(R.id.fb).performClick();
        assertEquals("https://www.facebook.com/", started().getDataString());
        main.findViewById(R.id.twitter).performClick();
        assertEquals("https://twitter.com/", started().getDataString());
    }
}
