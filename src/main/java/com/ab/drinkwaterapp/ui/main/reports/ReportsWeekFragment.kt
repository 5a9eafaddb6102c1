/*
 * Shows one Monday-to-Sunday week of water intake as a bar chart of each day's percent of the
 * daily goal, along with weekly averages for drink frequency and volume and an overall completion
 * figure. init moves the shared calendar to the Monday of the current week and calls getDataChart.
 * getDataChart walks that calendar forward seven days, queries DBManager for each day, fills the
 * text views and passes the bar entries to drawChart. Each getDataChart call leaves the calendar
 * on the following Monday, and the back and next buttons depend on that. LeftFormatter supplies
 * the labels for the chart's left percent axis.
 */
package com.ab.drinkwaterapp.ui.main.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_reports_week.*

class ReportsWeekFragment : BaseFragment() {
    // Manager
    @Inject
    lateinit var mDBManager: DBManager
    @Inject
    lateinit var mProfileManager: ProfileManager

    // Fallback profile, replaced in init by the profile manager's user or an empty user; later
    // reads prefer mProfileManager.user and use this only when that is null.
    var user: User = User()

    // Created when the fragment is constructed and shared by init, getDataChart and both button
    // listeners; mutating it is how the shown week changes.
    val calendar: Calendar = Calendar.getInstance()
    // Overwritten at the start of getDataChart and again for each day in its loop, so after a call
    // these hold the Sunday's month and year.
    var curYear = calendar.get(Calendar.YEAR)
    var curMonth = calendar.get(Calendar.MONTH)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)

        // The register call here is paired with BusHelper.unregister in onDestroy, so the fragment
        // stays registered for its whole lifetime.
        BusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusHelper.unregister(this)
    }

    override fun injectDependencies(component: AppComponent?) {
        // The component must be non-null here; the !! throws otherwise.
        component!!.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_reports_week, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    fun init() {
        user = mProfileManager.user ?: User().createEmptyUser()

        // firstDayOfWeek is set first so the next line resolves within a Monday-based week: a
        // Sunday moves back six days to its Monday, not forward one.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        getDataChart()

        // getDataChart leaves the calendar one week ahead, so going back needs two weeks
        btn_back.setOnClickListener {
            // Example: showing Mon 10 to Sun 16 leaves the calendar on Mon 17, and going back two
            // weeks lands on Mon 3.
            calendar.add(Calendar.WEEK_OF_YEAR, -2)
            getDataChart()
        }
        // the calendar already points at the following week
        btn_next.setOnClickListener {
            calendar.add(Calendar.WEEK_OF_YEAR, 0)
            getDataChart()
        }

    }

    private fun getDataChart() {
        curYear = calendar.get(Calendar.YEAR)
        curMonth = calendar.get(Calendar.MONTH)

        // Holds the day-of-month for Monday through Sunday, with each day's month and year, so a
        // week starting on the 28th gives 28, 29, 30, 1, 2, 3, 4 across both months.
        val days = arrayOfNulls<Int>(7)
        val months = arrayOfNulls<Int>(7)
        val years = arrayOfNulls<Int>(7)
        // Placeholders that the loop replaces with the Monday's and Sunday's dates.
        var firstDay = Date()
        var lastDay = Date()
        for (i in days.indices) {
            days[i] = calendar.get(Calendar.DAY_OF_MONTH)
            months[i] = calendar.get(Calendar.MONTH)
            years[i] = calendar.get(Calendar.YEAR)
            if (i == 0) {
                firstDay = calendar.time
            }
            lastDay = calendar.time
            // Adding to DAY_OF_MONTH rolls over month and year ends, so after the seventh step the
            // calendar sits on the next Monday.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // "MMM" gives the abbreviated month name in the default locale, so a week across a month
        // end reads like "Jan 28日 - Feb 3日".
        val firstMonthName = SimpleDateFormat("MMM").format(firstDay)
        val lastMonthName = SimpleDateFormat("MMM").format(lastDay)
        selector_month_year.text = "$firstMonthName ${days[0]!!}日 - $lastMonthName ${days[6]!!}日"

        val values: ArrayList<BarEntry> = ArrayList()

        var drinkFrequency = 0f
        var totalDrink = 0f

        for ((position, day) in days.withIndex()) {
            curMonth = months[position]!!
            curYear = years[position]!!
            // Calendar.MONTH is zero-based (January is 0), so one is added before passing the
            // month to the queries.
            val dayDrinkFrequency = mDBManager.sumTotalFreqInMonth(day!!, curMonth + 1, curYear).toFloat()
            val dayTotalDrink = mDBManager.sumTotalDayInMonth(day, curMonth + 1, curYear).toFloat()
            // Percent of the daily goal, for example 1500 ml against a 2000 ml goal gives 75.
            val dayDrinkPercent = (mDBManager.sumTotalDayInMonth(day, curMonth + 1, curYear) * 100).toFloat() / (mProfileManager.user ?: user).totalDrinkNorma

            // The x value is the day index 0 to 6, which matches the Monday-first label array in
            // drawChart.
            values.add(BarEntry(position.toFloat(), dayDrinkPercent))
            drinkFrequency += dayDrinkFrequency
            totalDrink += dayTotalDrink
        }

        // Averages always divide by seven, counting days with no records; for example 10500 ml in
        // a week shows 1500.
        val daysInWeek = 7f
        // Shown with one decimal, and any comma is turned into a point so decimal-comma locales
        // still show a dot; 45 drinks gives 6.4.
        drink_frequency_value.text = requireActivity().resources.getString(
            R.string.frequency_month,
            String.format("%.1f", drinkFrequency / daysInWeek).replace(",", ".")
        )

        val profileUser = mProfileManager.user ?: user
        // The unit type picks millilitres or fluid ounces, and toInt truncates the average in both
        // cases.
        intake_value.text = if (profileUser.volumeUnitType == Const.METRIC) {
            resources.getString(R.string.value_ml, (totalDrink / daysInWeek).toInt().toString())
        } else {
            resources.getString(R.string.value_fl, Utils.mlTofl(totalDrink / daysInWeek).toInt().toString())
        }

        // Compared against seven times the daily goal and read from the field user; for example
        // 7000 ml against 2000 × 7 gives 50%.
        val completion = totalDrink * 100 / (user.totalDrinkNorma * 7)
        completion_value.text = "${completion.toInt()}%"

        drawChart(values)

    }

    private fun drawChart(values: ArrayList<BarEntry>) {

        val set = BarDataSet(values, "")
        val data = BarData(set)

        // A new rounded-corner renderer with a radius of 6 replaces the chart's renderer on every
        // redraw.
        val renderer: RoundedBarChartRenderer = RoundedBarChartRenderer(chart, chart.animator, chart.viewPortHandler)
        renderer.setmRadius(6f)
        chart.renderer = renderer

        set.setColors(ContextCompat.getColor(requireContext(), R.color.chart_bar))
        data.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.yellowStar))
        data.setValueTextSize(12f)

        // Bars carry no value labels, so each day's percent shows only through bar height against
        // the left axis.
        data.setDrawValues(false)

        val leftAxis: YAxis = chart.axisLeft
        val rightAxis: AxisBase = chart.axisRight
        val axisX: XAxis = chart.getXAxis()

        axisX.position = XAxis.XAxisPosition.BOTTOM
        axisX.textSize = 12f
        axisX.setDrawAxisLine(true)
        axisX.setCenterAxisLabels(true)
        axisX.setAvoidFirstLastClipping(false)
        axisX.typeface = ResourcesCompat.getFont(requireActivity(), R.font.sfbold)
        axisX.setDrawGridLines(false)
        axisX.axisLineColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)
        axisX.gridLineWidth = 2f
        axisX.gridColor = ContextCompat.getColor(requireContext(), R.color.textLight)
        axisX.textColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)
        // Labels are indexed by x value in Monday-first order, matching how getDataChart numbers
        // the bars.
        axisX.valueFormatter = IndexAxisValueFormatter(
            arrayOf(
                resources.getString(R.string.mon),
                resources.getString(R.string.tue),
                resources.getString(R.string.wed),
                resources.getString(R.string.thu),
                resources.getString(R.string.fr),
                resources.getString(R.string.sat),
                resources.getString(R.string.sun)
            )
        )
        // Seven labels, one per bar.
        axisX.setLabelCount(7, false)

        leftAxis.valueFormatter = LeftFormatter()
        leftAxis.typeface = ResourcesCompat.getFont(requireActivity(), R.font.sfbold)
        leftAxis.axisMinimum = 0f
        // The range is fixed at 0 to 120 and does not scale to the data, which leaves room above
        // the 100% mark.
        leftAxis.axisMaximum = 120f
        leftAxis.textSize = 12f
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(true)
        leftAxis.setDrawGridLines(false)
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)
        leftAxis.gridLineWidth = 2f
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.textLight)
        leftAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.textDarkGray)

        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawLabels(false)

        chart.animateY(1000)
        chart.setScaleEnabled(false)
        // The chart is static; the week changes only through the back and next buttons.
        chart.setTouchEnabled(false)
        chart.setDrawGridBackground(false)
        chart.legend.isEnabled = false
        chart.legend.formSize = 0f
        chart.description.isEnabled = false

        // The data is assigned and the chart invalidated so the new week is drawn with the
        // settings above.
        chart.data = data
        chart.invalidate()
    }

    // Values above 100 are labelled "(%)", so the top tick (120) reads as the unit; values of 100
    // or less print as truncated integers, so 37.5 shows as 37.
    class LeftFormatter: ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return if (value.toInt() > 100) {
                "(%)"
            } else {
                "${value.toInt()}"
            }
        }
    }

}
