/*
 * Schedules the app's single reminder alarm, which is delivered to AlertDialogReceiver, and shows
 * three custom dialogs: one to follow on Instagram, one to rate the app and one to share it. The
 * three scheduling methods build the same broadcast PendingIntent, with request code 167 and the
 * same action. Because of that, each call replaces whatever reminder was pending, whichever method
 * set it. Two of them also write the formatted fire time into the user's nextAlert through
 * ProfileManager. Each dialog method inflates a layout, wires listeners that start external
 * activities, and then shows the dialog.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.alert.AlertDialogReceiver
import com.ab.drinkwaterapp.utils.gone
import com.iarcuschin.simpleratingbar.SimpleRatingBar

import java.text.SimpleDateFormat
import java.util.Calendar

class NotificationsAndDialogs {

    companion object{

        val CHANNEL_ID_STATIC = "51"

        /**
         * Fires the reminder interval minutes plus 15 seconds from now. For example, interval 60
         * at 10:00:00 gives 11:00:15, and "11:00" is stored as nextAlert. The user is saved back
         * to the profile before the alarm is registered, so the stored time is set even if
         * scheduling later fails.
         */
        fun runAlert(context: Context, interval: Int, mProfileManager : ProfileManager) {
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlertDialogReceiver::class.java)
            intent.action = context.packageName + ".alert"
            // Request code 167 and the action string identify the reminder. Matching the other two
            // schedulers is what lets cancel and set here replace an alarm that either of them
            // made.
            val pendingIntent = PendingIntent.getBroadcast(context, 167, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            // Clearing the old alarm first keeps at most one reminder pending for this intent.
            am.cancel(pendingIntent)
            cal.add(Calendar.MINUTE, interval)
            // The 15-second pad comes on top of the whole minutes, so the alarm falls just after
            // the minute shown in nextAlert.
            cal.add(Calendar.SECOND, 15)
            // HH:mm drops seconds and the date, so nextAlert only tells the hour and minute of the
            // next reminder.
            val sdf = SimpleDateFormat("HH:mm")
            var user = mProfileManager.user
            // With no saved user, an empty one is created so that nextAlert has somewhere to be
            // stored; it is then persisted as a new user.
            if (user == null) {
                //Create user
                user = User().createEmptyUser()
            }
            user.nextAlert = sdf.format(cal.time)
            Log.e("11111111111111", "next alert in " + cal.time + " = " + sdf.format(cal.time))
            mProfileManager.user = user
            // Below API 19, set is used. From 19 to 22, setExact is used. From 23 on,
            // setExactAndAllowWhileIdle is used so the reminder can still fire while the device
            // idles. The three ranges cover every SDK value, so exactly one branch runs.
            val version = Build.VERSION.SDK_INT
            if (version < Build.VERSION_CODES.KITKAT) {
                am.set(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
            } else if (Build.VERSION_CODES.KITKAT <= version && version < Build.VERSION_CODES.M) {
                am.setExact(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
            } else if (version >= Build.VERSION_CODES.M) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.timeInMillis,
                    pendingIntent)
            }

        }

        /**
         * Same scheduling as runAlert with a fixed 15 minutes, for example 10:00:00 to 10:15:15.
         * It never reads or writes the profile, so the user's nextAlert keeps whatever value was
         * last stored.
         */
        fun runAlertFifteenMin(context: Context) {
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlertDialogReceiver::class.java)
            intent.action = context.packageName + ".alert"
            val pendingIntent = PendingIntent.getBroadcast(context, 167, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            am.cancel(pendingIntent)
            cal.add(Calendar.MINUTE, 15)
            cal.add(Calendar.SECOND, 15)
            val sdf = SimpleDateFormat("HH:mm")

            Log.e("11111111111111", "next alert in " + cal.time + " = " + sdf.format(cal.time))
            val version = Build.VERSION.SDK_INT
            if (version < Build.VERSION_CODES.KITKAT) {
                am.set(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
            } else if (Build.VERSION_CODES.KITKAT <= version && version < Build.VERSION_CODES.M) {
                am.setExact(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
            } else if (version >= Build.VERSION_CODES.M) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.timeInMillis,
                    pendingIntent)
            }

        }

        /**
         * Schedules the reminder for the user's wake-up time on the next calendar day, always
         * adding one day. For example, with a wake-up time of 07:30, a call on Monday at 05:00
         * still gives Tuesday 07:30:15, not Monday. A saved user is required: user!! throws when
         * the profile has none.
         */
        fun runAlertTomorrow(
            context : Context,
            mProfileManager : ProfileManager
        ) {
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlertDialogReceiver::class.java)
            intent.action = context.packageName + ".alert"
            val pendingIntent = PendingIntent.getBroadcast(context, 167, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            am.cancel(pendingIntent)
            val sdf = SimpleDateFormat("HH:mm")
            val user = mProfileManager.user
            // Overwriting the hour, minute and second on a calendar set to now keeps today's date
            // and the current millisecond field; only the date is moved afterwards.
            cal[Calendar.HOUR_OF_DAY] = user!!.wakeupHour.toInt()
            cal[Calendar.MINUTE] = user.wakeupMin.toInt()
            cal[Calendar.SECOND] = 15
            // The day is added after the time fields are set, so the calendar rolls across month
            // and year ends, for example Dec 31 to Jan 1.
            cal.add(Calendar.DATE, 1)

            user.nextAlert = sdf.format(cal.time)
            Log.e("11111111111111", "next alert in " + cal.time + " = " + sdf.format(cal.time))
            mProfileManager.user = user
            val version = Build.VERSION.SDK_INT
            if (version < Build.VERSION_CODES.KITKAT) {
                am.set(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
            } else if (Build.VERSION_CODES.KITKAT <= version && version < Build.VERSION_CODES.M) {
                am.setExact(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
            } else if (version >= Build.VERSION_CODES.M) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.timeInMillis,
                    pendingIntent)
            }
        }



        /**
         * Shows the follow dialog. OK first asks the Instagram app, by package, to open the
         * profile link from resources. If that app is absent, the same link is sent to any app
         * that can view it.
         */
        fun showInstaDialog(context: Context, layoutInflater: LayoutInflater) {
            val builder = AlertDialog.Builder(context, R.style.DialogTheme2)
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_insta_follow, null)

            builder.setView(dialogLayout)

            val closeBtn = dialogLayout.findViewById<ImageView>(R.id.close_btn)!!
            val okBtn = dialogLayout.findViewById<Button>(R.id.ok_btn)!!

            // The dialog is created before the listeners are attached so that each click lambda
            // can capture it and dismiss it.
            val dialog = builder.create()

            okBtn.setOnClickListener {
                val uri = Uri.parse(context.resources.getString(R.string.social_insta))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.instagram.android")
                try {
                    context.startActivity(intent)
                } catch (e: android.content.ActivityNotFoundException) {
                    context.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(context.resources.getString(R.string.social_insta))))
                }
                dialog.dismiss()
            }
            closeBtn.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

        /**
         * Shows the rating dialog. OK stays tied to its layout state until a star rating above
         * zero is chosen. What OK does depends on its current label, while the Google image always
         * leads to the store page.
         */
        fun showRateDialog(context : Context, layoutInflater: LayoutInflater, mRate: Int) {
            val builder = AlertDialog.Builder(context, R.style.DialogTheme2)
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_drink_rate, null)

            builder.setView(dialogLayout)

            val closeBtn = dialogLayout.findViewById<ImageView>(R.id.close_btn)!!
            val okBtn = dialogLayout.findViewById<Button>(R.id.ok_btn)!!
            val title = dialogLayout.findViewById<TextView>(R.id.title)!!
            val hint = dialogLayout.findViewById<TextView>(R.id.hint_txt)!!
            val edtBug = dialogLayout.findViewById<EditText>(R.id.edt_bug)!!
            val googleImg = dialogLayout.findViewById<ImageView>(R.id.google_img)!!
            val rating = dialogLayout.findViewById<SimpleRatingBar>(R.id.rating)!!

            val dialog = builder.create()

            // Only positive ratings change the UI. Going back to zero leaves OK enabled and the
            // last title in place. The rate is truncated, so 3.5 stars shows the rate_3 title, and
            // 4 and 5 share rate_45.
            rating.setOnRatingBarChangeListener { ratingBar, rate, fromUser ->
                if (rate > 0) {
                    okBtn.isEnabled = true
                    when (rate.toInt()) {
                        1 -> {
                            title.text = context.resources.getString(R.string.rate_1)
                        }
                        2 -> {
                            title.text = context.resources.getString(R.string.rate_2)
                        }
                        3 -> {
                            title.text = context.resources.getString(R.string.rate_3)
                        }
                        4 -> {
                            title.text = context.resources.getString(R.string.rate_45)
                        }
                        5 -> {
                            title.text = context.resources.getString(R.string.rate_45)
                        }
                    }
                    hint.gone()
                    // Restyling the enabled button is done by hand here; enabling alone does not
                    // change its background or text colour.
                    okBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_button)
                    okBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }

            // The market: URI opens a store app if one is installed. Otherwise the https store
            // page is opened for this same package.
            googleImg.setOnClickListener {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${context.packageName}")))
                } catch (e: android.content.ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
                }
                dialog.dismiss()
            }
            okBtn.setOnClickListener {
                // The listeners in this dialog never change the button's label, so the branch
                // taken depends on the label the button already has. A label matching none of the
                // three resources does nothing and leaves the dialog open.
                val action = okBtn.text
                when {
                    // The rate and rate_ok labels lead to the same store launch, market URI first,
                    // then the web page.
                    action == context.resources.getString(R.string.rate) -> {
                        val packageName = context.packageName
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")))
                        } catch (e: android.content.ActivityNotFoundException) {
                            context.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                        }
                        dialog.dismiss()

                    }
                    action == context.resources.getString(R.string.rate_ok) -> {
                        val packageName = context.packageName
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")))
                        } catch (e: android.content.ActivityNotFoundException) {
                            context.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                        }
                        dialog.dismiss()

                    }
                    // Builds a mailto: intent to the feedback address. The typed text is followed
                    // by device details, and the user picks a mail app from a chooser.
                    action == context.resources.getString(R.string.submit) -> {
                        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", context.resources.getString(R.string.email_for_feedback), null))
                        var message = edtBug.text.toString()
                        val model = Build.MODEL
                        val id = Build.ID
                        val type = Build.TYPE
                        val user = Build.USER
                        val sdk = Build.VERSION.SDK_INT
                        val versionRelease = Build.VERSION.RELEASE

                        // With the text "crash", the body becomes "crash", three newlines, then
                        // one line each for Model, ID, Type, User, SDK and Version Code from
                        // Build. Version Code carries the release string, such as "13", not an app
                        // version.
                        message = ("$message\n\n\n" +
                            "Model: $model" + "\n" +
                            "ID: $id" + "\n" +
                            "Type: $type" + "\n" +
                            "User: $user" + "\n" +
                            "SDK:  $sdk" + "\n" +
                            "Version Code: $versionRelease")
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                            context.resources.getString(R.string.subject_email_bug))
                        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                        context.startActivity(Intent.createChooser(emailIntent,
                            context.resources.getString(R.string.send_feedback)))
                        dialog.dismiss()
                    }
                }
            }
            closeBtn.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

        /**
         * Shows the share dialog. Copy puts the share_url_copy text on the clipboard under the
         * label "share_invite" and shows a toast, and the dialog stays open. OK sends share_text
         * as plain text through a chooser with no title, then dismisses.
         */
        fun showShareDialog(context: Context, layoutInflater: LayoutInflater) {
            val builder = AlertDialog.Builder(context, R.style.DialogTheme2)
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_drink_share, null)

            builder.setView(dialogLayout)

            val copyBtn = dialogLayout.findViewById<TextView>(R.id.copy_btn)!!
            val closeBtn = dialogLayout.findViewById<ImageView>(R.id.close_btn)!!
            val okBtn = dialogLayout.findViewById<Button>(R.id.ok_btn)!!

            val dialog = builder.create()

            copyBtn.setOnClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("share_invite", context.resources.getString(R.string.share_url_copy))
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, context.resources.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
            okBtn.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, context.resources.getString(R.string.share_text))
                intent.type = "text/plain"
                context.startActivity(Intent.createChooser(intent, null))
                dialog.dismiss()
            }
            closeBtn.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

    }
}
