// Stand-in for PageIndicatorView (com.rd): a row of dots, one per page, marking the selected page and
// following a ViewPager.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPager.OnPageChangeListener follower = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };
    private ViewPager pager;
    private int count;
    private int selection;

    /**
     * XML attributes are ignored: dot radius, spacing and both colours are fixed, and selection
     * changes are not animated as in the real view.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        setSelection(selection);
        requestLayout();
    }

    public int getSelection() {
        return selection;
    }

    /**
     * Marks this page's dot (kept within the dots).
     */
    public void setSelection(int position) {
        selection = Math.max(0, Math.min(count - 1, position));
        invalidate();
    }

    /**
     * Same as setSelection here; in the real view, setSelected skips the animation that
     * setSelection runs.
     */
    public void setSelected(int position) {
        setSelection(position);
    }

    /**
     * Follows the pager: its page count when none is set, and its selected page.
     */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(follower);
        }
        pager = viewPager;
        if (count == 0 && viewPager.getAdapter() != null) {
            setCount(viewPager.getAdapter().getCount());
        }
        viewPager.addOnPageChangeListener(follower);
        setSelection(viewPager.getCurrentItem());
    }

    private float radius() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = (int) (count * radius() * 4) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius() * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float start = (getWidth() - count * r * 4) / 2f + r * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? 0xFF1777E7 : 0x661777E7);
            canvas.drawCircle(start + i * r * 4, getHeight() / 2f, r, paint);
        }
    }
}
