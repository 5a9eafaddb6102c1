/*
 * Shows a monthly report for the month held in calendar: average intake in ml or fl oz, completion
 * percent against the daily norma, drink frequency, a month and year label, and a bar chart of
 * weekly values from DBManager. The back and next buttons move calendar by one month and call
 * getDataChart, which snapshots the year and month and refreshes every text view and the chart.
 * drawChart configures the whole chart again on each refresh. Calendar.MONTH is zero-based, so
 * most DBManager calls get curMonth + 1. The fragment is registered on BusHelper from onCreate
 * until onDestroy.
 */
package com.ab.drinkwaterapp.ui.main.reports

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.view.RoundedBarChartRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

class ReportsMonthFragment : BaseFragment() {

    @Inject
    lateinit var mDBManager: DBManager

    @Inject
    lateinit var mProfileManager: ProfileManager

    var user: User = User()

    /**
     * The only record of which month is shown; it starts at the current date, and curYear and
     * curMonth are snapshots of it refreshed in getDataChart.
     */
    val calendar = Calendar.getInstance()
    var curYear = calendar.get(Calendar.YEAR)
    var curMonth = calendar.get(Calendar.MONTH)

    @SuppressLint("UseRequireInsteadOfGet")
    private fun drawChart(list: ArrayList<BarEntry>) {

        // Empty label, since the legend is disabled further down.
        val dataSet = BarDataSet(list, "")
        val data = BarData(dataSet)

        dataSet.setColors(
            intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.chart_bar
                )
            )
        )

        // Swaps in a renderer that draws bars with rounded corners of radius 6.
        val renderer = RoundedBarChartRenderer(
            requireView().findViewById<BarChart>(R.id.chart), requireView().findViewById<BarChart>(R.id.chart).animator,
            requireView().findViewById<BarChart>(R.id.chart).viewPortHandler
        )
        renderer.setmRadius(6.0f)

        requireView().findViewById<BarChart>(R.id.chart).renderer = renderer

        data.setValueTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.yellowStar
            )
        )
        data.setValueTextSize(12f)
        data.setDrawValues(false)
        // Each bar takes half of the spacing between x positions, and granularity 1 keeps x labels
        // on whole-number positions.
        data.barWidth = 0.5f

        val axisLeft = requireView().findViewById<BarChart>(R.id.chart).axisLeft
        val axisRight = requireView().findViewById<BarChart>(R.id.chart).axisRight
        val xAxis = requireView().findViewById<BarChart>(R.id.chart).xAxis

        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.granularity = 1F
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = ContextCompat.getColor(
            requireContext(),
            R.color.textDarkGray
        )
        xAxis.gridLineWidth = 2f
        xAxis.gridColor = ContextCompat.getColor(
            requireContext(),
            R.color.textLight
        )

        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        xAxis.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.textDarkGray
        )
        // Four labels are given for the x axis, one for each part of the month.
        xAxis.valueFormatter = IndexAxisValueFormatter(arrayOf("上旬","上旬", "中旬", "下旬"))
        // Asks for four labels without forcing exactly four.
        xAxis.setLabelCount(4, false)
        xAxis.typeface = ResourcesCompat.getFont(requireActivity(), R.font.sfbold)
        // The left axis is fixed to 0..120, and LeftFormatter turns the labels above 100 into the
        // unit mark.
        axisLeft.valueFormatter = LeftFormatter()
        axisLeft.axisMinimum = 0f
        axisLeft.axisMaximum = 120f
        axisLeft.textSize = 12f
        axisLeft.setDrawLabels(true)
        axisLeft.setDrawAxisLine(true)
        axisLeft.setDrawGridLines(false)
        axisLeft.typeface = ResourcesCompat.getFont(requireActivity(), R.font.sfbold)
        axisLeft.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.textDarkGray
        )
        axisLeft.gridLineWidth = 2f
        axisLeft.gridColor = ContextCompat.getColor(
            requireContext(),
            R.color.textLight
        )
        axisLeft.axisLineColor = ContextCompat.getColor(
            requireContext(),
            R.color.textDarkGray
        )
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawGridLines(false)
        axisRight.setDrawLabels(false)
        // The bars grow upward over 1000 ms each time the chart is redrawn.
        requireView().findViewById<BarChart>(R.id.chart).animateY(1000)
        requireView().findViewById<BarChart>(R.id.chart).setScaleEnabled(false)
        // Scaling and touch are disabled, so the chart stays static.
        requireView().findViewById<BarChart>(R.id.chart).setTouchEnabled(false)
        requireView().findViewById<BarChart>(R.id.chart).setDrawGridBackground(false)
        requireView().findViewById<BarChart>(R.id.chart).legend.isEnabled = false
        requireView().findViewById<BarChart>(R.id.chart).legend.formSize = 0f
        requireView().findViewById<BarChart>(R.id.chart).description.isEnabled = false

        // Assigning data and then invalidating makes the chart redraw with the new month.
        requireView().findViewById<BarChart>(R.id.chart).data = data
        requireView().findViewById<BarChart>(R.id.chart).invalidate()
    }

    // Labels above 100 show the unit instead of a value
    class LeftFormatter : ValueFormatter() {

        /**
         * value.toInt() truncates before the comparison, so 100.9 is labelled "100" while 110 and
         * 120 are labelled "(%)".
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return when {
                value.toInt() > 100 -> {
                    "(%)"
                }
                else -> {
                    value.toInt().toString()
                }
            }


        }
    }

    private fun drawData() {
        // Runs once from onViewCreated; calendar.add also rolls the year over, so going back from
        // January shows December of the previous year.
        user = mProfileManager.user ?: User().createEmptyUser()
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener {
            calendar.add(Calendar.MONTH, -1)
            getDataChart()
        }

        requireView().findViewById<AppCompatImageButton>(R.id.btn_next).setOnClickListener {
            calendar.add(Calendar.MONTH, 1)
            getDataChart()
        }

        getDataChart()
    }



    private fun drawMonthChart(month: Int, year: Int) {
        // The norma is passed so the database can scale weekly totals against it.
        val data = mDBManager.getDataForChartWeeksMonth((mProfileManager.user ?: user).totalDrinkNorma, month, year)
        drawChart(data)
    }

    private fun getDataChart() {
        // Taken from calendar on every refresh so the texts and the chart follow the month the
        // buttons moved to.
        curYear = calendar.get(Calendar.YEAR)
        curMonth = calendar.get(Calendar.MONTH)

        // Metric users see the average in ml; everyone else sees it converted by Utils.mlTofl.
        // Either way the value is truncated to a whole number.
        requireView().findViewById<TextView>(R.id.intake_value).text =
            if ((mProfileManager.user ?: user).volumeUnitType == Const.METRIC) {
                resources.getString(
                    R.string.value_ml, mDBManager.getAvgMonth(
                        curMonth + 1,
                        curYear
                    ).toInt().toString()
                )
            } else {
                resources.getString(
                    R.string.value_fl, Utils.mlTofl(
                        mDBManager.getAvgMonth(
                            curMonth + 1,
                            curYear
                        )
                    ).toInt().toString()
                )
            }
        // Month total times 100 divided by the norma for every day of the month; with a norma of
        // 2000, 31 days and 31000 drunk, 3100000 / 62000 gives 50, shown as "50%".
        val percent =
            (mDBManager.sumTotalMonthInYear(curMonth+1, curYear) * 100) / (user.totalDrinkNorma * calendar.getActualMaximum(
                Calendar.DAY_OF_MONTH))

        requireView().findViewById<AppCompatTextView>(R.id.completion_value)
            .text = "${percent.toInt()}%"
        // Formatted to one decimal, and a decimal comma from the locale is replaced with a dot, so
        // "2,5" shows as "2.5"; this call gets the zero-based curMonth.
        requireView().findViewById<TextView>(R.id.drink_frequency_value).text =
            requireActivity().resources.getString(
                R.string.frequency_month,
                String.format("%.1f", mDBManager.getDrinkFrequencyMonth(curMonth, curYear))
                    .replace(",", ".")
            )



        // The cursor gives the standalone month name ("LLLL"); the year is appended separately.
        requireView().findViewById<AppCompatTextView>(R.id.selector_month_year).text =
            SimpleDateFormat(
                "LLLL"
            )
                .format(
                    calendar.time
                ) + " " + curYear

        // The chart query gets the one-based month like the other DBManager calls.
        drawMonthChart(curMonth + 1, curYear)


    }

    override fun injectDependencies(appComponent: AppComponent?) {
        appComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Paired with unregister in onDestroy, so the fragment stays registered for its whole
        // lifetime, not just while its view exists.
        BusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reports_month, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusHelper.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Called here rather than in onCreate because drawData and the methods it calls use
        // requireView.
        drawData()
    }

}
