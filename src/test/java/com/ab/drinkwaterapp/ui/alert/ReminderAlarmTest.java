/*
 * Sends the app's reminder broadcast to AlertDialogReceiver under controlled conditions and checks
 * what it opens and schedules. The conditions are a wake-up window set around the current hour,
 * the reminders switch and the screen state. When now falls inside the window, the receiver opens
 * an alert chosen by screen state, raises adCount and reschedules. Outside the window it only
 * reschedules, and without a profile it does nothing. An overnight window and the boot broadcast
 * are checked the same way. Profiles are saved and read through the ProfileManager from the app's
 * graph, the one the receiver reads.
 */
package com.ab.drinkwaterapp.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.ab.drinkwaterapp.App;
import com.ab.drinkwaterapp.data.managers.ProfileManager;
import com.ab.drinkwaterapp.data.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    private ProfileManager profiles() {
        // Injecting a receiver hands back the app's ProfileManager, so the users saved here are
        // the ones the alarm receiver reads.
        AlertDialogReceiver receiver = new AlertDialogReceiver();
        App.getAppComponent(app).inject(receiver);
        return receiver.mProfileManager;
    }

    /** Saves a profile whose wake-up window starts `fromNow` hours from the current hour and lasts three hours. */
    private User saveUser(int fromNow, boolean remindersOn) {
        // Hours are saved as plain strings offset from the current local hour. fromNow of -1 puts
        // now inside the window, and 1 puts it before the window starts.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        User user = new User();
        user.setWakeupHour(String.valueOf(hour + fromNow));
        user.setBedtimeHour(String.valueOf(hour + fromNow + 3));
        user.setNotificationEnable(remindersOn);
        // The tests expect a reminder interval of 45 minutes with this type. adCount starts at 3
        // so that a shown alert can be seen raising it to 4.
        user.setNotificationType(45);
        user.setAdCount(3);
        profiles().setUser(user);
        return user;
    }

    private void fire(boolean screenOn) {
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // The screen state picks the alert style: off gives the full AlertDialogClass, on gives
        // the small top one.
        shadowOf(pm).setIsInteractive(screenOn);
        // The broadcast the app's reminder alarm sends.
        app.sendBroadcast(new Intent(app, AlertDialogReceiver.class).setAction(app.getPackageName() + ".alert"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRescheduledIn(int minutes) {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // Worked: for 45 minutes the expected trigger is now + 2,700,000 ms + 15,000 ms, or now +
        // 2,715,000 ms, with 5 seconds allowed either way.
        long expected = System.currentTimeMillis() + minutes * 60_000L + 15_000L;
        assertTrue(Math.abs(alarm.getTriggerAtMs() - expected) < 5_000L);
    }

    @Test
    public void alarmInWindowWithScreenOffOpensFullAlertCountsAndReschedules() {
        saveUser(-1, true);
        fire(false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertDialogClass.class.getName(), started.getComponent().getClassName());
        // Showing an alert raises the profile's adCount by one.
        assertEquals(4, profiles().getUser().getAdCount());
        assertRescheduledIn(45);
    }

    @Test
    public void alarmInWindowWithScreenOnOpensSmallTopAlert() {
        saveUser(-1, true);
        fire(true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertTopSmallDialogClass.class.getName(), started.getComponent().getClassName());
        assertEquals(4, profiles().getUser().getAdCount());
    }

    @Test
    public void alarmOutsideWindowOrWithRemindersOffOpensNothingButReschedules() {
        saveUser(1, true);
        fire(false);
        // Outside the window nothing opens, yet the next reminder is still set.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertRescheduledIn(45);

        saveUser(-1, false);
        fire(false);
        assertNull(shadowOf(app).getNextStartedActivity());
        // With reminders off the count stays at 3, so it rises only when an alert is shown.
        assertEquals(3, profiles().getUser().getAdCount());
        assertRescheduledIn(45);
    }

    @Test
    public void alarmInTheEarlyHoursOfAnOvernightWindowOpensTheAlert() {
        // A wake-up window from 22 to 6, in a zone where it is now 2 in the morning.
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Worked: with utcHour 10, floorMod(14 - 10, 24) - 12 = -8, so the zone is GMT-08:00 and
        // the local hour is 2. The local hour always comes out at 2, and the offset always falls
        // between -12 and +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(14 - utcHour, 24) - 12)));
        try {
            User user = new User();
            user.setWakeupHour("22");
            user.setBedtimeHour("06");
            profiles().setUser(user);
            fire(false);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(AlertDialogClass.class.getName(), started.getComponent().getClassName());
        } finally {
            // Restored in finally, so a failed assertion cannot leave the shifted zone in place
            // for later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void alarmWithoutProfileDoesNothing() {
        fire(false);
        // With no saved profile the receiver starts nothing, schedules nothing and creates no
        // user.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNull(profiles().getUser());
    }

    @Test
    public void bootCompletedRearmsAlarmAndStatusNotification() {
        saveUser(1, true);
        // setPackage limits the boot broadcast to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // After boot the 45-minute reminder is armed again, even though the window only starts an
        // hour from now.
        assertRescheduledIn(45);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification status = shadowOf(nm).getNotification(777);
        assertNotNull(status);
        assertTrue((status.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}
