/*
 * The main screen hosts one fragment container that a bottom navigation bar switches, restyling
 * the bar and toolbar between a blue look for home and a white look for the profile and history
 * tabs. On creation it injects ProfileManager, sends the user to WelcomeActivityNew when no
 * non-empty profile exists, registers two silent low-importance notification channels on API 26+,
 * and can open the profile tab from an intent extra. Overlay permission is requested through
 * system settings and checked again when that screen returns. The companion's buildStaticNotif
 * sums today's Realm drinks and posts an ongoing notification showing progress toward the daily
 * norm.
 */
package com.ab.drinkwaterapp

import android.annotation.TargetApi
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Drink
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.activity.BaseActivity
import com.ab.drinkwaterapp.ui.activity.WelcomeActivityNew
import com.ab.drinkwaterapp.ui.main.HistoryFragment
import com.ab.drinkwaterapp.ui.main.HomeFragment
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.ui.main.SettingsFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.ignore
import com.ab.drinkwaterapp.utils.visible
import com.google.android.material.bottomnavigation.BottomNavigationView

import io.realm.Realm

import kotlinx.android.synthetic.main.activity_main.*

import java.util.Calendar

import javax.inject.Inject

/**
 * Registered with BusHelper from onCreate until onDestroy, so it can receive bus events only
 * during that span.
 */
class MainActivity : BaseActivity() {

