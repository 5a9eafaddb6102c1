// Stand-in for WaveLoadingView (me.itangqi.waveloadingview): a circle half full of water whose wave moves
// while the animation runs.
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final Path circle = new Path();
    private long duration = 1000;
    private ValueAnimator animator;
    private float shift;

    /**
     * XML attributes are ignored and there is no progress setter, so the water always sits at half
     * height, with fixed colours, circular shape and amplitude.
     */
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The time one wave takes to pass, in milliseconds.
     */
    public void setAnimDuration(long millis) {
        duration = millis;
        if (animator != null) {
            animator.setDuration(millis);
        }
    }

    /**
     * Starts the wave moving.
     */
    public void startAnimation() {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            shift = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops the wave.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        circle.reset();
        circle.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE3F2FD);
        canvas.drawPath(circle, paint);
        canvas.save();
        canvas.clipPath(circle);
        float level = h / 2f;
        float amplitude = r / 10f;
        wave.reset();
        wave.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * (x / w - shift);
            wave.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wave.lineTo(w, h);
        wave.close();
        paint.setColor(0xFF1777E7);
        canvas.drawPath(wave, paint);
        canvas.restore();
    }
}
