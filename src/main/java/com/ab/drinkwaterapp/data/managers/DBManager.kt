/*
 * Stores drink records in Realm and turns them into totals, averages and chart bars for the
 * reports. The writes water, deleteDrink and editDrink each run in their own transaction, and the
 * reads query on the day, month and year fields. Months are stored one-based. getTotalList,
 * getTotal and the frequency methods take a zero-based month and add 1 themselves. loadMonthData,
 * the sum helpers and the chart and average methods take the stored one-based value. The
 * distinct-value helpers loadYears, loadMonth and loadDaysMonth drive the nested loops that
 * compute figures over the whole history.
 */
package com.ab.drinkwaterapp.data.managers

import com.ab.drinkwaterapp.data.model.Drink
import com.ab.drinkwaterapp.utils.interfaces.listenable.ListenableEntityPlain
import com.github.mikephil.charting.data.BarEntry
import io.realm.Realm
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.UUID

/**
 * The injected Realm is replaced in init by Realm.getDefaultInstance(), so the constructor argument
 * is never used for queries.
 */
class DBManager(private var realm: Realm):  ListenableEntityPlain()  {

    init {
        realm = Realm.getDefaultInstance()
    }

    private fun getCountDayOfMonth(month: Int, year: Int): Int {

        // month here is the stored one-based month; e.g. 2 in 2024 gives 29 days.
        val gregCal = GregorianCalendar(year, month - 1, 1)
        return gregCal.getActualMaximum(Calendar.DAY_OF_MONTH)

    }

    /**
     * Saves one drink of the given amount, stamped with the current local date and time, under a
     * random UUID primary key. type_cup gets the same amount.
     */
    fun water(capacity: Int) {
        realm.executeTransaction { r ->
            val drink = r.createObject(Drink::class.java, UUID.randomUUID().toString())


            drink.capacity = capacity
            drink.type_cup = capacity
            val calendar = Calendar.getInstance()
            drink.day = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar months are zero-based, so 1 is added to match the stored form. For example,
            // March is saved as 3.
            drink.month = calendar.get(Calendar.MONTH) + 1
            drink.year = calendar.get(Calendar.YEAR)
            drink.hour = calendar.get(Calendar.HOUR_OF_DAY)
            drink.min = calendar.get(Calendar.MINUTE)
        }

    }

    /**
     * Does nothing when no drink has this id.
     */
    fun deleteDrink(id: String) {
        realm.executeTransaction { r ->
            val drink = r.where(Drink::class.java).equalTo("id", id).findFirst()
            drink?.deleteFromRealm()
        }

    }

    /**
     * An unknown id is ignored, and hour and min may be set to null.
     */
    fun editDrink(id: String, hour: Int?, min: Int?, capacity: Int) {
        realm.executeTransaction { r ->
            val drink = r.where(Drink::class.java).equalTo("id", id).findFirst()

            if (drink != null) {
                drink.hour = hour
                drink.min = min
                drink.capacity = capacity
            }
        }
    }

    /**
     * Throws when no drink has this id, because of the non-null assertion.
     */
    fun findDrink(id: String): Drink {

        var tmpDrink = Drink()

        realm.executeTransaction {
            tmpDrink = it.where(Drink::class.java).equalTo("id", id).findFirst()!!
        }

        return tmpDrink
    }

    /**
     * Takes a zero-based month and matches it against the stored one-based month. For example,
     * month 0 finds January records.
     */
    fun getTotalList(day: Int, month: Int, year: Int): ArrayList<Drink> {

        val list = realm.where(Drink::class.java)
            .equalTo("day", day)
            .equalTo("month", month + 1)
            .equalTo("year", year)
            .findAll()

        val listTmp = arrayListOf<Drink>()

        list.forEach {
            listTmp.add(it)
        }

        listTmp.reverse()

        return listTmp
    }

    /**
     * Uses the same zero-based month as getTotalList, and the capacity assertion throws if any
     * matching record has a null capacity.
     */
    fun getTotal(day: Int, month: Int, year: Int): Int {


        val list = realm.where(Drink::class.java)
            .equalTo("day", day)
            .equalTo("month", month + 1)
            .equalTo("year", year)
            .findAll()

        var total = 0
        list.forEach {
            total += it.capacity!!
        }
        return total

    }

