/*
 * Checks DBManager's month statistics against a February 2026 with one drink on each of its 28
 * days, and a single January 2027 drink on the 31st. The test asserts the monthly average, the
 * drink frequency, the weekly bars of the month chart and one bar of the year chart. Every test
 * reads and writes the default Realm, which is emptied of drinks beforehand.
 */
package com.ab.drinkwaterapp.data.managers;

import static org.junit.Assert.assertEquals;

import com.ab.drinkwaterapp.data.model.Drink;
import com.ab.drinkwaterapp.ui.main.HistoryTest;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import io.realm.Realm;

/** The month statistics the History tab reads, over months of 28 and 31 days. */
@RunWith(RobolectricTestRunner.class)
public class DBManagerStatsTest {

    private final DBManager db = new DBManager(Realm.getDefaultInstance());

    @Before
    public void setUp() {
        // Removes every stored Drink so the sums and day counts start from zero. Without this,
        // drinks left by earlier tests would change the averages.
        for (Drink d : Realm.getDefaultInstance().where(Drink.class).findAll()) {
            d.deleteFromRealm();
        }
    }

    @Test
    public void monthStatisticsUseTheShownMonthsLength() {
        // February 2026: 28 days, one 100 ml drink a day; January 2027: 31 days, a drink on the 31st.
        for (int day = 1; day <= 28; day++) {
            HistoryTest.drink(db, new GregorianCalendar(2026, Calendar.FEBRUARY, day), 8, 0, 100);
        }
        // The January drink falls in another year, so it adds nothing to the February 2026
        // figures.
        HistoryTest.drink(db, new GregorianCalendar(2027, Calendar.JANUARY, 31), 8, 0, 1000);

        // getAvgMonth and the chart calls take a one-based month, while getDrinkFrequencyMonth
        // takes Calendar's zero-based constant. Worked: 2800 ml over 28 days gives an average of
        // 100, and drinks on 28 of 28 days give a frequency of 1.
        assertEquals(100f, db.getAvgMonth(2, 2026), 0.01f);
        assertEquals(1f, db.getDrinkFrequencyMonth(Calendar.FEBRUARY, 2026), 0.01f);
        List<BarEntry> jan = db.getDataForChartWeeksMonth(2000, 1, 2027);
        // Worked: 1000 ml against the 2000 ml goal is 50%, and the fourth bar reads 5. So that bar
        // spreads the drink over the last ten days, the 22nd to the 31st.
        assertEquals(5f, jan.get(3).getY(), 0.01f);
        List<BarEntry> feb = db.getDataForChartWeeksMonth(2000, 2, 2026);
        // Each February day is 100 of 2000, or 5%, so every weekly bar averages to 5 whatever its
        // length.
        assertEquals(5f, feb.get(0).getY(), 0.01f);
        assertEquals(5f, feb.get(3).getY(), 0.01f);
        // The year chart, asked with January (31 days): February's bar still divides by its 28.
        assertEquals(5f, db.getDataForChart(2000, false, 1, 2026).get(1).getY(), 0.01f);
    }
}
