/*
 * Tests the static helpers on NotificationsAndDialogs.Companion under Robolectric: scheduling the
 * next day's first reminder, and the Instagram and rate dialogs. The dialogs are hosted by a bare
 * Activity and read back through ShadowDialog; started intents are read from the shadows of the
 * activity or the application. The reminder test gets a ProfileManager by injecting it into an
 * AlertDialogReceiver, and the rate tests simulate star taps with raw touch events.
 */
package com.ab.drinkwaterapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.drinkwaterapp.App;
import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.data.managers.ProfileManager;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotificationsAndDialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void runAlertTomorrowSchedulesFirstReminderAtWakeUpTime() {
        // The receiver serves only as an injection target, to obtain the app's ProfileManager.
        AlertDialogReceiver receiver = new AlertDialogReceiver();
        App.getAppComponent(app).inject(receiver);
        ProfileManager profiles = receiver.mProfileManager;
        User user = new User();
        // Wake-up time is stored as two-digit strings.
        user.setWakeupHour("06");
        user.setWakeupMin("45");
        profiles.setUser(user);

        NotificationsAndDialogs.Companion.runAlertTomorrow(app, profiles);

        // Expected trigger: tomorrow at 06:45:15; milliseconds stay as read from the clock, so the
        // check allows under 1 s of difference.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DATE, 1);
        expected.set(Calendar.HOUR_OF_DAY, 6);
        expected.set(Calendar.MINUTE, 45);
        expected.set(Calendar.SECOND, 15);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long at = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        assertTrue(Math.abs(at - expected.getTimeInMillis()) < 1000);
        // The saved next reminder keeps hours and minutes only.
        assertEquals("06:45", profiles.getUser().getNextAlert());
    }

    @Test
    public void instaDialogOkOpensTheInstagramPageInItsApp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NotificationsAndDialogs.Companion.showInstaDialog(activity, activity.getLayoutInflater());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_btn).performClick();
        // OK starts a view intent for the social_insta address aimed at the Instagram app package,
        // then closes the dialog.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.getString(R.string.social_insta), opened.getDataString());
        assertEquals("com.instagram.android", opened.getPackage());
        assertFalse(dialog.isShowing());
    }

    private Dialog rateDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Shown with 0 as the last argument, then idled so any posted setup runs before the latest
        // dialog is fetched.
        NotificationsAndDialogs.Companion.showRateDialog(activity, activity.getLayoutInflater(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void tapStar(View bar, int star) {
        // Touches the middle of the star's fifth of the bar: on a 500 px bar, star 2 lands at 100
        // × 1.5 = 150 px, 5 px below the top edge.
        float x = bar.getWidth() / 5f * (star - 0.5f);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void rateDialogTitleFollowsStarsAndRatingEnablesOk() {
        Dialog dialog = rateDialog();
        Button ok = dialog.findViewById(R.id.ok_btn);
        TextView title = dialog.findViewById(R.id.title);
        // OK stays disabled until a star is chosen.
        assertFalse(ok.isEnabled());
        // Stars 4 and 5 share one title string, so the array repeats rate_45.
        int[] texts = {R.string.rate_1, R.string.rate_2, R.string.rate_3, R.string.rate_45, R.string.rate_45};
        for (int star = 1; star <= 5; star++) {
            tapStar(dialog.findViewById(R.id.rating), star);
            assertEquals(app.getString(texts[star - 1]), title.getText().toString());
        }
        assertTrue(ok.isEnabled());
    }

    @Test
    public void rateDialogOkSendsFeedbackMailAndStoreBadgeOpensStore() {
        Dialog dialog = rateDialog();
        // Two stars and a typed note; OK sends a chooser through the application, whose
        // EXTRA_INTENT is a SENDTO mail.
        tapStar(dialog.findViewById(R.id.rating), 2);
        ((EditText) dialog.findViewById(R.id.edt_bug)).setText("Reminder came late");
        dialog.findViewById(R.id.ok_btn).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(app.getString(R.string.email_for_feedback), mail.getData().getSchemeSpecificPart());
        assertEquals(app.getString(R.string.subject_email_bug), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body begins with the typed note and a newline, followed by device details that
        // include Build.MODEL.
        assertTrue(text, text.startsWith("Reminder came late\n") && text.contains("Model: " + Build.MODEL));
        assertFalse(dialog.isShowing());

        dialog = rateDialog();
        // A fresh dialog; its store badge opens the store page for this package and closes the
        // dialog.
        dialog.findViewById(R.id.google_img).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