    /**
     * Here month is one-based and goes straight to loadMonthData. The whole month is reloaded on
     * each call, so loops over days query once per day.
     */
    fun sumTotalDayInMonth(day: Int, month: Int, year: Int): Float {

        var sum = 0f

        val dataMonth = loadMonthData(month, year)
        dataMonth.forEach {
            if (it.day != null && it.day == day) {
                sum += it.capacity!!
            }
        }

        return sum

    }

    /**
     * Counts drinks rather than amount on one day of a one-based month.
     */
    fun sumTotalFreqInMonth(day: Int, month: Int, year: Int): Int {


        var sum = 0

        val dataMonth = loadMonthData(month, year)

        dataMonth.forEach {
            if (it.day != null && it.day == day) {
                sum += 1
            }
        }

        return sum

    }

    fun loadMonthData(month: Int, year: Int): ArrayList<Drink> {

        val list = realm.where(Drink::class.java)
            .equalTo("month", month)
            .equalTo("year", year)
            .findAll()

        val drinks: ArrayList<Drink> = arrayListOf()
        drinks.addAll(list)
        return drinks
    }

    /**
     * The map keys remove duplicates, so each day with at least one drink appears once. The order
     * follows HashMap iteration, not the calendar.
     */
    fun loadDaysMonth(month: Int, year: Int): ArrayList<Int> {

        val list = realm.where(Drink::class.java)
            .equalTo("year", year)
            .equalTo("month", month)
            .findAll()

        val map: HashMap<Int, Int> = hashMapOf()
        list.forEach {
            map[it.day!!] = it.day!!
        }

        val intList: ArrayList<Int> = arrayListOf()
        intList.addAll(map.values)
        return intList
    }

    fun loadMonth(year: Int): ArrayList<Int> {

        val list = realm.where(Drink::class.java)
            .equalTo("year", year)
            .findAll()

        val map: HashMap<Int, Int> = hashMapOf()
        list.forEach {
            // The key is the stored month but the value is month minus 1, so the result holds
            // zero-based months. For example, March records yield 2, and callers add 1 back.
            map[it.month!!] = it.month!! - 1
        }

        val intList: ArrayList<Int> = arrayListOf()
        intList.addAll(map.values)

        return intList

    }

    /**
     * Distinct years that have any record, in no set order.
     */
    fun loadYears(): ArrayList<Int> {

        val list = realm.where(Drink::class.java)
            .findAll()

        val map: HashMap<Int, Int> = hashMapOf()
        list.forEach {
            map[it.year!!] = it.year!!
        }

        val intList: ArrayList<Int> = arrayListOf()
        intList.addAll(map.values)

        return intList

    }

    /**
     * Total amount for one one-based month.
     */
    fun sumTotalMonthInYear(month: Int, year: Int): Float {

        var sum = 0f
        val dataMonth = loadMonthData(month, year)



        dataMonth.forEach {
            if (it.month != null && it.month == month) {

                sum += it.capacity!!
            }
        }

        return sum

    }

    /**
     * generate data for chart
     *
     */
    fun getDataForChart(goal: Int, countDay: Boolean, month: Int, year: Int): ArrayList<BarEntry> {


        val dataCount = 12
        val dataTmp = ArrayList<BarEntry>()


        // With countDay false there are twelve bars, one per month of the year. With countDay true
        // there is one bar per day of the given one-based month.
        if (!countDay) {

            (1..dataCount).forEach { item ->

                val total = sumTotalMonthInYear(
                    item,
                    year
                )

                // Each bar divides by the length of its own month.
                val completion = total * 100 / (getCountDayOfMonth(item, year) * goal)

                // Bar x is the one-based month number. For example, 46500 in a 31-day month with a
                // goal of 2000 gives 46500*100/62000 = 75 percent.
                dataTmp.add(
                    BarEntry(
                        item.toFloat(),
                        completion
                    )
                )

            }

        } else {

            val monthCount = getCountDayOfMonth(month, year)

            (1..monthCount).forEach { item ->
                val total = sumTotalDayInMonth(
                    item,
                    month,
                    year
                )

                // Each bar is that day's percent of the goal: 1500 against 2000 gives 75. The sum
                // is a Float, so a goal of 0 gives Infinity or NaN rather than throwing.
                dataTmp.add(
                    BarEntry(
                        item.toFloat(), total * 100 / (goal)
                    )
                )
            }
        }

        return dataTmp

    }

