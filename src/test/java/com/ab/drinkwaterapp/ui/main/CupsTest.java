/*
 * Tests the cup chooser opened from the home screen. It covers how built-in and custom cups are
 * listed and checked, how a chosen cup becomes the home default, how a typed custom amount is
 * filtered, converted and saved, and how a custom cup is deleted. openCups stores a profile
 * through HomeTest's helpers, starts MainActivity, taps the change button and launches the
 * captured SwitchCupActivity intent by hand. Later steps read rows from the laid-out list and read
 * the stored user through HomeTest.profiles.
 */
package com.ab.drinkwaterapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.data.model.Cup;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CupsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a controller, not an activity, so a test can restart and resume Main after the
     * chooser closes.
     */
    private ActivityController<MainActivity> main;
    private SwitchCupActivity cups;

    /** Saves the profile, starts Main and taps the change-cup button on Home. */
    private void openCups(int unit, int defaultCup, Integer custom) {
        User user = HomeTest.saveProfile(app, unit, 3);
        user.setCapacity_default(defaultCup);
        // Adds one custom cup, listed after the built-in ones; with custom set to 250 it becomes
        // the fifth row, "250 ml".
        if (custom != null) user.getCups().add(new Cup("c1", 777, 1, custom, false));
        HomeTest.profiles(app).setUser(user);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        home().requireView().findViewById(R.id.change_btn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SwitchCupActivity.class.getName(), next.getComponent().getClassName());
        // Puts Main in the stopped state, as if covered by the chooser, so that restart().resume()
        // later replays the return to Home.
        main.pause().stop();
        cups = Robolectric.buildActivity(SwitchCupActivity.class, next).setup().get();
        idle();
    }

    private HomeFragment home() {
        return (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        RecyclerView rv = cups.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 1080 × 1920 on every call. Without this the
        // RecyclerView has no child rows, and getChildAt and rows() would find nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Each row as its label, with a "*" when its radio button is checked. */
    private List<String> rows() {
        RecyclerView rv = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.total)).getText()
                    + (((RadioButton) row.findViewById(R.id.select)).isChecked() ? "*" : ""));
        }
        return rows;
    }

    private User user() {
        return HomeTest.profiles(app).getUser();
    }

    private void typeAndSave(String amount) {
        ((EditText) cups.findViewById(R.id.edt)).setText(amount);
        cups.findViewById(R.id.ok_btn).performClick();
        idle();
    }

    @Test
    public void cupsListBuiltInAndCustomWithDefaultCheckedAndChoosingOneSetsHomeDefault() {
        openCups(1, 200, 250);
        // The four built-in cups come first and the custom cup last; the star sits on the
        // profile's default, 200.
        assertEquals(List.of("50 ml", "100 ml", "200 ml*", "300 ml", "250 ml"), rows());
        // Row index 3 is the 300 ml cup. Tapping it moves the check and stores 300 as the default
        // straight away.
        list().getChildAt(3).performClick();
        assertEquals(List.of("50 ml", "100 ml", "200 ml", "300 ml*", "250 ml"), rows());
        assertEquals(300, user().getCapacity_default());

        cups.finish();
        main.restart().resume();
        idle();
        // After Main resumes, Home shows the new default and its cup image, and the next drink is
        // recorded with 300 ml.
        assertEquals("300 ml", ((TextView) home().requireView().findViewById(R.id.capacity_value)).getText().toString());
        ImageView cup = home().requireView().findViewById(R.id.img_cup);
        assertEquals(R.drawable.cup_400, shadowOf(cup.getDrawable()).getCreatedFromResId());
        home().requireView().findViewById(R.id.drink_btn).performClick();
        assertEquals(300, (int) HomeTest.drinks().get(HomeTest.drinks().size() - 1).getCapacity());
    }

    @Test
    public void customCupTypedInMlOrFlOzIsSavedInMlAndListedEmptySavesNothing() {
        openCups(1, 200, null);
        cups.findViewById(R.id.custom_btn).performClick();
        idle();
        // Saving an empty field keeps the custom field on screen and adds no cup.
        typeAndSave("");
        assertTrue(cups.findViewById(R.id.edt).isShown());
        assertEquals(0, user().getCups().size());
        typeAndSave("250");
        assertEquals(List.of("50 ml", "100 ml", "200 ml*", "300 ml", "250 ml"), rows());
        Cup saved = user().getCups().get(0);
        assertEquals(250, (int) saved.getCapacity());
        assertEquals(777, (int) saved.getType_cup());

        // A second openCups stores a fresh profile with no custom cup, so get(0) below is the cup
        // just typed.
        openCups(2, 200, null);
        cups.findViewById(R.id.custom_btn).performClick();
        idle();
        assertEquals("fl oz", ((TextView) cups.findViewById(R.id.unit)).getText().toString());
        typeAndSave("8");
        // 8 fl oz is about 236.6 ml and is stored as the whole number 236. Listed amounts are
        // converted back to fl oz, so 50 ml ≈ 1.69 shows as 2 and the new cup shows as 8.
        assertEquals(236, (int) user().getCups().get(0).getCapacity());
        assertEquals(List.of("2 fl oz", "3 fl oz", "7 fl oz*", "10 fl oz", "8 fl oz"), rows());
    }

    @Test
    public void customFieldTurnsLeadingDotIntoZeroDotAndClearsLeadingZero() {
        openCups(1, 200, null);
        cups.findViewById(R.id.custom_btn).performClick();
        idle();
        EditText edt = cups.findViewById(R.id.edt);
        type(edt, ".");
        assertEquals("0.", edt.getText().toString());
        type(edt, "5");
        assertEquals("0.5", edt.getText().toString());
        edt.setText("");
        // After the field is cleared, a lone leading 0 is removed, while a following 8 is kept.
        type(edt, "0");
        assertEquals("", edt.getText().toString());
        type(edt, "8");
        assertEquals("8", edt.getText().toString());
    }

    /** Types each character at the cursor, as the keyboard does. */
    private static void type(EditText edt, String keys) {
        for (char key : keys.toCharArray()) {
            // The selection end can be -1 while no cursor is placed; clamping it to 0 inserts at
            // the start. Inserting one character per call lets each keystroke be filtered
            // separately, as the asserts after each call expect.
            edt.getText().insert(Math.max(edt.getSelectionEnd(), 0), String.valueOf(key));
        }
    }

    @Test
    public void longPressAsksThenDeletesCustomCupAndDeletedDefaultFallsBackToSmallest() {
        openCups(1, 250, 250);
        list().getChildAt(4).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cancel).performClick();
        assertEquals(1, user().getCups().size());

        // A long press on a built-in cup opens no dialog, so the latest dialog is still the one
        // that was cancelled.
        list().getChildAt(0).performLongClick();
        assertEquals(ask, ShadowDialog.getLatestDialog());
        list().getChildAt(4).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(0, user().getCups().size());
        // The deleted cup was the default, 250, so the default falls back to the smallest built-in
        // cup, 50, which becomes the checked row.
        assertEquals(50, user().getCapacity_default());
        assertEquals(List.of("50 ml*", "100 ml", "200 ml", "300 ml"), rows());
    }
}
