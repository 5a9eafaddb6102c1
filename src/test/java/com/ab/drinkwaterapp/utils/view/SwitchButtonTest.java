package com.ab.drinkwaterapp.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SwitchButtonTest {

    private static void tap(SwitchButton view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileRemindersSwitchTapTogglesAndReportsEachChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchButton view = new SwitchButton(activity);
        activity.setContentView(view);
        List<Boolean> reported = new ArrayList<>();
        view.setOnCheckedChangeListener((v, isChecked) -> reported.add(isChecked));

        tap(view);
        assertTrue(view.isChecked());
        tap(view);
        view.setChecked(false);
        view.setChecked(true);
        assertEquals(List.of(true, false, true), reported);
    }
}
