/*
 * Shows a non-cancelable drink reminder dialog pinned to the top of the screen, with a banner ad
 * slot inside its layout. onCreate inflates the layout, places a banner view in bannerContainer
 * and keeps fakeBanner as the placeholder shown while no ad is displayed. It then builds the
 * dialog and shows it, with a vibration, 500 ms later. The drink button closes the dialog and the
 * activity and opens MainActivity with an add_drink extra. Each failed banner load schedules
 * another attempt 10 seconds later through mRetryHandler, which onDestroy clears along with the
 * banner view.
 */
package com.ab.drinkwaterapp.ui.alert

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.gone
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.visibleOrGone
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.views.RoundFrameLayout
import com.ch.drinkapp.R

class AlertTopSmallDialogClass : AppCompatActivity() {

    /**
     * Created near the end of onCreate, before the dialog is shown. Both button listeners dismiss
     * it, and they can only fire once it has been shown, so it is always initialized by then.
     */
    private lateinit var mAlertDialog: AlertDialog
    private lateinit var mAlertDlgBuilder: AlertDialog.Builder
    private var mDialogView: View? = null
    private lateinit var mDrinkBtn: Button
    private lateinit var mSnoozeBtn: Button
    /**
     * bannerContainer holds the real banner and becomes visible on a successful load. fakeBanner
     * is hidden on load and shown again on failure.
     */
    internal lateinit var bannerContainer: FrameLayout
    internal lateinit var fakeBanner: FrameLayout
    var mBannerView: ATBannerView? = null
    /**
     * Holds only the handler from the most recent failure, so that onDestroy can drop its pending
     * retry.
     */
    private var mRetryHandler: Handler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAlertDlgBuilder = AlertDialog.Builder(this, com.ab.drinkwaterapp.R.style.DialogTheme)
        mDialogView =
            layoutInflater.inflate(com.ab.drinkwaterapp.R.layout.dialog_heads_big_notification_layout, null)
        // The ok_btn id comes from a different R class than the other views. The click listener
        // matches against that same R.id.ok_btn, so both references must stay on the same class.
        mDrinkBtn = mDialogView!!.findViewById<View>(R.id.ok_btn) as Button
        mSnoozeBtn = mDialogView!!.findViewById<View>(com.ab.drinkwaterapp.R.id.later_btn) as Button
        fakeBanner = mDialogView!!.findViewById<View>(com.ab.drinkwaterapp.R.id.fake_banner) as FrameLayout
        bannerContainer = mDialogView!!.findViewById<View>(com.ab.drinkwaterapp.R.id.viewAds) as FrameLayout

            // No banner is created for an activity that is already finishing.
            if (!isFinishing()){
                mBannerView = ATBannerView(this)
                val placementId = "YOUR_PLACEMENT_ID"
                mBannerView?.setPlacementId(placementId)
                // 300 dp is converted to pixels so the height scales with screen density; at
                // density 2.0 it becomes 600 px.
                val bannerHeight =
                    RoundFrameLayout.dip2px(this, 300.0f)
                bannerContainer.addView(
                    mBannerView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        bannerHeight
                    )
                )
                mBannerView?.loadAd()


                mBannerView?.setBannerAdListener(object : ATBannerExListener {
                    override fun onBannerLoaded() {
                        Log.e("AlertTopSmallDialog", "onBannerLoaded")
                        bannerContainer.visible()
                        fakeBanner.gone()
                    }

                    override fun onBannerFailed(adError: AdError) {
                        Log.e("AlertTopSmallDialog", "onBannerFailed: " + adError.fullErrorInfo)
                        fakeBanner.visible()
                        // The handler uses the looper of the thread running the callback. If that
                        // thread has no looper, handler is null and no retry is scheduled.
                        val handler = Looper.myLooper()?.let { Handler(it) }
                        mRetryHandler = handler
                        // Retry loading the banner after a delay
                        handler?.postDelayed(
                            {
                                // The retry reuses the same view and listener. Another failure
                                // therefore schedules another retry, and this repeats until a load
                                // succeeds or the screen is destroyed.
                                mBannerView?.loadAd()
                            },
                            10 * 1000
                        )
                    }

                    override fun onBannerClicked(entity: ATAdInfo) {
                        Log.e("AlertTopSmallDialog", "onBannerClicked:" + entity)
                    }

                    override fun onBannerShow(entity: ATAdInfo) {
                        Log.e("AlertTopSmallDialog", "onBannerShow:" + entity)
                    }

                    override fun onBannerClose(entity: ATAdInfo) {
                        Log.e("AlertTopSmallDialog", "onBannerClose:" + entity)
                    }

                    override fun onBannerAutoRefreshed(entity: ATAdInfo) {
                        Log.e("AlertTopSmallDialog", "onBannerAutoRefreshed:" + entity)
                    }

                    override fun onBannerAutoRefreshFail(adError: AdError) {
                        Log.e("AlertTopSmallDialog", "onBannerAutoRefreshFail: " + adError.fullErrorInfo)
                    }

                    override fun onDeeplinkCallback(
                        isRefresh: Boolean,
                        adInfo: ATAdInfo,
                        isSuccess: Boolean
                    ) {
                        Log.e(
                            "AlertTopSmallDialog",
                            "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess
                        )
                    }
                })
            }


        mDrinkBtn.setOnClickListener(mDialogbuttonClickListener)
        // The snooze button is hidden when the dialog is built, so its listener only acts if the
        // button is made visible.
        mSnoozeBtn.visibleOrGone(false)
        // Snooze hands off to runAlertFifteenMin, then closes both the dialog and the activity.
        mSnoozeBtn.setOnClickListener { NotificationsAndDialogs.runAlertFifteenMin(this@AlertTopSmallDialogClass)
            mAlertDialog.dismiss()
            finish()
        }
        // With cancel disabled, back presses and outside taps leave the dialog open, so only the
        // buttons close it.
        mAlertDlgBuilder.setCancelable(false)
        mAlertDlgBuilder.setInverseBackgroundForced(true)
        mAlertDlgBuilder.setView(mDialogView)
        mAlertDialog = mAlertDlgBuilder.create()
        if (!isFinishing) {
            // create() has already produced the window, which is why the forced non-null access
            // holds here.
            mAlertDialog.window!!.setGravity(Gravity.TOP)
            Handler(Looper.myLooper()!!).postDelayed({
                // isFinishing is checked again because the activity may start finishing during the
                // 500 ms delay.
                if (!isFinishing) {
                    AlertTopDialogClass.vibrate(this)
                    mAlertDialog.show()
                }
            }, 500)
        }
    }

    /**
     * A single shared listener dispatches on view id. Any id other than ok_btn does nothing.
     */
    private val mDialogbuttonClickListener =
        View.OnClickListener { v ->
            when (v.id) {
                R.id.ok_btn -> {
                    mAlertDialog.dismiss()
                    // finish() is called before startActivity. The launch still goes through, and
                    // the reminder activity is removed from the back stack.
                    finish()
                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TOP reuses an existing MainActivity in the task and removes the
                    // activities above it. The add_drink value 1 travels with the intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("add_drink", 1)
                    startActivity(intent)
                }

            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // A pending banner retry is dropped with the screen.
        mRetryHandler?.removeCallbacksAndMessages(null)
        if (mBannerView != null) {
            if (mBannerView != null) {
                // The banner view is released when the screen goes away, after the pending retry
                // has been removed.
                mBannerView?.destroy()
            }
        }
    }

}