    /**
     * Filled by the dagger call in onCreate; reading it before that injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager


    /**
     * replace removes whatever fragment is in the container, and every caller passes false, so tab
     * switches never build a back stack and Back does not return to an earlier tab.
     */
    private fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)

        if (addToBackStack) {
            transaction.addToBackStack(fragment.tag)
        }
        // commit only schedules the transaction, so the new fragment is attached later, not by the
        // time this returns.
        transaction.commit()
    }

    private fun navigationBlue() {
        // Restyling is skipped when the synthetic bar or toolbar view is not found; toolbar_text
        // and bottom_shadow are not checked.
        if (bottom_menu != null && toolbar != null) {
            bottom_menu.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.bottomViewColor
                )
            )
            bottom_menu.setItemIconTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.tab_text_selector_blue
                )
            )
            bottom_menu.setItemTextColor(
                ContextCompat.getColorStateList(
                    this,
                    R.color.tab_text_selector_blue
                )
            )
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.transparent
                )
            )
            toolbar_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            // The blue style hides the shadow under the content, and navigationWhite shows it
            // again.
            bottom_shadow.gone()
        }
    }

    private fun navigationWhite() {
        if (bottom_menu != null && toolbar != null) {
            bottom_menu.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            bottom_menu.setItemIconTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.tab_text_selector_white
                )
            )
            bottom_menu.itemTextColor = ContextCompat.getColorStateList(
                this,
                R.color.tab_text_selector_white
            )
            // One variable is reused for the toolbar background and then for the title colour.
            var color = ContextCompat.getColor(this, R.color.white)
            toolbar.setBackgroundColor(color)
            color = ContextCompat.getColor(this, R.color.textDarkGray)
            toolbar_text.setTextColor(color)
            bottom_shadow.visible()
        }
    }

    /**
     * Shown only on API 30+, where the OK button opens this app's details screen instead of the
     * overlay screen; the result comes back to onActivityResult under the same request code.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this, R.style.DialogTheme2)
        val layoutView: View =
            layoutInflater.inflate(com.ab.drinkwaterapp.R.layout.dialog_settings, null)
        builder.setView(layoutView)
        val okButton = layoutView.findViewById<View>(R.id.ok_btn) as Button
        val alertDialog = builder.create()
        alertDialog.show()
        okButton.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
            alertDialog.dismiss()
        }
    }

    /**
     * On API 30+ an explanatory dialog comes first; on API 23 to 29 the overlay settings screen
     * for this package opens directly; below API 23 nothing happens.
     */
    fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Settings.canDrawOverlays(this)) {
                showSettingsDialog()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (!Settings.canDrawOverlays(this)) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                            "package:$packageName"
                        )
                    )
                    startActivityForResult(
                        intent,
                        ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE
                    )
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user comes back without granting the overlay permission, checkPermission runs
        // again, so the prompt repeats on every return until it is granted.
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (!Settings.canDrawOverlays(this)) {
                checkPermission()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view such as toolbar or bottom_menu is
        // touched.
        setContentView(R.layout.activity_main)
        BusHelper.register(this)

        // Injection must come before mProfileManager is read in the profile check below.
        dagger { it.inject(this) }

        setSupportActionBar(toolbar)
        // Without a usable profile the user is sent back to onboarding
        if (mProfileManager.getUserStorage() != null && mProfileManager.user != null && !mProfileManager.user!!.isEmptyUser) {
            ignore()
        } else {
            // finishAffinity does not return from onCreate, so the remaining setup below still
            // runs for this instance.
            finishAffinity()
            val intent = Intent(this, WelcomeActivityNew::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        // The listener is not attached yet, so selecting home here triggers nothing; the next line
        // adds the fragment directly.
        bottom_menu.selectedItemId = R.id.navigation_home
        addFragment(HomeFragment(), false)

        // Each selection builds a new fragment instance and sets the matching bar style and title;
        // returning true marks the item as selected.
        val onBottomNavigationItemSelectedListener =
            BottomNavigationView.OnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.navigation_home -> {
                        navigationBlue()
                        addFragment(HomeFragment(), false)
                        toolbar_text.text = resources.getString(R.string.home_title)
                    }

                    R.id.navigation_profile -> {
                        navigationWhite()
                        addFragment(SettingsFragment(), false)
                        toolbar_text.text = resources.getString(R.string.menu_my_profile)
                    }

                    R.id.navigation_reports -> {
                        navigationWhite()
                        addFragment(HistoryFragment(), false)
                        toolbar_text.text = resources.getString(R.string.menu_history)
                    }
                }
                true
            }
        bottom_menu.setOnNavigationItemSelectedListener(onBottomNavigationItemSelectedListener)
        // Both channels share one visible name, low importance and no sound; calling
        // createNotificationChannel again with an existing id does not create a duplicate, so
        // repeated onCreate calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId: String =
                getString(R.string.default_notification_channel_id)
            val name: String =
                getString(R.string.default_notification_channel_name)
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel(
                channelId,
                name,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)


            // This channel id is the one buildStaticNotif posts to.
            val channelIdStatic: String = NotificationsAndDialogs.CHANNEL_ID_STATIC
            val nameStatic: String =
                getString(R.string.default_notification_channel_name)
            val channelStatic = NotificationChannel(
                channelIdStatic,
                nameStatic,
                NotificationManager.IMPORTANCE_LOW
            )
            channelStatic.setSound(null, null)

            notificationManager?.createNotificationChannel(channelStatic)
        }
        // The listener is attached by now, so this selection runs the profile branch, which shows
        // SettingsFragment in the white style; the extra is then cleared on the held intent.
        if (intent != null && intent.getBooleanExtra("settings_tab", false)) {
            bottom_menu.selectedItemId = R.id.navigation_profile
            intent.putExtra("settings_tab", false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // WebView data directories must not be shared between processes
            val process = Application.getProcessName()
            // The main process is named after the package, so only secondary processes get a
            // suffix.
            if (packageName != process) WebView.setDataDirectorySuffix(process)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps bus events from reaching an activity that is
        // being torn down.
        BusHelper.unregister(this)
        super.onDestroy()
    }

    override fun recreate() {
        // After recreation the home tab is selected again and a fresh HomeFragment is put into the
        // container.
        super.recreate()
        bottom_menu.selectedItemId = R.id.navigation_home
        addFragment(HomeFragment(), false)
    }


    companion object {
        /**
         * Shared by both settings launches and matched in onActivityResult.
         */
        const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469


        /**
         * The default Realm is opened and closed inside this call, so it needs only a context and
         * a ProfileManager.
         */
        fun buildStaticNotif(
            profileManager: ProfileManager,
            context: Context
        ) {
            val calendar = Calendar.getInstance()
            val realm = Realm.getDefaultInstance()
            // Calendar months start at zero while stored months start at one, hence the +1; only
            // drinks dated to the device's current day match.
            val drinks = realm.where(Drink::class.java)
                .equalTo("day", calendar[Calendar.DAY_OF_MONTH])
                .equalTo("month", calendar[Calendar.MONTH] + 1)
                .equalTo("year", calendar[Calendar.YEAR])
                .findAll()
            val drinksList = ArrayList<Drink>()
            var totalDrunk = 0
            for (drink in drinks) {
                drinksList.add(drink)
                // A drink with null capacity throws here; for example, drinks of 250 and 300 give
                // totalDrunk 550.
                totalDrunk += drink.capacity!!
            }
            // The results cannot be read once the Realm is closed, so every capacity is summed
            // before this line.
            realm.close()
            val notificationIntent = Intent(context, MainActivity::class.java)
            // Tapping the notification clears the existing task and starts a fresh MainActivity;
            // with request code 0 and FLAG_UPDATE_CURRENT, later calls reuse one PendingIntent and
            // update its extras.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            notificationIntent.putExtra("add_drink", 1)
            val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val contentViewNotificationDrink = RemoteViews(
                context.packageName,
                R.layout.notification_static
            )
            // With no stored user, an empty user supplies the unit, norm and next alert time.
            val currentUser = profileManager.user
                ?: User().createEmptyUser()
            // METRIC shows millilitres as stored; any other value converts both the amount and
            // the norm with mlTofl.
            if (currentUser.volumeUnitType == Const.METRIC) {
                contentViewNotificationDrink.setTextViewText(
                    R.id.current,
                    totalDrunk.toString()
                )
                contentViewNotificationDrink.setTextViewText(
                    R.id.total,
                    "/" + context.resources.getString(
                        R.string.value_ml,
                        currentUser.totalDrinkNorma.toString()
                    )
                )
            } else {
                // Any unit other than METRIC converts both the drunk amount and the norm with
                // mlTofl before display.
                val totalDrunkConverted = Utils.mlTofl(totalDrunk)
                contentViewNotificationDrink.setTextViewText(
                    R.id.current,
                    totalDrunkConverted.toString()
                )
                contentViewNotificationDrink.setTextViewText(
                    R.id.total,
                    "/" + context.resources.getString(
                        R.string.value_fl,
                        Utils.mlTofl(currentUser.totalDrinkNorma).toString()
                    )
                )
            }
            // nextAlert is shown as stored, with no formatting here.
            contentViewNotificationDrink.setTextViewText(R.id.time, currentUser.nextAlert)
            // Float division, then truncation: 550 of a 2000 norm gives 27.5, then 27; 2500 gives
            // 125, which the bar shows as full. A norm of 0 gives Int.MAX_VALUE when something was
            // drunk and 0 otherwise.
            val progress = ((totalDrunk * 100).toFloat() / currentUser.totalDrinkNorma).toInt()
            contentViewNotificationDrink.setProgressBar(R.id.pbCurrent, 100, progress, false)
            // Ongoing and not auto-cancelled, so the user cannot swipe it away, and
            // setOnlyAlertOnce keeps later updates silent.
            val builder = NotificationCompat.Builder(context, NotificationsAndDialogs.CHANNEL_ID_STATIC)
                .setSmallIcon(R.drawable.ic_notif_drink)
                .setCustomContentView(contentViewNotificationDrink)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setVibrate(LongArray(1) { -1.toLong() })
                .setOngoing(true)
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // The fixed id makes each call replace the previous notification instead of adding
            // another.
            notificationManagerCompat.notify(777, builder.build())
        }
    }


}
