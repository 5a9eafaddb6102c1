/*
 * Shows the drink reminder as a dialog that cannot be cancelled, hosted by its own activity, with
 * a banner ad slot and a placeholder view. onCreate inflates the layout, starts the banner load,
 * wires the buttons, and only then builds and shows the dialog. Each button dismisses the dialog
 * and finishes the activity. From there it either opens MainActivity with an extra or schedules
 * the alert again in fifteen minutes through NotificationsAndDialogs. The banner view and the
 * retry handler are the state shared with onDestroy, which releases them.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.visibleOrGone
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.basead.ui.component.RoundFrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

class AlertDialogClass : AppCompatActivity() {
    private lateinit var mAlertDialog: AlertDialog
    private lateinit var mAlertDlgBuilder: AlertDialog.Builder
    private lateinit var mDialogView: View
    private lateinit var mLaterBtn: Button
    private lateinit var mOKBtn: Button
    private lateinit var mCloseBtn: ImageButton
    private lateinit var mSettingsBtn: ImageButton
    /**
     * fakeBanner is the placeholder shown when the banner fails or ads are off; bannerContainer
     * holds the ATBannerView itself.
     */
    internal lateinit var fakeBanner: FrameLayout
    internal lateinit var bannerContainer: FrameLayout
    /**
     * Nullable so that onDestroy and the retry runnable can skip it when onCreate returned before
     * creating a banner.
     */
    var mBannerView: ATBannerView? = null
    /**
     * Only set after a failed load, so it stays null when every load succeeds.
     */
    private var mRetryHandler: Handler? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAlertDlgBuilder = AlertDialog.Builder(this, R.style.DialogTheme2)
        mDialogView = layoutInflater.inflate(R.layout.dialog_alert, null)

        mOKBtn = mDialogView.findViewById(com.ch.drinkapp.R.id.ok_btn)
        mSettingsBtn = mDialogView.findViewById(R.id.btn_settings) as ImageButton
        mCloseBtn = mDialogView.findViewById(R.id.close_btn) as ImageButton

        mLaterBtn = mDialogView.findViewById(R.id.later_btn) as Button
        fakeBanner = mDialogView.findViewById(R.id.fake_banner)
        bannerContainer = mDialogView.findViewById(R.id.viewAds) as FrameLayout

        // When the activity is already finishing, the ad setup is skipped, and the check before
        // show() keeps the dialog hidden.
        if (!this@AlertDialogClass.isFinishing) {

            val bannerView = ATBannerView(this)
            mBannerView = bannerView
            bannerView.setPlacementId("YOUR_PLACEMENT_ID")
            // The value from dip2px for 300 becomes the banner's fixed height, and its width
            // matches the container.
            val height = RoundFrameLayout.dip2px(this, 300f)
            val bannerSize: ViewGroup.LayoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            bannerContainer.addView(mBannerView, bannerSize)
            bannerView.loadAd()
            bannerView.setBannerAdListener(object : ATBannerExListener {

                override fun onBannerAutoRefreshFail(adError: AdError) {
                    Log.e("AlertDialogClass", "onBannerAutoRefreshFail: " + adError.fullErrorInfo)
                }

                override fun onBannerAutoRefreshed(entity: ATAdInfo) {
                    Log.e("AlertDialogClass", "onBannerAutoRefreshed:$entity")
                }

                override fun onBannerClicked(entity: ATAdInfo) {
                    Log.e("AlertDialogClass", "onBannerClicked:$entity")
                }

                override fun onBannerClose(entity: ATAdInfo) {
                    Log.e("AlertDialogClass", "onBannerClose:$entity")
                }

                override fun onBannerFailed(adError: AdError) {
                    Log.e("AlertDialogClass", "onBannerFailed: " + adError.fullErrorInfo)
                    visible(fakeBanner)
                    // With no looper on the callback thread, the retry is skipped, but the
                    // placeholder stays visible. Otherwise the load is tried again after 10000 ms,
                    // and every further failure schedules another try, until a load succeeds or
                    // the activity is destroyed.
                    val handler = Handler(Looper.myLooper() ?: return)
                    mRetryHandler = handler
                    handler.postDelayed({ mBannerView?.loadAd() }, 10000)
                }

                override fun onBannerLoaded() {
                    Log.e("AlertDialogClass", "onBannerLoaded")
                    // A successful load, including one from a retry, swaps the placeholder for the
                    // real banner, whatever App.showAds() returned.
                    visible(bannerContainer)
                    gone(fakeBanner)
                }

                override fun onBannerShow(entity: ATAdInfo) {
                    Log.e("AlertDialogClass", "onBannerShow:$entity")
                }

                override fun onDeeplinkCallback(isRefresh: Boolean, adInfo: ATAdInfo, isSuccess: Boolean) {
                    Log.e("AlertDialogClass", "onDeeplinkCallback:" + adInfo + "--status:" + isSuccess)
                }
            })
            // The later button is hidden whenever ad setup runs, so in practice the close button
            // is what reschedules.
            visibleOrGone(mLaterBtn, false)
            // Sets only the starting visibility: with ads off the container is hidden and the
            // placeholder shown, though the load still runs.
            if (App.showAds()) {
                visible(bannerContainer)
            } else {
                gone(bannerContainer)
                visible(fakeBanner)
            }
        }

        // The MainActivity opened here receives add_drink = 1. FLAG_ACTIVITY_CLEAR_TOP reuses an
        // existing MainActivity and removes the activities above it.
        mOKBtn.setOnClickListener {
            mAlertDialog.dismiss()
            finish()
            val main = Intent(this, MainActivity::class.java)
            main.putExtra("add_drink", 1)
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(main)
        }
        mCloseBtn.setOnClickListener {
            // Closing reschedules the alert for fifteen minutes later before this screen goes away.
            NotificationsAndDialogs.runAlertFifteenMin(this@AlertDialogClass)
            mAlertDialog.dismiss()
            finish()
        }
        // This opens MainActivity the same way, but with settings_tab = true instead of add_drink.
        mSettingsBtn.setOnClickListener {
            mAlertDialog.dismiss()
            finish()
            val main = Intent(this@AlertDialogClass, MainActivity::class.java)
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            main.putExtra("settings_tab", true)
            startActivity(main)
        }
        // Reschedules just as close does, but the call comes after finish().
        mLaterBtn.setOnClickListener {
            mAlertDialog.dismiss()
            finish()
            NotificationsAndDialogs.runAlertFifteenMin(this@AlertDialogClass)
        }
        // Not cancellable, so back presses and touches outside the dialog do nothing, and only the
        // buttons close it. The click handlers read mAlertDialog, which is set before show(), so
        // no click can come before it exists.
        mAlertDlgBuilder.setCancelable(false)
        mAlertDlgBuilder.setInverseBackgroundForced(true)
        mAlertDlgBuilder.setView(mDialogView)
        mAlertDialog = mAlertDlgBuilder.create()
        if (this@AlertDialogClass.isFinishing) return
        AlertTopDialogClass.vibrate(this)
        mAlertDialog.show()
    }

    /**
     * Releases the banner and drops a pending retry when the activity ends, so neither outlives
     * the dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRetryHandler?.removeCallbacksAndMessages(null)
        if (mBannerView != null) {
            mBannerView!!.destroy()
        }
    }
}
