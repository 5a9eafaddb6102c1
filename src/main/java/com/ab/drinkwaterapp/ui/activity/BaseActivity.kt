/*
 * Shared base for the app's screens that wires a locale helper delegate into the activity
 * lifecycle and adds small window and dependency-injection helpers. The delegate is stored in one
 * field and driven from attachBaseContext, onCreate, onResume and onPause, so the chosen language
 * applies to every subclass. updateLocale hands a new locale to the same delegate. logout wipes
 * the app's data directory, using a recursive delete that keeps going past failures.
 */
package com.ab.drinkwaterapp.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.utils.interfaces.Callback
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import java.io.File
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

    /**
     * One delegate instance per activity, used by every lifecycle override below and by
     * updateLocale.
     */
    private val localeDelegate = LocaleHelperActivityDelegateImpl()

    object ReqCodes {
        val ACTIVITY = 100
        val FRAGMENT = 500
    }

    companion object {
        /**
         * Works out to 100 + 51 = 151.
         */
        private val REQUEST_PERMISSIONS = BaseActivity.ReqCodes.ACTIVITY + 51
    }

    /**
     * The callback runs only when the application returns a component; if it returns null nothing
     * is injected.
     */
    fun dagger(callback: Callback<AppComponent>) {
        val component = (application as App).getAppComponent()
        if (component != null) {
            callback.action(component)
        }
    }

    /**
     * Reads the class name of the top activity in the app's first task, using the app task list
     * from M onward and the running task list before that.
     */
    val activityName: String
        get() {
            val activityManager = getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                activityManager.getAppTasks().get(0).getTaskInfo().topActivity!!.getClassName()
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                activityManager.getAppTasks().get(0).getTaskInfo().topActivity!!.getClassName()
            else
                activityManager.getRunningTasks(1).get(0).topActivity!!.getClassName()
        }

    public fun getColorFromRes(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }


    fun hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val win = window
            win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Translucent status is cleared and system bar backgrounds enabled, because the window does
     * not draw statusBarColor otherwise; this undoes that part of hideStatusBar.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val win = window
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            win.statusBarColor = color
        }
    }

    // Removes everything in the app data directory except the native "lib" folder.
    private fun clearApplicationData() {
        val appDir = File(cacheDir.parent)
        if (appDir.exists()) {
            val children = appDir.list()
            // Each top-level entry is handed to deleteFile, which keeps files in directories such
            // as cache but removes their contents.
            for (name in children!!) {
                if (name != "lib") {
                    deleteFile(File(appDir, name))
                }
            }
        }
    }

    // Directories are emptied recursively but not removed themselves.
    private fun deleteFile(file: File?): Boolean {
        var deletedAll = true
        if (file != null) {
            if (file.isDirectory) {
                val children = file.list()
                for (i in children!!.indices) {
                    // The recursive call comes first, so every child is still tried after an
                    // earlier failure; the result is true only if all deletions succeeded.
                    deletedAll = deleteFile(File(file, children[i])) && deletedAll
                }
            } else {
                deletedAll = file.delete()
            }
        }

        return deletedAll
    }

    /**
     * Only local data is touched; this method does nothing else.
     */
    fun logout() {
        clearApplicationData()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        localeDelegate.onCreate(this)
    }

    override fun onPause() {
        super.onPause()
        localeDelegate.onPaused()
    }

    override fun onResume() {
        super.onResume()
        localeDelegate.onResumed(this)
    }

    /**
     * The base context is wrapped by the delegate before the activity uses it, so resources load
     * in the stored locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeDelegate.attachBaseContext(newBase))
    }


    /**
     * Open so subclasses can react to a language change.
     */
    open fun updateLocale(locale: Locale) {
        localeDelegate.setLocale(this, locale)
    }

}