    /**
     * generate data for chart
     *
     */
    fun getDataForChartWeek(goal: Int, month: Int, year: Int): ArrayList<BarEntry> {

        val dataTmp = ArrayList<BarEntry>()

        // Covers days 1 to 7 of the given month, not the current calendar week.
        val dayCount = 7
        (1..dayCount).forEach { item ->

            val total = sumTotalDayInMonth(
                item,
                month,
                year
            )

            dataTmp.add(
                BarEntry(
                    item.toFloat(),
                    total * 100 / (goal)
                )
            )
        }


        return dataTmp
    }

    fun getDataForChartWeeksMonth(goal: Int, month: Int, year: Int): ArrayList<BarEntry> {

        val dataTmp = ArrayList<BarEntry>()

        // Each bar is the part's average daily completion in percent.
        val value0 = (1..7).map {

            sumTotalDayInMonth(it, month, year) * 100 / (goal)

        }.average().toFloat()

        dataTmp.add(
            BarEntry(
                0f,
                value0
            )
        )


        val value1 = (8..14).map {

            sumTotalDayInMonth(it, month, year) * 100 / (goal)

        }.average().toFloat()

        dataTmp.add(
            BarEntry(
                1f,
                value1
            )
        )


        val value2 = (15..21).map {

            sumTotalDayInMonth(it, month, year) * 100 / (goal)

        }.average().toFloat()

        dataTmp.add(
            BarEntry(
                2f,
                value2
            )
        )


        // The last part runs from day 22 to the month's end, so it averages 7 to 10 days. A 31-day
        // month averages 10.
        val value3 = (22..getCountDayOfMonth(month, year)).map {

            sumTotalDayInMonth(it, month, year) * 100 / (goal)

        }.average().toFloat()

        dataTmp.add(
            BarEntry(
                3f,
                value3
            )
        )


        return dataTmp
    }

    /**
     * get average completion goal all month all year
     *
     */
    fun getAvgCompletion(goal: Int): Float {

        // Walks every day that has a record. loadMonth returns zero-based months, so 1 is added
        // back before each query.
        val years = loadYears()

        var count = 0
        var sum = 0f
        for (year in years) {
            val months = loadMonth(year)
            for (month in months) {
                val days = loadDaysMonth(month + 1, year)

                for (day in days) {
                    sum += sumTotalDayInMonth(day, month + 1, year)
                    count++
                }
            }
        }


        // With no records there is no average, so it is 0.
        if (count == 0) return 0f
        // Averages the daily percent of goal over recorded days only. For example, 3 days
        // totalling 4500 with a goal of 2000 gives 4500*100/6000 = 75.
        return (sum * 100 / (goal * count))

    }

    /**
     * get average month for year
     *
     */
    fun getAvgMonth(month: Int, year: Int): Float {

        // Average daily amount over every day of the one-based month, with days without drinks
        // counted as zero. For example, 62000 in a 31-day month gives 2000.
        return (sumTotalMonthInYear(month, year) / getCountDayOfMonth(month, year))

    }

    /**
     * get average week for month
     *
     */
    fun getAvgWeek(month: Int, year: Int): Float {

        // Daily average over days 1 to 7 of the month.
        return (getDataWeek(month, year) / 7)

    }

    fun getDataWeek(month: Int, year: Int): Float {

        return (1..7).map {

            sumTotalDayInMonth(it, month, year)

        }.sum()
    }

    /**
     * count days with drinks for all month all year
     *
     */
    fun getDrinkFrequencyFull(): Int {

        // Counts distinct days with any drink across the whole history.
        var count = 0

        val years = loadYears()

        for (year in years) {

            val months = loadMonth(year)
            for (month in months) {

                val days = loadDaysMonth(month + 1, year)

                for (day in days) {

                    count++
                }
            }
        }
        return count

    }

    /**
     * get average drink frequency per day for month
     *
     */
    fun getDrinkFrequencyMonth(month: Int, year: Int): Float {

        // Takes a zero-based month, sums drink counts over recorded days and divides by the full
        // month length. For example, 60 drinks in February 2024 gives 60/29.
        return loadDaysMonth(month + 1, year).map {
            sumTotalFreqInMonth(it, month + 1, year).toFloat()
        }.sum() / getCountDayOfMonth(month + 1, year)

    }

    /**
     * get average drink frequency per day for week
     *
     */
    fun getDrinkFrequencyWeek(month: Int, year: Int): Int {

        val value = (1..7).map {

            sumTotalFreqInMonth(it, month + 1, year).toFloat()
        }.sum() / 7

        // The cast truncates toward zero, so an average of 5.9 drinks becomes 5.
        return value.toInt()

    }


    /**
     * Closes the Realm instance opened in init.
     */
    private fun stop() {
        realm.close()
    }

}
