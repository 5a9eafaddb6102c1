/*
 * An activity that shows a non-cancellable reminder dialog at the top of the screen, half a second
 * after creation, with a sound and a vibration. The drink button closes it and opens MainActivity
 * with an add_drink extra. The snooze button schedules a fifteen-minute alert through
 * NotificationsAndDialogs. When ads are enabled, snooze swaps the dialog's main view for an ad
 * panel; otherwise it closes everything. fakeBanner is internal so AlertTopDialogAdListener can
 * toggle it while a banner loads.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible

class AlertTopDialogClass : AppCompatActivity() {

    private lateinit var mDialogView: View
    private lateinit var mAlertDialog: AlertDialog
    private lateinit var mAlertDlgBuilder: AlertDialog.Builder
    private lateinit var mDrinkBtn: Button
    private lateinit var mSnoozeBtn: Button
    internal lateinit var fakeBanner: View
    private lateinit var mCloseBtn: ImageButton
    private lateinit var drinkLaterTitle: TextView


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        mAlertDlgBuilder = AlertDialog.Builder(
            this,
            R.style.DialogTheme
        )
        mDialogView = layoutInflater.inflate(R.layout.dialog_heads_notification_layout, null)
        // This id comes from com.ch.drinkapp.R, and the click listener matches that same id, so
        // the two must stay in step or drink taps do nothing.
        mDrinkBtn = mDialogView.findViewById<View>(com.ch.drinkapp.R.id.ok_btn) as Button
        mSnoozeBtn = mDialogView.findViewById<View>(R.id.later_btn) as Button
        fakeBanner = mDialogView.findViewById<View>(R.id.fake_banner) as View
        mCloseBtn = mDialogView.findViewById<View>(R.id.close) as ImageButton
        drinkLaterTitle = mDialogView.findViewById<View>(R.id.drink_later_title) as TextView
        val viewAds = mDialogView.findViewById<View>(R.id.viewAds) as LinearLayout
        mDrinkBtn.setOnClickListener(mDialogbuttonClickListener)
        // The dialog opens with close shown and snooze hidden.
        visible(mCloseBtn)
        gone(mSnoozeBtn)


        mSnoozeBtn.setOnClickListener {

            // When ads are enabled the dialog stays open and shows the ad panel after scheduling;
            // otherwise the reminder is rescheduled and both the dialog and the activity close.
            if (intent != null && App.showAds()) {
                gone(mDialogView.findViewById(R.id.main_view))
                visible(viewAds)
                visible(drinkLaterTitle)
                visible(mCloseBtn)
                NotificationsAndDialogs.runAlertFifteenMin(this)
            } else {
                NotificationsAndDialogs.runAlertFifteenMin(this)
                // The dialog is dismissed before finish() so its window does not outlive the
                // activity.
                mAlertDialog.dismiss()
                finish()
            }

        }

        // Close dismisses nothing: it hides main_view and shows the ad area and the drink-later
        // title in its place.
        mCloseBtn.setOnClickListener {
            gone(mDialogView.findViewById(R.id.main_view))
            visible(viewAds)
            visible(drinkLaterTitle)
            visible(mCloseBtn)
        }


        // With cancelling off, back presses and outside taps leave the dialog up, so only the
        // button handlers end it.
        mAlertDlgBuilder.setCancelable(false)
        mAlertDlgBuilder.setInverseBackgroundForced(true)
        mAlertDlgBuilder.setView(mDialogView)
        mAlertDialog = mAlertDlgBuilder.create()

       if (!isFinishing) {

           mAlertDialog.window!!.setGravity(Gravity.TOP)
           // The activity can finish during the 500 ms wait, so isFinishing is checked again
           // before the sound plays and the dialog shows.
           Handler(Looper.myLooper()!!).postDelayed({
               if (!isFinishing) {
                   vibrate(this)
                   mAlertDialog.show()

               }
           }, 500)
       }

    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so this
     * listener already exists when onCreate attaches it.
     */
    private val mDialogbuttonClickListener =
        View.OnClickListener { view ->
            when (view.id) {
                com.ch.drinkapp.R.id.ok_btn -> {
                    mAlertDialog.dismiss()
                    finish()
                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TOP reuses an existing MainActivity in the task and drops the
                    // activities above it, and add_drink=1 is passed along for it to read.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("add_drink", 1)
                    startActivity(intent)
                }
            }
        }

    companion object {

        /**
         * Plays the alert sound and vibrates at the same time; the sound is not awaited before
         * vibrating.
         */
        fun vibrate(context: Context) {
            val player = MediaPlayer.create(context, R.raw.alert)
            // The partial wake lock keeps the CPU running while the sound plays, even if the
            // screen turns off.
            player.setWakeMode(
                context,
                PowerManager.PARTIAL_WAKE_LOCK
            )
            // 1f on both channels is full volume relative to the current stream volume.
            player.setVolume(1f, 1f)
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            // The player is released once the sound has played.
            player.setOnCompletionListener { it.release() }
            player.start()

            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // Vibrate for 1250 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // API 26 and later take a one-shot effect at the device's default strength; older
                // versions fall back to the plain millisecond overload.
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        1250,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            else
                vibrator.vibrate(1250)
        }
    }


}
