/*
 * Shows today's water total against the daily goal on a wave progress view, and records one drink
 * of the user's default cup size when the user taps. onViewCreated builds the post-drink dialog,
 * whose layout holds the banner container, then wires the buttons and calls init. init reloads the
 * user and fills the views, and getDrink reads today's total from the database and updates the
 * percentage. A tap goes through startDrink, which asks for confirmation when taps come quickly,
 * and then drink. drink loads a banner, raises the drink count, writes the cup and animates the
 * percentage. It shows the dialog after 1.5 s, and that dialog's OK button may show an
 * interstitial.
 */
package com.ab.drinkwaterapp.ui.main

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.view.YPWaveView
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCase
import com.ab.drinkwaterapp.utils.view.bubble.BubbleShowCaseBuilder
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.basead.ui.component.RoundFrameLayout
import com.anythink.china.api.ATChinaSDKHandler
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe
import io.realm.Realm
import java.util.Calendar
import javax.inject.Inject

/**
 * Top-level constants visible to the whole package; in this file only the banner and interstitial
 * placements are passed to ad views.
 */
const val bannerPlacementID = "YOUR_BANNER_PLACEMENT_ID"
const val bannerAlertPlacementID = "YOUR_BANNER_ALERT_PLACEMENT_ID"
const val interstitialPlacementID = "YOUR_INTERSTITIAL_PLACEMENT_ID"
const val splashPlacementID = "YOUR_SPLASH_PLACEMENT_ID"
const val appId = "YOUR_APP_ID"
const val appKey = "YOUR_APP_KEY"

class HomeFragment : BaseFragment() {

    @Inject
    lateinit var mProfileManager: ProfileManager

    @Inject
    lateinit var mDBManager: DBManager
    /**
     * Set to true by drink and back to false when the repeat-drink confirmation dialog is closed
     * by either button.
     */
    var isDrink = false
    var user: User = User()
    /**
     * Built once in onViewCreated and shown 1.5 s after each drink; its OK button dismisses it,
     * swaps the banner area back to the fake banner and may show the interstitial.
     */
    lateinit var alertDialog: AlertDialog
    lateinit var bannerContainer: FrameLayout
    lateinit var fakeBanner: FrameLayout

    /**
     * Created in onViewCreated without loading; the first load happens in showInterstitial when no
     * ad is ready yet.
     */
    var mInterstitialAd: ATInterstitial? = null
    /**
     * Time in milliseconds of the last drink tap; 0 means no tap has happened since the fragment
     * was created.
     */
    var clickTime: Long = 0
    private var realm: Realm? = null
    /**
     * Today's total in ml, set only by getDrink; init shows the previous value first and calls
     * getDrink at its end.
     */
    var totalDrink = 0
    /**
     * Replaced with a new banner view on every drink, and destroyed when the dialog's OK button is
     * pressed and in onDestroy.
     */
    var mBannerView: ATBannerView? = null
    var resumed = false
    /**
     * Created on first use; it needs the fragment attached, because requireContext throws
     * otherwise.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }

    /**
     * Counts in whole percent over 1.5 s, the same delay drink waits before showing the dialog.
     */
    private fun animateTextView(initialValue: Int, finalValue: Int, textView: TextView) {
        val valueAnimator = ValueAnimator.ofInt(initialValue, finalValue)
        valueAnimator.duration = 1500
        valueAnimator.addUpdateListener { animation ->
            textView.text = "${animation.animatedValue}%"
        }
        valueAnimator.start()
    }

