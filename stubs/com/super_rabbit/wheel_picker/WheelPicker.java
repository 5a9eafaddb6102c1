// Stand-in for the wheel picker view (com.super_rabbit.wheel_picker.WheelPicker): a vertical wheel over
// min..max, or over its adapter's values when one is set.
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WheelPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min;
    private int max;
    private WheelAdapter adapter;
    private OnValueChangeListener listener;
    /** The selected value, or with an adapter the selected index. */
    private int selected;
    private float lastY;
    private boolean moved;

    /**
     * XML attributes are ignored: text size, colours and the three visible rows are fixed, and
     * there is no fling or smooth scrolling as in the real picker.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        change(selected);
        requestLayout();
    }

    public void setMin(int min) {
        this.min = min;
        change(selected);
    }

    public void setMax(int max) {
        this.max = max;
        change(selected);
        requestLayout();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the value (kept within the picker's range); a value the picker cannot read is ignored.
     */
    public void scrollToValue(String value) {
        if (adapter != null) {
            change(adapter.getPosition(value));
            return;
        }
        try {
            change(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            // not a number: the selection stays
        }
    }

    /**
     * The selected value's text.
     */
    public String getCurrentItem() {
        return text(selected);
    }

    private int low() {
        return adapter != null ? adapter.getMinIndex() : min;
    }

    private int high() {
        return adapter != null ? adapter.getMaxIndex() : max;
    }

    private String text(int i) {
        return adapter != null ? adapter.getValue(i) : String.valueOf(i);
    }

    private void change(int to) {
        int now = Math.max(low(), Math.min(high(), to));
        if (now == selected) {
            return;
        }
        String old = text(selected);
        selected = now;
        invalidate();
        if (listener != null) {
            listener.onValueChange(this, old, text(now));
        }
    }

    private float row() {
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        String longest = adapter != null ? adapter.getTextWithMaximumLength() : String.valueOf(max);
        int w = (int) (paint.measureText(longest + "00")) + getPaddingLeft() + getPaddingRight();
        int h = (int) (row() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int k = -1; k <= 1; k++) {
            int i = selected + k;
            if (i < low() || i > high()) {
                continue;
            }
            paint.setColor(k == 0 ? 0xFF000000 : 0x66000000);
            canvas.drawText(text(i), cx, cy + k * row(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each full row dragged moves the selection by one. With 40-pixel rows, a 90-pixel
                // upward drag gives 2 steps, and lastY keeps the 10-pixel remainder for the next
                // move.
                int steps = (int) ((lastY - event.getY()) / row());
                if (steps != 0) {
                    moved = true;
                    lastY -= steps * row();
                    change(selected + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    float third = getHeight() / 3f;
                    change(selected + (event.getY() < third ? -1 : event.getY() > 2 * third ? 1 : 0));
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
