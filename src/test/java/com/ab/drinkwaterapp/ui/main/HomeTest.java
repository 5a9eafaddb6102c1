/*
 * Drives the home screen of MainActivity under Robolectric and checks what each drink records:
 * stored Drink rows, the wave gauge, the percentage text, the ongoing notification, dialogs and ad
 * views. Each test first saves a profile through the app's own ProfileManager, then starts the
 * activity and finds HomeFragment in fragment_container. Drinks are wiped before every test
 * because they persist across tests. Timed behaviour such as delayed dialogs and ad retries is
 * advanced with the main looper's idle and idleFor, and the five-second double-tap guard is
 * bypassed by moving the fragment's last click time back.
 */
package com.ab.drinkwaterapp.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ab.drinkwaterapp.App;
import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.data.managers.ProfileManager;
import com.ab.drinkwaterapp.data.model.Drink;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.utils.view.YPWaveView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); both stay null in tests that build the activity themselves.
     */
    private MainActivity main;
    private HomeFragment home;

    /** Today's drinks, as the Realm stand-in keeps them for the whole process. */
    static List<Drink> drinks() {
        return Realm.getDefaultInstance().where(Drink.class).findAll();
    }

    /**
     * Builds a HomeFragment that is never shown, only so the app component injects its
     * ProfileManager; tests then read and write the same profile the screens use.
     */
    static ProfileManager profiles(Application app) {
        HomeFragment holder = new HomeFragment();
        App.getAppComponent(app).inject(holder);
        return holder.mProfileManager;
    }

    /** A saved profile: goal 2000 ml, default cup 200 ml, next reminder 10:30. */
    static User saveProfile(Application app, int unit, int drinkCount) {
        User user = new User();
        user.setTotalDrinkNorma(2000);
        user.setVolumeUnitType(unit);
        user.setDrinkCount(drinkCount);
        // Stored as text; it comes back verbatim as the last part of notification().
        user.setNextAlert("10:30");
        profiles(app).setUser(user);
        return user;
    }

    @Before
    public void clearDrinks() {
        // Runs in one transaction before every test; without it, counts such as drinks().size() ==
        // 1 would include drinks left by earlier tests.
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (Drink d : r.where(Drink.class).findAll()) d.deleteFromRealm();
        });
    }

    /**
     * The profile is saved before the activity is built so the screen starts with it, and the
     * looper is idled so pending fragment work finishes before HomeFragment is looked up.
     */
    private void start(int unit, int drinkCount) {
        saveProfile(app, unit, drinkCount);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Runs only tasks that are due now; delayed work needs idleFor with a duration.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) home.requireView().findViewById(id)).getText().toString();
    }

    private YPWaveView gauge() {
        return home.requireView().findViewById(R.id.arc_progress);
    }

    /** The ongoing notification's text views: current total, goal, next reminder. */
    private String notification() {
        // Reads the notification posted under id 777 and inflates its RemoteViews into a throwaway
        // FrameLayout so its TextViews can be read; the result joins current, goal and time with
        // spaces.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        View v = shadowOf(nm).getNotification(777).contentView.apply(app, new FrameLayout(app));
        return ((TextView) v.findViewById(R.id.current)).getText() + " " + ((TextView) v.findViewById(R.id.total)).getText()
                + " " + ((TextView) v.findViewById(R.id.time)).getText();
    }

    /** As if more than 5 s had passed since the last tap. */
    private void laterTap(View view) {
        // Places the last click 6000 ms in the past, beyond the 5000 ms window, so the tap records
        // a drink directly instead of opening the confirm dialog.
        home.setClickTime(System.currentTimeMillis() - 6000);
        view.performClick();
    }

    @Test
    public void drinkButtonAndGaugeEachRecordOneDefaultCup() {
        // Unit 1 shows ml; a drink count above zero skips the first-use tutorial.
        start(1, 3);
        // The tap is bracketed by two clock reads so the stored hour and minute can be checked as
        // a range, even across a minute boundary.
        Calendar before = Calendar.getInstance();
        home.requireView().findViewById(R.id.drink_btn).performClick();
        Calendar after = Calendar.getInstance();

        assertEquals(1, drinks().size());
        Drink d = drinks().get(0);
        assertEquals(200, (int) d.getCapacity());
        assertEquals(before.get(Calendar.DAY_OF_MONTH), (int) d.getDay());
        // Calendar.MONTH counts from 0, while the stored month counts from 1.
        assertEquals(before.get(Calendar.MONTH) + 1, (int) d.getMonth());
        assertEquals(before.get(Calendar.YEAR), (int) d.getYear());
        int minute = d.getHour() * 60 + d.getMin();
        assertTrue(minute >= before.get(Calendar.HOUR_OF_DAY) * 60 + before.get(Calendar.MINUTE)
                && minute <= after.get(Calendar.HOUR_OF_DAY) * 60 + after.get(Calendar.MINUTE));
        assertEquals(200, gauge().getProgress());
        // Current 200, goal "/2000 ml" and the saved next reminder "10:30".
        assertEquals("200 /2000 ml 10:30", notification());

        // The dialog is posted with a delay: it is hidden right after the tap and shown once 1.5 s
        // of looper time has passed.
        assertFalse(home.alertDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(home.alertDialog.isShowing());
        // 200 of 2000 ml is 10%.
        assertEquals("10%", text(R.id.textPerc));
        home.alertDialog.findViewById(R.id.ok_btn).performClick();

        // A tap on the gauge records the same default cup as the button; the 2 s idle lets its
        // delayed work run.
        laterTap(gauge());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, drinks().size());
        assertEquals(400, gauge().getProgress());
        assertEquals("20%", text(R.id.textPerc));
        assertEquals("200 ml", text(R.id.capacity_value));
        assertEquals("400 /2000 ml 10:30", notification());
        // The profile started at 3 and each of the two drinks adds one, giving 5.
        assertEquals(5, profiles(app).getUser().getDrinkCount());
    }

    @Test
    public void reminderDrinkExtraRecordsOneCupOnceForThatLaunch() {
        saveProfile(app, 1, 3);
        // The add_drink extra makes the launch itself record one cup; recreate rebuilds the
        // activity with the same intent, and the count must still be 1.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("add_drink", 1)).setup();
        idle();
        assertEquals(1, drinks().size());
        controller.recreate();
        idle();
        assertEquals(1, drinks().size());
    }

    @Test
    public void secondTapWithinFiveSecondsAsksAndCancelRecordsNothing() {
        start(1, 3);
        // Two taps in a row fall inside the five-second window, so the second opens a confirm
        // dialog, not alertDialog; Cancel closes it without recording, and OK on the next one
        // records the second drink.
        View button = home.requireView().findViewById(R.id.drink_btn);
        button.performClick();
        button.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotSame(home.alertDialog, ask);
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(1, drinks().size());

        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(2, drinks().size());
    }

    @Test
    public void reachingTheGoalShowsCongratulationsOnce() {
        start(1, 3);
        // Ten later taps of 200 ml: the total reaches 2000 only on the tenth (i == 9), and exactly
        // then one congratulations dialog is counted; alertDialog is dismissed each round.
        for (int i = 0; i < 10; i++) {
            laterTap(home.requireView().findViewById(R.id.drink_btn));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            home.alertDialog.dismiss();
            assertEquals(i < 9 ? 0 : 1, congratulations());
        }
        // Coming back to the screen and drinking past the goal does not show it again.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        idle();
        laterTap(home.requireView().findViewById(R.id.drink_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("110%", text(R.id.textPerc));
        assertEquals(1, congratulations());
    }

    /**
     * Counts every dialog shown during the test whose plan1 view holds the congratulations title;
     * dialogs without plan1 are skipped.
     */
    private long congratulations() {
        String title = app.getString(R.string.congratulations);
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.plan1) != null
                && title.equals(((TextView) d.findViewById(R.id.plan1)).getText().toString())).count();
    }

    @Test
    public void flOzUnitsShowFlOzValues() {
        // Unit 2 is fl oz; 200 ml / 29.57 ≈ 6.76 shows as 7, and the 2000 ml goal ≈ 67.6 becomes a
        // gauge max of 68.
        start(2, 3);
        assertEquals("7 fl oz", text(R.id.capacity_value));
        assertEquals(68, gauge().getMax());
        home.requireView().findViewById(R.id.drink_btn).performClick();
        // The stored capacity stays 200 ml; only what is displayed is converted.
        assertEquals(200, (int) drinks().get(0).getCapacity());
        assertEquals(7, gauge().getProgress());
        assertEquals("7 /68 fl oz 10:30", notification());
    }

    @Test
    public void firstUseBubblePointsAtDrinkButtonAndTargetTapRecordsFirstDrink() {
        // A drink count of 0 marks first use: the button gets the tutorial background, and a
        // bubble overlay is added as the decor view's last child.
        start(1, 0);
        View button = home.requireView().findViewById(R.id.drink_btn);
        assertEquals(R.drawable.circle_tutorial, shadowOf(button.getBackground()).getCreatedFromResId());
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        ViewGroup overlay = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        int[] target = new int[2];
        int[] area = new int[2];
        button.getLocationInWindow(target);
        overlay.getChildAt(0).getLocationInWindow(area);
        // The overlay's first child must sit exactly over the button, at the same window position
        // and with the same width.
        assertArrayEquals(target, area);
        assertEquals(button.getWidth(), overlay.getChildAt(0).getWidth());
        // Tapping that target removes the overlay (index -1), records the first drink, swaps the
        // background, sets the drink count to 1 and logs the completed-tutorial event.
        overlay.getChildAt(0).performClick();
        assertEquals(-1, decor.indexOfChild(overlay));
        assertEquals(1, drinks().size());
        // Compares the files the resource ids resolve to, so any id that points at the same
        // drawable file passes.
        assertEquals(file(R.drawable.circle_write_button), file(shadowOf(button.getBackground()).getCreatedFromResId()));
        assertEquals(1, profiles(app).getUser().getDrinkCount());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.equals("event_name_completed_tutorial")));
    }

    /**
     * Resolves references fully, then returns the file path string the resource value holds.
     */
    private String file(int drawable) {
        TypedValue value = new TypedValue();
        app.getResources().getValue(drawable, value, true);
        return value.string.toString();
    }

    @Test
    public void adsAnswerNoFillPlaceholderShowsAndRetriesKeepTheirDelay() {
        start(1, 3);
        // Cleared after start so the log counts below cover only this tap and what follows.
        ShadowLog.clear();
        home.requireView().findViewById(R.id.drink_btn).performClick();
        idle();
        // Banner loads fail here, so the placeholder fakeBanner is shown; after 35 s it must sit
        // at the banner container's position, with three banner failures logged.
        assertEquals(View.VISIBLE, home.fakeBanner.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        int[] banner = new int[2];
        int[] placeholder = new int[2];
        home.bannerContainer.getLocationInWindow(banner);
        home.fakeBanner.getLocationInWindow(placeholder);
        assertArrayEquals(banner, placeholder);
        long retries = ShadowLog.getLogs().stream()
                .filter(l -> l.msg.startsWith("onBannerFailed")).count();
        assertEquals(3, retries);

        // Closing alertDialog triggers one failed interstitial load and hides bannerContainer; the
        // next 35 s add just one more banner failure, for 4 in total.
        home.alertDialog.findViewById(R.id.ok_btn).performClick();
        idle();
        assertEquals(View.VISIBLE, home.fakeBanner.getVisibility());
        assertEquals(View.GONE, home.bannerContainer.getVisibility());
        assertEquals(1, ShadowLog.getLogs().stream()
                .filter(l -> l.msg.startsWith("onInterstitialAdLoadFail")).count());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertEquals(4, ShadowLog.getLogs().stream()
                .filter(l -> l.msg.startsWith("onBannerFailed")).count());
    }

    @Test
    public void googleBannerLoadedAfterAFailedLoadShowsInItsContainer() {
        start(1, 3);
        AdView ad = new AdView(main);
        home.bannerContainer.addView(ad);
        // The listener is driven by hand: a failure, then a success, after which the AdView stays
        // in bannerContainer and the placeholder is hidden.
        BannerAdListener listener = new BannerAdListener(home, ad, new AdRequest.Builder().build());
        listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        listener.onAdLoaded();
        assertSame(home.bannerContainer, ad.getParent());
        assertEquals(View.GONE, home.fakeBanner.getVisibility());
    }
}