    private fun getDrink() {
        // The day, month and year are read from one Calendar instance, so all three belong to the
        // same moment.
        val date = Calendar.getInstance()
        totalDrink =
            mDBManager.getTotal(date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.MONTH), date.get(Calendar.YEAR))
        // The percentage always uses ml values and float division; for example, a total of 1500
        // with a goal of 2000 gives 75.0, and 75% is shown.
        val perc = ((totalDrink) * 100).toFloat() / user.totalDrinkNorma
        // totalDrink is updated even when the fragment is not visible; only the view updates are
        // skipped.
        if (isVisible) {
            if (user.volumeUnitType == Const.METRIC) {
                requireView().findViewById<AppCompatTextView>(R.id.capacity_value)
                    .text = resources.getString(R.string.value_ml, user.capacity_default.toString())
                requireView().findViewById<YPWaveView>(R.id.arc_progress).progress =
                    totalDrink
                requireView().findViewById<YPWaveView>(R.id.arc_progress).setUnit(resources.getString(R.string.ml))
                requireView().findViewById<YPWaveView>(R.id.arc_progress).max = user.totalDrinkNorma
            } else {
                // In imperial mode the cup size, the progress and the maximum are converted with
                // Utils.mlTofl, while the percentage above stays in ml.
                requireView().findViewById<AppCompatTextView>(R.id.capacity_value)
                    .text = resources.getString(R.string.value_fl, Utils.mlTofl(user.capacity_default).toString())
                requireView().findViewById<YPWaveView>(R.id.arc_progress).progress =
                    Utils.mlTofl(totalDrink)
                requireView().findViewById<YPWaveView>(R.id.arc_progress).setUnit(resources.getString(R.string.fl))
                requireView().findViewById<YPWaveView>(R.id.arc_progress).max =
                    Utils.mlTofl(user.totalDrinkNorma)
            }
            requireView().findViewById<AppCompatTextView>(R.id.textPerc).text = perc.toInt().toString() + "%"

            // The "full_day" flag keeps the congratulations dialog to one showing while the total
            // stays at or above 100%. It is cleared whenever the percent is below 100.
            if (perc >= 100 && PreferenceManager.getDefaultSharedPreferences(requireActivity()).getInt(
                    Const.FULL_DAY,
                    0
                ) == 0
            ) {
                val builder = AlertDialog.Builder(requireActivity(), R.style.DialogTheme2)
                val dialogView = layoutInflater.inflate(R.layout.dialog_save_drink, null)
                builder.setView(dialogView)
                val okBtn = dialogView.findViewById<Button>(com.ch.drinkapp.R.id.ok_btn)
                val cancelBtn = dialogView.findViewById<Button>(R.id.cancel)
                val title = dialogView.findViewById<TextView>(R.id.plan1)
                val text = dialogView.findViewById<TextView>(R.id.text)
                okBtn.text = resources.getString(R.string.dialog_ok)
                title.text = resources.getString(R.string.congratulations)
                text.text = resources.getString(R.string.total_full)
                val dialog = builder.create()
                okBtn.setOnClickListener {
                    dialog.dismiss()
                }
                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                    // Cancel also sets up tomorrow's alert through
                    // NotificationsAndDialogs.runAlertTomorrow.
                    NotificationsAndDialogs.runAlertTomorrow(requireContext(), mProfileManager)
                }
                dialog.show()
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(Const.FULL_DAY, 1).apply()
            } else if (perc < 100) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(Const.FULL_DAY, 0).apply()

            }
            // Rebuilt after each update so that the status notification matches the new total.
            MainActivity.buildStaticNotif(mProfileManager, requireActivity())
        }
    }

    override fun injectDependencies(component: AppComponent?) {
        component!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated also calls init, so on first display init runs twice: once there and once
        // here.
        init(BusHelper.OnHomeRefresh())
    }

    /**
     * Unlike the setup in onViewCreated, this creates a new interstitial and starts loading it
     * right away.
     */
    fun createInterstitialAd() {
        mInterstitialAd = ATInterstitial(requireContext(), interstitialPlacementID)
        setAdInterstitialListener()
        mInterstitialAd!!.load()
    }

    private fun setAdInterstitialListener() {

        // Uses !!, so mInterstitialAd must be assigned before this is called.
        mInterstitialAd!!.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
            }

            override fun onInterstitialAdLoadFail(adError: AdError) {
                Log.e("TAG", "onInterstitialAdLoadFail:${adError.fullErrorInfo}")
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {
            }

            override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
            }

            // Calls load() on the interstitial once it closes, which is the same call
            // showInterstitial() makes when isAdReady() is false.
            override fun onInterstitialAdClose(atAdInfo: ATAdInfo) {
                mInterstitialAd!!.load()
            }

            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {
            }

            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {
            }

            override fun onInterstitialAdVideoError(adError: AdError) {
            }
        })
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is built here, once per view, and bannerContainer and fakeBanner come from
        // its layout, so setBanner fills the dialog and not the screen. They must be assigned
        // before anything calls drink, including the add_drink path at the end of this method.
        val builder = AlertDialog.Builder(requireActivity(), R.style.DialogTheme2)
        val dialogView = layoutInflater.inflate(R.layout.dialog_drink_ok, null)
        builder.setView(dialogView)
        val okBtn = dialogView.findViewById<Button>(com.ch.drinkapp.R.id.ok_btn)
        alertDialog = builder.create()

        bannerContainer = dialogView.findViewById(R.id.viewAds)
        fakeBanner = dialogView.findViewById(R.id.fake_banner)

        mInterstitialAd = ATInterstitial(requireContext(), interstitialPlacementID)
        setAdInterstitialListener()
        requireView().findViewById<YPWaveView>(R.id.arc_progress).setOnClickListener { startDrink() }

        requireView().findViewById<RelativeLayout>(R.id.drink_btn).setOnClickListener {
            startDrink()

        }
        requireView().findViewById<AppCompatImageButton>(R.id.insta_btn).setOnClickListener {
            NotificationsAndDialogs.showInstaDialog(requireContext(), layoutInflater)

        }

        // init loads user, and the drinkCount check below depends on it.
        init(BusHelper.OnHomeRefresh())
        requireView().findViewById<AppCompatImageButton>(R.id.change_btn).setOnClickListener { _ ->
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    SwitchCupActivity::class.java
                )
            )
        }
        (requireActivity() as MainActivity).checkPermission()
        ATChinaSDKHandler.requestPermissionIfNecessary(activity)

        // A drink count of 0 means no drink has been recorded, so the drink button is highlighted
        // and a tutorial bubble points at it.
        if (user.drinkCount == 0) {
            requireView().findViewById<RelativeLayout>(R.id.drink_btn)
                .setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.circle_tutorial
                    )
                )
            BubbleShowCaseBuilder(requireActivity())
                .title(resources.getString(R.string.notif_ok))
                .description(resources.getString(R.string.tutorial_text))
                .targetView(requireView().findViewById(R.id.drink_btn))
                .backgroundColor(Color.WHITE)
                .imageResourceId(R.drawable.icon_tutorial)
                .titleTextSize(18)
                .textColor(ContextCompat.getColor(requireActivity(), R.color.textDarkGray))
                .descriptionTextSize(18)
                .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .disableCloseAction(true)
                .listener(TutorialBubbleListener(this))
                .show()
        }

        MainActivity.buildStaticNotif(mProfileManager, requireActivity())
        okBtn.setOnClickListener {
            alertDialog.dismiss()
            visible(fakeBanner)
            gone(bannerContainer)
            mBannerView?.destroy()
            // drink raises the count before this dialog appears, so the first drink (count 1)
            // shows no interstitial and every later drink (count 2 and up) tries to show one.
            if (user.drinkCount > 1)
                showInterstitial()

        }
        if (requireActivity().intent != null) {
            // "add_drink" = 1 (a reminder's drink button, or a tap on the status notification)
            // records one cup; the extra is then cleared so a recreated screen does not record it
            // again.
            if (requireActivity().intent.getIntExtra("add_drink", 0) == 1) {
                requireActivity().intent.putExtra("add_drink", 0)
                startDrink()
            }

        }
    }

    /**
     * The cup is written first so that getDrink re-reads a total that includes it; the history
     * screen is then told to refresh.
     */
    private fun writeDrink() {
        mDBManager.water(user.capacity_default)
        getDrink()
        BusHelper.post(BusHelper.OnHistoryRefresh())
    }

    private fun showInterstitial() {
        // Shows the interstitial when isAdReady() reports it ready; otherwise load() is called.
        if (mInterstitialAd!!.isAdReady()) {
            mInterstitialAd?.show(requireActivity())
        } else {
            mInterstitialAd!!.load()
        }
    }

    private fun startDrink() {
        // a second drink within five seconds asks for confirmation first
        if (clickTime != 0L && System.currentTimeMillis() - clickTime < 5 * 1000) {
            // clickTime is reset even when the app asks for confirmation, so the window starts
            // again with each tap. For example, a tap at 0 s drinks, a tap at 3 s asks, and a tap
            // at 7 s asks again, because 7 s is only 4 s after the 3 s tap.
            clickTime = System.currentTimeMillis()

            val builder = AlertDialog.Builder(requireActivity(), R.style.DialogTheme2)
            val dialogView = layoutInflater.inflate(R.layout.dialog_save_drink, null)
            builder.setView(dialogView)
            val okBtn = dialogView.findViewById<Button>(com.ch.drinkapp.R.id.ok_btn)
            val cancelBtn = dialogView.findViewById<Button>(R.id.cancel)
            val dialog = builder.create()
            okBtn.setOnClickListener {
                dialog.dismiss()
                drink()
                isDrink = false
            }
            cancelBtn.setOnClickListener {
                dialog.dismiss()
                isDrink = false
            }
            dialog.show()
        } else {
            clickTime = System.currentTimeMillis()
            drink()
        }
    }

    private fun setBanner(adContainerView: FrameLayout, fakeBanner: FrameLayout) {

        // A new banner view of 300 x 250 dp, converted to pixels, is added to the dialog's
        // container on each call.
        val banner = ATBannerView(requireContext())
        mBannerView = banner
        mBannerView!!.setPlacementId(bannerPlacementID)
        val px = RoundFrameLayout.dip2px(requireContext(), 300f);
        val py = RoundFrameLayout.dip2px(requireContext(), 250f);
        val layoutParams = FrameLayout.LayoutParams(px, py);
        adContainerView.addView(banner, layoutParams)

        mBannerView!!.setBannerAdListener(object : ATBannerExListener {
            override fun onBannerLoaded() {
                Log.e("111111111111", "onBannerLoaded")
                // When the ad loads, the real banner is shown in place of the fake one.
                visible(adContainerView)
                gone(fakeBanner)

            }

            override fun onBannerFailed(adError: AdError) { //广告展示失败
                visible(fakeBanner)
                // After a failure the fake banner stays visible, and the current banner is asked
                // to load again 10 s later on the calling thread's looper.
                val handler = Handler(Looper.myLooper()!!)
                handler.postDelayed({
                    Log.e("111111111111", "onBannerFailed: ${adError.fullErrorInfo}")
                    mBannerView?.loadAd()
                }, 10000)

            }

            override fun onBannerClicked(entity: ATAdInfo) { //广告被点击
                Log.e("111111111111", "onBannerClicked:${entity}")
            }

            override fun onBannerShow(entity: ATAdInfo) { //广告展示
                Log.e("111111111111", "onBannerShow:${entity}")
            }

            override fun onBannerClose(entity: ATAdInfo) { //广告展示关闭
                Log.e("111111111111", "onBannerClose:${entity}")
            }

            override fun onBannerAutoRefreshed(entity: ATAdInfo) { //自动广告刷新
                Log.e("111111111111", "onBannerAutoRefreshed:${entity}")
            }

            override fun onBannerAutoRefreshFail(adError: AdError) { // 自动刷新失败
                Log.e("111111111111", "onBannerAutoRefreshFail: ${adError.fullErrorInfo}")

            }

            override fun onDeeplinkCallback(refresh: Boolean, adInfo: ATAdInfo, success: Boolean) {
            }
        })
        mBannerView!!.loadAd();
    }

    fun drink() {
        setBanner(bannerContainer, fakeBanner)
        isDrink = true
        // Both checks run before the increment, so the share dialog comes with the 57th drink and
        // the Insta dialog with the 41st.
        if (user.drinkCount == 56) NotificationsAndDialogs.showShareDialog(requireContext(), layoutInflater)
        if (user.drinkCount == 40) NotificationsAndDialogs.showInstaDialog(requireContext(), layoutInflater)
        user.drinkCount += 1
        // The raised count is stored before writeDrink, which also refreshes the views through
        // getDrink.
        mProfileManager.user = user
        writeDrink()
        if (user.volumeUnitType == Const.METRIC) {
            requireView().findViewById<YPWaveView>(R.id.arc_progress).setUnit(resources.getString(R.string.ml))

            requireView().findViewById<YPWaveView>(R.id.arc_progress).progress =
                totalDrink
        } else {
            requireView().findViewById<YPWaveView>(R.id.arc_progress).progress =
                Utils.mlTofl(totalDrink)
            requireView().findViewById<YPWaveView>(R.id.arc_progress).setUnit(resources.getString(R.string.fl))
        }

        // fromPerc removes the cup just added; for example, with a goal of 2000, a cup of 250 and
        // a new total of 1000, the text animates from 37% to 50%.
        val fromPerc = (((totalDrink) - user.capacity_default) * 100).toFloat() / user.totalDrinkNorma
        val toPerc = ((totalDrink) * 100).toFloat() / user.totalDrinkNorma
        animateTextView(fromPerc.toInt(), toPerc.toInt(), requireView().findViewById(R.id.textPerc))

        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed({
            // The dialog is shown only if the fragment is still visible when the delay ends.
            if (isVisible) {
                alertDialog.show()
            }
        }, 1500)
        MainActivity.buildStaticNotif(mProfileManager, requireActivity())
    }

    @Subscribe
    fun init(event: BusHelper.OnHomeRefresh) {
        // The user is read fresh on every call, so changes made on other screens, such as a new
        // default cup, appear here.
        user = mProfileManager.user ?: User().createEmptyUser()
        if (user.totalDrinkNorma > 0) {
            if (user.volumeUnitType == Const.METRIC) {
                requireView().findViewById<YPWaveView>(R.id.arc_progress).max = user.totalDrinkNorma
                requireView().findViewById<AppCompatTextView>(R.id.capacity_value)
                    .text = resources.getString(R.string.value_ml, user.capacity_default.toString())
                requireView().findViewById<YPWaveView>(R.id.arc_progress).progress =
                    totalDrink
                requireView().findViewById<YPWaveView>(R.id.arc_progress)
                    .setUnit(resources.getString(R.string.ml))
            } else {
                requireView().findViewById<YPWaveView>(R.id.arc_progress).max =
                    Utils.mlTofl(user.totalDrinkNorma)
                requireView().findViewById<AppCompatTextView>(R.id.capacity_value)
                    .text = resources.getString(R.string.value_fl, Utils.mlTofl(user.capacity_default).toString())
                requireView().findViewById<YPWaveView>(R.id.arc_progress).progress =
                    Utils.mlTofl(totalDrink)
                requireView().findViewById<YPWaveView>(R.id.arc_progress)
                    .setUnit(resources.getString(R.string.fl))
            }
            val perc = ((totalDrink) * 100).toFloat() / user.totalDrinkNorma
            requireView().findViewById<AppCompatTextView>(R.id.textPerc).text = perc.toInt().toString() + "%"
        } else {
            // When the goal is 0 or less, the profile manager is asked to create one, and init
            // runs again and reads the updated user.
            mProfileManager.createNormaDrink()
            init(event)
        }
        // Each preset cup capacity picks its own image; any other value, including a custom size,
        // shows cup_500.
        if (user.capacity_default == Const.Companion.TYPECUP.CAP50.type) {
            requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_100)
        } else if (user.capacity_default == Const.Companion.TYPECUP.CAP100.type) {
            requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_200)
        } else if (user.capacity_default == Const.Companion.TYPECUP.CAP200.type) {
            requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_300)
        } else if (user.capacity_default == Const.Companion.TYPECUP.CAP300.type) {
            requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_400)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.img_cup).setImageResource(R.drawable.cup_500)
        }

        getDrink()
        // The options menu is shown only while the IS_PRO preference is false.
        setHasOptionsMenu(!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(Const.IS_PRO, false));

    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeAllViews()
        // The dialog's container collects one banner view per drink, so they are all removed with
        // the view.
        bannerContainer.removeAllViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm?.close()
        mBannerView?.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.navigation_share -> {
                NotificationsAndDialogs.showShareDialog(requireContext(), layoutInflater)

            }
        }

        // The share item opens the share dialog, and every item, the share item included, is still
        // passed on to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
