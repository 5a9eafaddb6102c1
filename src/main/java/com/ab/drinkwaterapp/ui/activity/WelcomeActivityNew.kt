/*
 * Runs the welcome screen. It stores a fresh default user whose volume and weight units follow the
 * device locale, asks the profile manager to build the drink goal, and shows a seven-page
 * slideshow that a timer advances every four seconds. On Android O and later it then creates two
 * silent notification channels, calls NotificationsAndDialogs.runAlertFifteenMin, posts an ongoing
 * progress notification built from the stored user, and opens a terms dialog. Accepting the dialog
 * calls the application's startApp, and declining it closes the screen. The slideshow keeps its
 * page and timer in fields that onDestroy uses to stop it.
 */
package com.ab.drinkwaterapp.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.UnitLocale
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.visible
import com.bumptech.glide.Glide
import com.rd.PageIndicatorView

import kotlinx.android.synthetic.main.activity_welcome_new.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class WelcomeActivityNew : BaseActivity() {

    /**
     * Posts a pinned notification with a custom layout that shows zero intake against the user's
     * goal, the next alert time and an empty progress bar. Tapping it reopens this screen in a
     * cleared task with the extra "add_drink" set to 1. It reads mProfileManager, so injection
     * must come first. On Android O and later the static channel must already exist, which
     * onCreate ensures by creating it before the call.
     */
    private fun buildStaticNotif(context: Context) {
        val notificationIntent = Intent(context, WelcomeActivityNew::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntent.putExtra("add_drink", 1)
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        val expandedView = RemoteViews(context.packageName, R.layout.notification_static).apply {
            // Falls back to an empty user when the profile holds none, so the layout still gets a
            // unit type and a goal.
            var user = mProfileManager.user
            if (user == null) {
                user = User().createEmptyUser()
            }
            // METRIC shows millilitres; any other value converts the goal to fluid ounces.
            if (user.volumeUnitType == Const.METRIC) {
                setTextViewText(R.id.current, "0")
                setTextViewText(R.id.total, "/" + resources.getString(R.string.value_ml, user.totalDrinkNorma.toString()))
            } else {
                setTextViewText(R.id.current, Utils.mlTofl(0.0).toString())
                setTextViewText(R.id.total, "/" + resources.getString(R.string.value_fl, Utils.mlTofl(user.totalDrinkNorma).toString()))
            }

            // The shown time is now plus 15 minutes and 15 seconds, cut to hours and minutes. For
            // example, 10:50:00 becomes 11:05:15 and is shown as "11:05". The string is also
            // stored in nextAlert on the user read above.
            val notificationTime = Calendar.getInstance()
            notificationTime.timeInMillis = System.currentTimeMillis()
            notificationTime.add(Calendar.MINUTE, 15)
            notificationTime.add(Calendar.SECOND, 15)
            user.nextAlert = SimpleDateFormat("HH:mm").format(notificationTime.time )
            setTextViewText(R.id.time, user.nextAlert)

            // The numerator is always 0, so the bar starts empty. With a goal of 0, 0/0f is NaN,
            // and toInt turns it into 0.
            val progress = (0 / user.totalDrinkNorma.toFloat()).toInt()
            setProgressBar(R.id.pbCurrent, 100, progress, false)
        }

        // Ongoing, not auto-cancelled and alert-once, so the entry stays pinned. Re-posting under
        // id 777 replaces it quietly instead of alerting again.
        val builderStatic = NotificationCompat.Builder(context, NotificationsAndDialogs.CHANNEL_ID_STATIC)
            .setSmallIcon(R.drawable.ic_notif_drink)
            .setCustomContentView(expandedView)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setVibrate(longArrayOf(-1))
            .setOngoing(true)

        with(NotificationManagerCompat.from(context)) {
            notify(777, builderStatic.build())
        }
    }

    /**
     * Filled by the dagger call in onCreate. As a lateinit, reading it before that call throws.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager
    /**
     * Index of the slide shown, from 0 to 6. Only the auto-pager runnable writes it.
     */
    var currentPage = 0
    /**
     * Kept so onDestroy can cancel the timer that setupAutoPager starts.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_new)
        dagger { it.inject(this@WelcomeActivityNew) }
        hideStatusBar()
        viewPager.adapter = WelcomePagerAdapter()
        // The count of 7 matches the adapter's seven titles and the wrap at page 6 in the
        // auto-pager.
        pageIndicatorView.count = 7
        pageIndicatorView.selection = 0
        pageIndicatorView.setViewPager(viewPager)

        // The new user replaces any stored one before createNormaDrink and buildStaticNotif, which
        // both read the profile afterwards.
        val user = User().createEmptyUser()
        // Volume and weight units follow the device locale.
        if (UnitLocale.getDefault() == Const.IMPERIAL) {
            user.volumeUnitType = Const.IMPERIAL
            user.weightUnitType = Const.IMPERIAL
        } else {
            user.volumeUnitType = Const.METRIC
            user.weightUnitType = Const.METRIC
        }
        user.notificationType = 60

        mProfileManager.user = user
        mProfileManager.createNormaDrink()
        // CLEAR_TOP removes any activities above an existing SetupActivity in the task instead of
        // stacking another copy.
        register.setOnClickListener {
            startActivity(Intent(this, SetupActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
        }
        change_lang.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        setupAutoPager()
        // конец слайдера
        // уведомления
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = this.getString(R.string.default_notification_channel_id)
            val channelName = this.getString(R.string.default_notification_channel_name)
            val notificationManager = this.getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)
            val channelIDStatic = NotificationsAndDialogs.CHANNEL_ID_STATIC
            val channelNameStatic = this.getString(R.string.default_notification_channel_name)
            val notificationChannel = NotificationChannel(channelIDStatic, channelNameStatic, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setSound(null, null)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        NotificationsAndDialogs.runAlertFifteenMin(this)
        buildStaticNotif(this)
        showTermsDialog()
    }

    /**
     * The Timer fires on its own background thread, so each tick posts to a Handler bound to this
     * thread's looper. The page change then runs on the UI thread. The looper is not null here
     * because setupAutoPager is called from onCreate. The first tick comes after 4000 ms and
     * repeats every 4000 ms.
     */
    private fun setupAutoPager() {
        val handler = Handler(Looper.myLooper()!!)
        val runnableCode: Runnable = object : Runnable {
            override fun run() {
                // Each tick moves to the next of the 7 pages (0..6), and from the last back to 0.
                if (currentPage == 6) currentPage = 0 else currentPage++
                pageIndicatorView.setSelected(currentPage)
                viewPager.setCurrentItem(currentPage, true)
            }
        }
        val timer = Timer()
        this.timer = timer
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                handler.post(runnableCode)
            }
        }
        timer.schedule(timerTask, 4000, 4000)
    }

    /**
     * Builds the seven slides. The page position indexes both stepsImg and titles, so the two
     * arrays must keep the same length and order.
     */
    inner class WelcomePagerAdapter : PagerAdapter() {
        private val stepsImg = intArrayOf(
            R.drawable.step1,
            R.drawable.step3,
            R.drawable.step4,
            R.drawable.step5,
            R.drawable.step6,
            R.drawable.step7,
            R.drawable.step2
        )
        private val titles = resources.run {
            arrayOf(
                getString(R.string.welcome_title1),
                getString(R.string.welcome_title2),
                getString(R.string.welcome_title3),
                getString(R.string.welcome_title4),
                getString(R.string.welcome_title5),
                getString(R.string.welcome_title6),
                getString(R.string.welcome_title7)
            )
        }

        /**
         * Removes the page view, which instantiateItem returned as the page's key object.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as View)
        }

        override fun getCount(): Int {
            return titles.size
        }

        @Nullable
        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * Inflates without attaching and then adds the view by hand, so the page appears in the
         * pager exactly once. Only pages 0 and 6 set and show a subtitle, and the others keep the
         * layout's default. The view itself is returned as the key, which isViewFromObject
         * compares by identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            @SuppressLint("InflateParams") val view: View =
                inflater.inflate(R.layout.welcome_page, container, false)
            val title = view.findViewById<TextView>(R.id.title)
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
            val img = view.findViewById<ImageView>(R.id.img)
            title.text = titles[position]
            when {
                position == 0 -> {
                    subtitle.text = resources.getString(R.string.start1)
                    subtitle.visible()
                }
                position == 6 -> {
                    subtitle.text = resources.getString(R.string.start7)
                    subtitle.visible()
                }
                else -> {
                }
            }
            // dontTransform loads the drawable without Glide's default scaling transformation.
            Glide.with(this@WelcomeActivityNew).load(stepsImg.get(position)).dontTransform().into(img)
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

    }

    override fun onDestroy() {
        // The slideshow timer stops with the screen, so a recreated screen runs only its own.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Shows the terms dialog. Its two links open PdfActivity with a file name in "pdf_link". The
     * OK and cancel listeners are attached after show(), which works because they capture
     * alertDialog. OK starts the app through App.startApp before dismissing, while cancel
     * dismisses and then finishes this screen.
     */
    private fun showTermsDialog() {
        val dialogBuilder = AlertDialog.Builder(this , R.style.DialogTheme2)
        val dialogView = layoutInflater.inflate( R.layout.dialog_terms , null)
        dialogBuilder.setView(dialogView)

        val okButton = dialogView.findViewById<Button>(R.id.ok_btn)
        val cancelButton = dialogView.findViewById<Button>(R.id.cancel_btn)
        val termsTextView = dialogView.findViewById<TextView>(R.id.terms)
        val policyTextView = dialogView.findViewById<TextView>(R.id.policy)

        termsTextView.setOnClickListener {
            val intent = Intent(this , PdfActivity::class.java)
            intent.putExtra("pdf_link" , "terms.pdf")
            startActivity(intent)
        }

        policyTextView.setOnClickListener {
            val intent = Intent(this, PdfActivity::class.java)
            intent.putExtra("pdf_link" , "policy.pdf")
            startActivity(intent)
        }

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        okButton.setOnClickListener {
            (this.getApplication() as App).startApp()
            alertDialog.dismiss()
        }

        cancelButton.setOnClickListener {
            alertDialog.dismiss()
            finish()
        }
    }

}
