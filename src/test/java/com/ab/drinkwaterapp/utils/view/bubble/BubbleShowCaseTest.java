/*
 * Shows a tutorial bubble over a target view in a real Activity under Robolectric. It checks that
 * the bubble is laid out above the target, and that taps on the dim background, the bubble and the
 * target reach the matching listener callbacks in that order. The overlay is found as the decor
 * view's newly added child. The target callback dismisses the bubble, so the decor's child count
 * must return to its starting value.
 */
package com.ab.drinkwaterapp.utils.view.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BubbleShowCaseTest {

    /**
     * Sends a down and up pair at coordinates relative to the view, then idles the main looper so
     * any click handling it posts runs before the next tap.
     */
    private static void tap(View view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTutorialBubbleSitsAboveTheTargetAndTargetTapReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View target = new View(activity);
        // Placing the target at the bottom centre leaves room above it for the bubble.
        content.addView(target, new FrameLayout.LayoutParams(100, 100, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        activity.setContentView(content);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child count before show; the overlay is expected at this index afterwards.
        int children = decor.getChildCount();
        List<String> calls = new ArrayList<>();

        // The close action is disabled, so "close" never appears among the expected calls.
        new BubbleShowCaseBuilder(activity)
                .title("Title")
                .description("Description")
                .targetView(target)
                .disableCloseAction(true)
                .listener(new BubbleShowCaseListener() {
                    @Override public void onTargetClick(BubbleShowCase bubble) {
                        calls.add("target");
                        bubble.dismiss();
                    }
                    @Override public void onCloseActionImageClick(BubbleShowCase bubble) { calls.add("close"); }
                    @Override public void onBackgroundDimClick(BubbleShowCase bubble) { calls.add("dim"); }
                    @Override public void onBubbleClick(BubbleShowCase bubble) { calls.add("bubble"); }
                })
                .show();
        // Idling runs any work that show() posted, so the overlay is attached and laid out before
        // the test looks it up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup overlay = (ViewGroup) decor.getChildAt(children);
        int[] at = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(at);
        overlay.getLocationInWindow(own);
        // The target's top edge in overlay coordinates: its window position minus the overlay's
        // own window offset.
        int top = at[1] - own[1];
        // Child 1 is taken to be the bubble, so the test depends on this child order.
        View bubble = overlay.getChildAt(1);
        // The bubble must have a real height and end above the target's top edge.
        assertTrue(bubble.getHeight() > 0 && bubble.getBottom() < top);

        // A point 5 px above the bubble hits only the dim background.
        tap(overlay, 5, bubble.getTop() - 5);
        tap(overlay, bubble.getLeft() + 5, bubble.getTop() + 5);
        // The centre of the 100x100 target: 50 px in from its top-left corner.
        tap(overlay, at[0] - own[0] + 50, top + 50);
        assertEquals(List.of("dim", "bubble", "target"), calls);
        // The target callback's dismiss() removed the overlay, so the count is back to its start.
        assertEquals(children, decor.getChildCount());
    }
}
