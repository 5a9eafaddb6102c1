/*
 * Draws the wave gauge into a 200x200 bitmap and reads single pixels to check how high the water
 * reaches for a given progress and max. The checks cover a partly full gauge, progress above max,
 * and max 0.
 */
package com.ab.drinkwaterapp.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas rasterize for real, so getPixel returns the colours that were
 * drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YPWaveViewTest {
    private static final int WATER = 0xFF3DA9F5;

    private static Bitmap draw(YPWaveView view) {
        // Measure and layout must run before draw, or the view has no size and paints nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void homeGaugeFillsUpToTheGoalAndNoFurther() {
        YPWaveView view = new YPWaveView(RuntimeEnvironment.getApplication());
        view.setUnit("ml");
        view.setMax(2000);
        view.setProgress(500);
        Bitmap quarter = draw(view);
        // 500 of 2000 is a quarter, so y=170 (near the bottom) is water and y=40 (near the top) is
        // not.
        assertEquals(WATER, quarter.getPixel(100, 170));
        assertNotEquals(WATER, quarter.getPixel(100, 40));

        // Progress of 5000 against a max of 2000 still fills only up to the goal: water at y=20,
        // while the corner pixel (3,3) stays fully transparent.
        view.setProgress(5000);
        Bitmap over = draw(view);
        assertEquals(WATER, over.getPixel(100, 20));
        assertEquals(0, over.getPixel(3, 3));

        // With max 0 the test expects no water, even at the bottom.
        view.setMax(0);
        assertNotEquals(WATER, draw(view).getPixel(100, 170));
    }
}
