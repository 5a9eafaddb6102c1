/*
 * Exercises the History tab of MainActivity: its Today, Week and Month report pages, their bar
 * charts, averages and paging, row editing, unit changes and refresh events. setUp empties the
 * Drink table of the default Realm and stores a profile with a 2000 ml goal and a next alert of
 * "10:30". Each test stores drinks through drink, which calls DBManager.water and then re-dates
 * the new row, before openHistory builds MainActivity and taps the reports tab. Pages are found
 * with page and read as text, or as bar heights taken from the chart's data set.
 */
package com.ab.drinkwaterapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.data.managers.DBManager;
import com.ab.drinkwaterapp.data.model.Drink;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.ui.main.reports.ReportsMonthFragment;
import com.ab.drinkwaterapp.ui.main.reports.ReportsTodayFragment;
import com.ab.drinkwaterapp.ui.main.reports.ReportsWeekFragment;
import com.ab.drinkwaterapp.utils.BusHelper;
import com.ab.drinkwaterapp.utils.JsonUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import io.realm.Realm;

/** History tab of MainActivity: Today, Week and Month reports over drinks stored on several days. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same default Realm as the app, so drinks stored here are the ones the report pages
     * read.
     */
    private final DBManager db = new DBManager(Realm.getDefaultInstance());
    /**
     * Set by openHistory and torn down after each test; it stays null when a test never opens
     * History.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Drinks stay in the default Realm between tests, so each test starts from an empty table.
        for (Drink d : Realm.getDefaultInstance().where(Drink.class).findAll()) {
            d.deleteFromRealm();
        }
        User user = new User();
        user.setTotalDrinkNorma(2000);
        user.setNextAlert("10:30");
        // commit writes synchronously, so the profile is already stored when MainActivity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("profile", JsonUtils.INSTANCE.toJson(user)).commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Stores a drink through DBManager.water, then moves it to the given day and time. */
    public static Drink drink(DBManager db, Calendar day, int hour, int min, int ml) {
        // water stores the drink with the current date and time. The newest row is taken as the
        // last one in findAll's order, and its date and time fields are then overwritten.
        db.water(ml);
        List<Drink> all = Realm.getDefaultInstance().where(Drink.class).findAll();
        Drink d = all.get(all.size() - 1);
        d.setDay(day.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so adding 1 stores January as 1.
        d.setMonth(day.get(Calendar.MONTH) + 1);
        d.setYear(day.get(Calendar.YEAR));
        d.setHour(hour);
        d.setMin(min);
        return d;
    }

    private Drink drink(Calendar day, int hour, int min, int ml) {
        return drink(db, day, hour, min, ml);
    }

    private static Calendar monday(int weeksBack) {
        Calendar c = Calendar.getInstance();
        // Making Monday the first day of the week before setting DAY_OF_WEEK picks this week's
        // Monday even on a Sunday. With a Sunday-first week, a Sunday would move forward to the
        // next day.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // The time of day is kept from now; only the date moves back, by whole weeks.
        c.add(Calendar.WEEK_OF_YEAR, -weeksBack);
        return c;
    }

    private static Calendar plusDays(Calendar c, int days) {
        // Works on a clone so the caller's calendar, which is often reused for several drinks, is
        // not moved.
        Calendar d = (Calendar) c.clone();
        d.add(Calendar.DAY_OF_MONTH, days);
        return d;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity openHistory() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.navigation_reports).performClick();
        idle();
        return activity;
    }

    /** The view of the report page of this type in the pager now shown. */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        ViewPager pager = activity.findViewById(R.id.pager);
        Fragment history = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment f : history.getChildFragmentManager().getFragments()) {
            // The child fragment manager can hold more than one instance of a report class. Only
            // the one whose view is attached to the pager is the page on screen.
            if (type.isInstance(f) && f.getView() != null && f.getView().getParent() == pager) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static float[] bars(View page) {
        List<BarEntry> entries = ((BarChart) page.findViewById(R.id.chart)).getData().getDataSet().getEntries();
        float[] y = new float[entries.size()];
        for (int i = 0; i < y.length; i++) {
            y[i] = entries.get(i).getY();
        }
        return y;
    }

    private static String weekTitle(Calendar monday) {
        Calendar sunday = plusDays(monday, 6);
        // Uses the default locale and abbreviated month names, for Monday and for the Sunday six
        // days later, so a week that crosses a month end shows two month names.
        SimpleDateFormat mmm = new SimpleDateFormat("MMM");
        return mmm.format(monday.getTime()) + " " + monday.get(Calendar.DAY_OF_MONTH) + "日 - "
                + mmm.format(sunday.getTime()) + " " + sunday.get(Calendar.DAY_OF_MONTH) + "日";
    }

    @Test
    public void historyShowsTodayWeekMonthTabsAndOpensOnWeek() {
        drink(Calendar.getInstance(), 9, 0, 500);
        MainActivity activity = openHistory();
        ViewGroupTabs tabs = new ViewGroupTabs(activity.findViewById(R.id.tabs));
        assertEquals("Today Week Month", tabs.titles());
        ViewPager pager = activity.findViewById(R.id.pager);
        // The pager opens on index 1, the Week page, not on Today.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("500 ml", text(page(activity, ReportsTodayFragment.class), R.id.intake_value));
        // The week average divides by all seven days: 500 / 7 = 71.4, shown as 71 ml. Today's 500
        // ml of the 2000 ml goal gives 25%.
        assertEquals("71 ml", text(page(activity, ReportsWeekFragment.class), R.id.intake_value));
        assertEquals("25%", text(page(activity, ReportsTodayFragment.class), R.id.completion_value));

        tabs.click(0);
        idle();
        assertEquals(0, pager.getCurrentItem());
        tabs.click(2);
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(new SimpleDateFormat("LLLL").format(Calendar.getInstance().getTime()) + " "
                        + Calendar.getInstance().get(Calendar.YEAR),
                text(page(activity, ReportsMonthFragment.class), R.id.selector_month_year));
    }

    @Test
    public void todayShowsTotalCompletionNextReminderAndDrinksNewestFirst() {
        Calendar today = Calendar.getInstance();
        // Yesterday's 300 ml must not count. Today is 250 + 500 = 750 ml, and 750 / 2000 = 37.5%,
        // shown as 37%, so the percentage is truncated.
        drink(plusDays(today, -1), 8, 0, 300);
        drink(today, 9, 5, 250);
        drink(today, 12, 30, 500);
        View page = page(openHistory(), ReportsTodayFragment.class);

        assertEquals("750 ml", text(page, R.id.intake_value));
        assertEquals("37%", text(page, R.id.completion_value));
        // The time field shows the profile's next alert, not a drink time.
        assertEquals("10:30", text(page, R.id.time));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows run newest first: 12:30 sits above 09:05, although 09:05 was stored first.
        assertEquals("12:30", text(list.getChildAt(0), R.id.time));
        assertEquals("+ 500 ml", text(list.getChildAt(0), R.id.total));
        assertEquals("09:05", text(list.getChildAt(1), R.id.time));
        assertEquals("+ 250 ml", text(list.getChildAt(1), R.id.total));
    }

    @Test
    public void todayRowMenuEditsTimeAndQuarterOrDeletesAndRedraws() {
        Calendar today = Calendar.getInstance();
        drink(today, 9, 5, 200);
        drink(today, 12, 30, 400);
        MainActivity activity = openHistory();
        View page = page(activity, ReportsTodayFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);

        list.getChildAt(0).findViewById(R.id.more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the menu item, because no real popup is
        // shown to tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_edit));
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("12:30", ((TextView) edit.findViewById(R.id.intake_value)).getText().toString());
        RadioGroup quarters = edit.findViewById(R.id.capacity_group);
        // The edit dialog offers quarters of the row's 400 ml: rb_1 is 100 ml, and rb_4, the whole
        // amount, is checked.
        assertEquals(R.id.rb_4, quarters.getCheckedRadioButtonId());
        assertEquals("100 ml", ((TextView) edit.findViewById(R.id.rb_1)).getText().toString());

        edit.findViewById(R.id.intake_value).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(13, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("13:45", ((TextView) edit.findViewById(R.id.intake_value)).getText().toString());
        quarters.check(R.id.rb_3);
        // Choosing rb_3 makes the drink 3 × 100 = 300 ml at 13:45. The day is then 200 + 300 = 500
        // ml, which is 25%.
        edit.findViewById(R.id.ok_btn).performClick();
        idle();
        assertFalse(edit.isShowing());
        assertEquals("500 ml", text(page, R.id.intake_value));
        assertEquals("25%", text(page, R.id.completion_value));
        assertEquals("13:45", text(list.getChildAt(0), R.id.time));
        assertEquals("+ 300 ml", text(list.getChildAt(0), R.id.total));

        list.getChildAt(1).findViewById(R.id.more).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        idle();
        // Deleting the 09:05 row of 200 ml leaves 300 ml, and 300 / 2000 = 15%.
        assertEquals("300 ml", text(page, R.id.intake_value));
        assertEquals("15%", text(page, R.id.completion_value));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("13:45", text(list.getChildAt(0), R.id.time));
    }

    @Test
    public void weekChartsMondayToSundayWithAverageFrequencyAndCompletion() {
        Calendar monday = monday(0);
        drink(monday, 9, 0, 600);
        drink(monday, 15, 0, 400);
        // Monday totals 1000 ml and Wednesday 1000 ml. The drink seven days after Monday falls in
        // the next week and is left out.
        drink(plusDays(monday, 2), 10, 0, 1000);
        drink(plusDays(monday, 7), 10, 0, 800);
        View page = page(openHistory(), ReportsWeekFragment.class);

        assertEquals(weekTitle(monday), text(page, R.id.selector_month_year));
        float[] bars = bars(page);
        assertEquals(7, bars.length);
        // Each bar is that day's share of the 2000 ml goal in percent, so 1000 / 2000 gives 50.
        assertEquals(50f, bars[0], 0.01f);
        assertEquals(0f, bars[1], 0.01f);
        assertEquals(50f, bars[2], 0.01f);
        assertEquals(0f, bars[6], 0.01f);
        // 2000 ml over 7 days is 285.7, shown as 285 ml. Completion is 2000 / 14000 = 14.3%, shown
        // as 14%. Three drinks over 7 days is 0.43, shown as 0.4.
        assertEquals("285 ml", text(page, R.id.intake_value));
        assertEquals("14%", text(page, R.id.completion_value));
        assertEquals("0.4 times a day", text(page, R.id.drink_frequency_value));
    }

    @Test
    public void weekBackAndNextMoveOneWeekAcrossMonthEnds() {
        // The nearest past week that ends on a month's last day, and the nearest that spans two months.
        int endsMonth = 1;
        while (plusDays(monday(endsMonth), 7).get(Calendar.DAY_OF_MONTH) != 1) endsMonth++;
        // Both searches start one week back. The spanning week gets drinks on its Monday and its
        // Sunday, so its numbers show whether the week's days are gathered across the month
        // change.
        int spans = 1;
        while (monday(spans).get(Calendar.MONTH) == plusDays(monday(spans), 6).get(Calendar.MONTH)) spans++;
        Calendar spanning = monday(spans);
        drink(spanning, 9, 0, 1000);
        drink(plusDays(spanning, 6), 9, 0, 1000);
        // This 700 ml drink lies five weeks before the spanning week's Sunday, so the spanning
        // week's totals must not include it.
        drink(plusDays(spanning, 6 - 7 * 5), 9, 0, 700);
        View page = page(openHistory(), ReportsWeekFragment.class);

        int far = Math.max(endsMonth, spans);
        // Each click steps back one week and its title is checked, so the titles of the month-end
        // week and of the spanning week are both compared; the spanning week also has its chart
        // and numbers checked.
        for (int k = 1; k <= far; k++) {
            page.findViewById(R.id.btn_back).performClick();
            assertEquals(weekTitle(monday(k)), text(page, R.id.selector_month_year));
            if (k == spans) {
                float[] bars = bars(page);
                assertEquals(50f, bars[0], 0.01f);
                assertEquals(50f, bars[6], 0.01f);
                assertEquals("285 ml", text(page, R.id.intake_value));
                assertEquals("14%", text(page, R.id.completion_value));
                // Two drinks in 7 days is 0.29, shown as 0.3. The 2000 ml total gives the same 285
                // ml and 14% as the current-week test.
                assertEquals("0.3 times a day", text(page, R.id.drink_frequency_value));
            }
        }
        page.findViewById(R.id.btn_next).performClick();
        // One forward click from the farthest week lands on the week after it.
        assertEquals(weekTitle(monday(far - 1)), text(page, R.id.selector_month_year));
    }

    @Test
    public void monthChartsFourPartsWithAverageCompletionFrequencyAndTitle() {
        Calendar day = Calendar.getInstance();
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.set(Calendar.DAY_OF_MONTH, 1);
        drink(day, 9, 0, 600);
        drink(day, 12, 0, 600);
        day.set(Calendar.DAY_OF_MONTH, 20);
        drink(day, 9, 0, 500);
        day.set(Calendar.DAY_OF_MONTH, days);
        drink(day, 9, 0, 400);
        View page = page(openHistory(), ReportsMonthFragment.class);

        assertEquals(new SimpleDateFormat("LLLL").format(day.getTime()) + " " + day.get(Calendar.YEAR),
                text(page, R.id.selector_month_year));
        float[] bars = bars(page);
        assertEquals(4, bars.length);
        // The month is split into four parts: days 1–7, 8–14, 15–21, and 22 to the end. Each bar
        // is the average daily percent of the 2000 ml goal. Day 1 holds 1200 ml = 60%, spread over
        // 7 days as 60/7. Day 20 adds 25% to part three. The last day's 20% is spread over the
        // days - 21 days of part four.
        assertEquals(60f / 7, bars[0], 0.01f);
        assertEquals(0f, bars[1], 0.01f);
        assertEquals(25f / 7, bars[2], 0.01f);
        assertEquals(20f / (days - 21), bars[3], 0.01f);
        BarChart chart = page.findViewById(R.id.chart);
        // The viewport is only worked out when the chart draws, so it is drawn into a bitmap of
        // its own size before the left edge is read.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(chart.getViewPortHandler().getXMin() <= -0.25f); // the first part's bar lies inside the chart
        // 2100 ml in all is integer-divided by the month's days. Completion, 2100 × 100 / (2000 ×
        // days), is truncated the same way.
        assertEquals((2100 / days) + " ml", text(page, R.id.intake_value));
        assertEquals((2100 * 100 / (2000 * days)) + "%", text(page, R.id.completion_value));
        // The default locale may format the decimal with a comma, so it is swapped for a dot; for
        // example, 4 drinks over 30 days gives "0.1".
        assertEquals(String.format("%.1f", 4f / days).replace(",", ".") + " times a day",
                text(page, R.id.drink_frequency_value));
    }

    @Test
    public void monthBackAndNextMoveOneMonth() {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        month.set(Calendar.DAY_OF_MONTH, days);
        // 3 × days drinks of 100 ml all land on last month's last day, so the month averages 300
        // ml, 15% and 3.0 drinks a day.
        for (int i = 0; i < 3 * days; i++) {
            drink(month, 8, 0, 100);
        }
        View page = page(openHistory(), ReportsMonthFragment.class);

        page.findViewById(R.id.btn_back).performClick();
        assertEquals(new SimpleDateFormat("LLLL").format(month.getTime()) + " " + month.get(Calendar.YEAR),
                text(page, R.id.selector_month_year));
        assertEquals("300 ml", text(page, R.id.intake_value));
        assertEquals("15%", text(page, R.id.completion_value));
        assertEquals("3.0 times a day", text(page, R.id.drink_frequency_value));
        // All 300 × days ml fall in part four. That is 300 × days / 2000 = 15 × days percent,
        // averaged over the part's days - 21 days.
        assertEquals(15f * days / (days - 21), bars(page)[3], 0.01f);
        page.findViewById(R.id.btn_next).performClick();
        // Moving forward returns to this month, which has no drinks.
        assertEquals("0 ml", text(page, R.id.intake_value));
        assertEquals(new SimpleDateFormat("LLLL").format(Calendar.getInstance().getTime()) + " "
                + Calendar.getInstance().get(Calendar.YEAR), text(page, R.id.selector_month_year));
    }

    @Test
    public void profileChangesShowInHistoryWhenNextShown() {
        drink(Calendar.getInstance(), 9, 0, 590);
        MainActivity activity = openHistory();
        activity.findViewById(R.id.navigation_profile).performClick();
        idle();
        activity.findViewById(R.id.unit_view).performClick();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) units.findViewById(R.id.volume_group)).check(R.id.rb_fl);
        units.findViewById(R.id.ok_btn).performClick();
        activity.findViewById(R.id.navigation_reports).performClick();
        idle();

        View today = page(activity, ReportsTodayFragment.class);
        // With fl oz chosen in the profile, 590 ml (about 19.95 fl oz) shows as 20 fl oz in the
        // total and in the row. The week average, 590 / 7 ≈ 84 ml, shows as 3 fl oz.
        assertEquals("20 fl oz", text(today, R.id.intake_value));
        RecyclerView list = today.findViewById(R.id.recycler_view);
        assertEquals("+ 20 fl oz", text(list.getChildAt(0), R.id.total));
        assertEquals("3 fl oz", text(page(activity, ReportsWeekFragment.class), R.id.intake_value));
    }

    @Test
    public void historyRefreshEventRedrawsShownReportsAndSurvivesRecreate() {
        drink(Calendar.getInstance(), 9, 0, 500);
        MainActivity activity = openHistory();
        User user = new User();
        // The goal becomes 1000 both in the stored preferences and in the history fragment's
        // profile manager before the refresh event is posted.
        user.setTotalDrinkNorma(1000);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("profile", JsonUtils.INSTANCE.toJson(user)).commit();
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        history.mProfileManager.setUser(user);
        BusHelper.INSTANCE.post(new BusHelper.OnHistoryRefresh());
        idle();
        // Today is 500 / 1000 = 50%; the week is 500 / 7000 = 7.1%, shown as 7%.
        assertEquals("50%", text(page(activity, ReportsTodayFragment.class), R.id.completion_value));
        assertEquals("7%", text(page(activity, ReportsWeekFragment.class), R.id.completion_value));

        activity.findViewById(R.id.navigation_profile).performClick();
        idle();
        // Once the profile tab is shown, no report page remains among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof ReportsTodayFragment || f instanceof ReportsWeekFragment
                    || f instanceof ReportsMonthFragment);
        }
        // recreate builds a new activity and new fragments, so the new instance is fetched from
        // the controller before it is used.
        controller.recreate();
        activity = controller.get();
        activity.findViewById(R.id.navigation_reports).performClick();
        idle();
        assertEquals("500 ml", text(page(activity, ReportsTodayFragment.class), R.id.intake_value));
    }

    @Test
    public void historyRefreshWithoutItsViewOrAStoredProfileStillDraws() {
        MainActivity activity = openHistory();
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Detaching destroys the history fragment's view, so the refresh posted next arrives while
        // the fragment has no view. After reattaching, the pager must still open on the Week page.
        activity.getSupportFragmentManager().beginTransaction().detach(history).commitNow();
        BusHelper.INSTANCE.post(new BusHelper.OnHistoryRefresh());
        activity.getSupportFragmentManager().beginTransaction().attach(history).commitNow();
        idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

        // With no profile the refresh still redraws the pages. setUp left no drinks, so Week and
        // Month show 0 ml.
        history.mProfileManager.setUser(null);
        BusHelper.INSTANCE.post(new BusHelper.OnHistoryRefresh());
        idle();
        assertEquals("0 ml", text(page(activity, ReportsWeekFragment.class), R.id.intake_value));
        assertEquals("0 ml", text(page(activity, ReportsMonthFragment.class), R.id.intake_value));
    }

    /** The tab strip's tabs, one TextView each. */
    private static final class ViewGroupTabs {
        private final android.view.ViewGroup strip;

        ViewGroupTabs(android.view.ViewGroup strip) {
            this.strip = strip;
        }

        String titles() {
            StringBuilder s = new StringBuilder();
            // Titles are joined with single spaces, so the three tabs read "Today Week Month".
            for (int i = 0; i < strip.getChildCount(); i++) {
                s.append(i > 0 ? " " : "").append(((TextView) strip.getChildAt(i)).getText());
            }
            return s.toString();
        }

        void click(int i) {
            strip.getChildAt(i).performClick();
        }
    }
}
