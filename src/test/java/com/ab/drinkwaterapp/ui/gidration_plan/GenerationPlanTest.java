/*
 * Drives the registration screen under Robolectric until it shows the hydration plan, then checks
 * the plan's numbers, its goal-changing dialog and the hand-off to the main screen. Each test
 * calls plan, which builds a fresh SetupActivity, picks a gender tab, sets the weight to 70, taps
 * register and advances the main looper so the plan fragment fills the container. The tests then
 * read views from that fragment's root. A changed goal is read back as JSON from the default
 * shared preferences under "profile".
 */
package com.ab.drinkwaterapp.ui.gidration_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.ab.drinkwaterapp.MainActivity;
import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.data.model.User;
import com.ab.drinkwaterapp.ui.activity.SetupActivity;
import com.ab.drinkwaterapp.ui.main.HomeFragment;
import com.ab.drinkwaterapp.utils.JsonUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GenerationPlanTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Registers a 70 kg user of the given gender tab on the setup screen and waits for the plan. */
    private View plan(int genderTab) {
        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(genderTab).performClick();
        activity.getUser().setWeight(70);
        activity.findViewById(R.id.register).performClick();
        // Register does not show the plan at once. Advancing the paused main looper by 1.5 s of
        // fake time runs the delayed work; without it findFragmentById would not return the plan
        // fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Fragment plan = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Fails with a plain assertion if the container holds anything other than GenerationPlan2,
        // rather than with a cast error later.
        assertTrue(plan instanceof GenerationPlan2);
        return plan.requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void planShowsDailyGoalAndSeventeenPortionsByGender() {
        View female = plan(0);
        // The expected goals are 70 × 31 = 2170 for tab 0 and 70 × 35 = 2450 for tab 1. Each goal
        // is split into 17 portions, so 2170 / 17 = 127.647… is shown with two decimals as 127.65.
        assertEquals("2170", text(female, R.id.plan2));
        assertEquals("17 times a day, 127.65 ml each", text(female, R.id.planDetail));
        View male = plan(1);
        assertEquals("2450", text(male, R.id.plan2));
        assertEquals("17 times a day, 144.12 ml each", text(male, R.id.planDetail));
    }

    @Test
    public void changeGoalDialogMovesRecomputesAndSavesGoal() {
        View plan = plan(0);
        plan.findViewById(R.id.weight_value).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.seekbar);
        assertEquals(800, seekBar.getMin());
        assertEquals(4500, seekBar.getMax());
        assertEquals(2170, seekBar.getProgress());

        seekBar.setProgress(3000);
        assertEquals("3000", ((TextView) dialog.findViewById(R.id.plan2)).getText().toString());
        // Refresh puts the bar back on the computed goal, 2170. Moving the bar had already
        // rewritten the dialog's own goal text.
        dialog.findViewById(R.id.refresh).performClick();
        assertEquals(2170, seekBar.getProgress());

        seekBar.setProgress(3400);
        dialog.findViewById(R.id.ok_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("3400", text(plan, R.id.plan2));
        // 3400 / 17 = 200, so the detail line is rebuilt from the new goal, and the same goal is
        // written to the stored profile.
        assertEquals("17 times a day, 200.00 ml each", text(plan, R.id.planDetail));
        User saved = JsonUtils.INSTANCE.parse(PreferenceManager.getDefaultSharedPreferences(app)
                .getString("profile", null), User.class);
        assertEquals(3400, saved.getTotalDrinkNorma());
    }

    @Test
    public void planOkOpensMainOnHome() {
        plan(1).findViewById(R.id.ok_btn).performClick();
        // Robolectric records the started intent instead of launching it, so the test takes the
        // intent from the shadow and builds MainActivity from it by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.bottom_menu)).getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }
}
