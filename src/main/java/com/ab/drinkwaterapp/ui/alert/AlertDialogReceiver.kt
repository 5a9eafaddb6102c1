/*
 * Receives alarm and boot broadcasts and decides whether to show a drink reminder now. It reads
 * the user's wake-up and bedtime hours from ProfileManager and builds a window from them for the
 * current time. Inside that window, with notifications on, it opens the full dialog activity when
 * the screen is off, or the small top one when it is on. It then counts the showing on the user
 * and saves the user back. Whenever a user exists, the alert is scheduled again at the end,
 * whether or not one was shown.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.util.Log

import androidx.preference.PreferenceManager

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.ignore

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class AlertDialogReceiver : BroadcastReceiver() {
    @Inject
    lateinit var mProfileManager: ProfileManager

    override fun onReceive(ct: Context, intent: Intent) {
        // Injection has to come before mProfileManager is read. The !! throws when the component
        // is null.
        App.getAppComponent(ct)!!.inject(this)
        Log.e("ALARM", "ALARM onReceive")
        // With no user, nothing happens at all, not even rescheduling.
        if (mProfileManager.user != null) {
            val user = mProfileManager.user ?: User().createEmptyUser()
            // A null or empty hour falls back to 8 or 23, while a non-numeric string makes toInt()
            // throw.
            val wakeupHour = if (user.wakeupHour.isNullOrEmpty()) 8 else user.wakeupHour.toInt()
            val bedtimeHour =
                if (user.bedtimeHour.isNullOrEmpty()) 23 else user.bedtimeHour.toInt()

            val action = intent.action
            // On boot, the schedule and the static notification are rebuilt before the usual
            // check, and runAlert is still called again at the end.
            if (action == "android.intent.action.BOOT_COMPLETED") {
                NotificationsAndDialogs.runAlert(ct, user.notificationType, mProfileManager)
                MainActivity.buildStaticNotif(mProfileManager, ct)
            }
            val currentDate = Date()
            val now = Calendar.getInstance()
            now.time = currentDate
            val nowHour = now.get(Calendar.HOUR_OF_DAY)
            val calBegin = Calendar.getInstance()
            calBegin.time = currentDate
            calBegin.set(Calendar.HOUR_OF_DAY, wakeupHour)
            val calEnd = Calendar.getInstance()
            calEnd.time = currentDate
            calEnd.set(Calendar.HOUR_OF_DAY, bedtimeHour)
            // Each bound is the start of its hour, not the hour with now's minutes and seconds.
            for (bound in arrayOf(calBegin, calEnd)) {
                bound.set(Calendar.MINUTE, 0)
                bound.set(Calendar.SECOND, 0)
                bound.set(Calendar.MILLISECOND, 0)
            }
            // An overnight window, such as wake-up 22 and bedtime 6, ends on the next day, or began
            // on the day before when now is before the bedtime hour.
            if (bedtimeHour < wakeupHour) {
                if (nowHour < bedtimeHour) {
                    calBegin.add(Calendar.DAY_OF_MONTH, -1)
                } else {
                    calEnd.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            // Both bounds are strict. For wake-up 8 and bedtime 23, 08:00:00.000 and 23:00 are
            // out, while 08:00:01 and 22:59 are in. For wake-up 22 and bedtime 6, 02:00 and 23:00
            // are in, while 12:00 is out. Equal hours give an empty window.
            val isGoodTime = now.before(calEnd) && now.after(calBegin)
            Log.e("ALARM", "now hour = $nowHour isGood = $isGoodTime")
            if (isGoodTime && user.notificationEnable ) {
                Log.e("ALARM", "ALARM startActivity")
                val powerManager: PowerManager = ct.getSystemService(Context.POWER_SERVICE) as PowerManager
                // API 20 and later use isInteractive; older versions fall back to isScreenOn.
                val isScreenOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    powerManager.isInteractive
                } else {
                    powerManager.isScreenOn
                }
                if (!isScreenOn) {
                    val alarm = Intent(Intent.ACTION_MAIN)
                    alarm.setClass(ct, AlertDialogClass::class.java)
                    // is_pro is copied from the default shared preferences and is false when
                    // unset.
                    alarm.putExtra("is_pro", PreferenceManager.getDefaultSharedPreferences(ct).getBoolean("is_pro", false))
                    alarm.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ct.startActivity(alarm)
                } else {
                    val alarm = Intent(Intent.ACTION_MAIN)
                    alarm.setClass(ct, AlertTopSmallDialogClass::class.java)
                    alarm.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    alarm.putExtra("is_pro", PreferenceManager.getDefaultSharedPreferences(ct).getBoolean("is_pro", false))
                    ct.startActivity(alarm)
                }
                // Runs only when an activity was started, and the setter stores the changed user.
                user.adCount ++
                mProfileManager.user = user
            }
            else {
                ignore()
                Log.e("ALARM", "ALARM off")
            }
            // Reschedules on every broadcast that has a user, good time or not.
            NotificationsAndDialogs.runAlert(ct, user.notificationType, mProfileManager)
        }
    }
}
