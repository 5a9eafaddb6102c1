/*
 * Shows drink history as three tabs, Today, Week and Month, each one a report fragment in a
 * ViewPager. The fragment registers on the event bus in onCreate and unregisters in onDestroy.
 * init styles the tab strip, attaches a new pager adapter and selects the Week tab. init runs when
 * the view is created and again on every OnHistoryRefresh event, such as the ones posted after a
 * drink or a custom cup is saved.
 */
package com.ab.drinkwaterapp.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import april.yun.JPagerSlidingTabStrip

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Utils

import com.squareup.otto.Subscribe

import javax.inject.Inject

class HistoryFragment : BaseFragment() {
    @Inject
    lateinit var mDBManager: DBManager

    @Inject
    lateinit var mProfileManager: ProfileManager

    /**
     * Called from onViewCreated and on each bus refresh; an event that arrives while no view exists
     * is skipped, since onViewCreated builds the pages afresh.
     */
    @Subscribe
    fun init(event: BusHelper.OnHistoryRefresh) {
        if (view == null) return
        // Sizes are given in dp and converted to pixels for the current screen; the two text
        // colours are passed as a pair to setTextColor.
        requireView().findViewById<JPagerSlidingTabStrip>(R.id.tabs).getTabStyleDelegate()
            .setDividerWidth(0)
            .setBackgroundColor(Color.parseColor("#ffffff"))
            .setTextColor(
                Color.parseColor("#ffffff"),
                Color.parseColor("#434866")
            )
            .setShouldExpand(true)
            .setTabTextSize(Utils.convertDpToPixel(14f, requireContext()).toInt())
            .setFrameColor(Color.parseColor("#D9DADF"))
            .setDividerColor(Color.parseColor("#D9DADF"))
            .setNotDrawIcon(true)
            .setIndicatorColor(Color.parseColor("#1777e7"))
            .setCornerRadio(Utils.convertDpToPixel(40f, requireContext()).toInt())
            .setIndicatorHeight(Utils.convertDpToPixel(80f, requireContext()).toInt())
        // The order of these titles must match the positions in MyPagerAdapter.getItem: 0 Today, 1
        // Week, 2 Month.
        val titles = arrayOf(
            resources.getString(R.string.today),
            resources.getString(R.string.week),
            resources.getString(R.string.month)
        )
        // With three pages and a limit of 3, every page stays within the offscreen range of
        // whichever page is current.
        requireView().findViewById<ViewPager>(R.id.pager).setOffscreenPageLimit(3)
        // A new adapter is set on each call, so each refresh builds the pages again through
        // getItem.
        requireView().findViewById<ViewPager>(R.id.pager).adapter =
            MyPagerAdapter(requireActivity(), titles, getChildFragmentManager())
        requireView().findViewById<JPagerSlidingTabStrip>(R.id.tabs)
            .bindViewPager(requireView().findViewById<ViewPager>(R.id.pager))
        requireView().findViewById<JPagerSlidingTabStrip>(R.id.tabs).coifigTabIcons(
            arrayOf(
                intArrayOf(
                    0,
                    0,
                    0
                )
            )
        )
        // Opens on position 1, the Week page, and false switches to it without a scroll animation.
        requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(1, false)
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed state;
     * the other pages stop at started.
     */
    class MyPagerAdapter(
        var context: Context,
        var titles: Array<String>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ReportsTodayFragment()
                }
                1 -> {
                    ReportsWeekFragment()
                }
                2 -> {
                    ReportsMonthFragment()
                }
                else -> {
                    // Any position outside 0..2 falls back to the Today report.
                    ReportsTodayFragment()
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Indexes titles directly, so titles needs at least as many entries as getCount
            // returns.
            return titles[position]
        }

        override fun getCount(): Int {
            return 3
        }


    }

    override fun injectDependencies(component: AppComponent?) {
        component!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Registration happens in onCreate, not when the view is created, so events can arrive
        // while there is no view; init checks for that.
        BusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_history, container, false)

    override fun onDestroy() {
        super.onDestroy()
        BusHelper.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(BusHelper.OnHistoryRefresh())
    }


}
