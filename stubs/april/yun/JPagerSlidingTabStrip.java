// Stand-in for JPagerSlidingTabStrip (april.yun): a row of tabs that follows a ViewPager and selects
// its pages, styled through its delegate's setters.
package april.yun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class JPagerSlidingTabStrip extends LinearLayout {
    private final TabStyleDelegate style = new TabStyleDelegate();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPager.OnPageChangeListener follower = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, offset, offsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    };
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    private int[][] icons = new int[0][];
    private int selected;

    public JPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public TabStyleDelegate getTabStyleDelegate() {
        return style;
    }

    /**
     * Tabs with these titles and no pager: a tap selects the tab and calls the page-change listener's
     * onPageSelected with its position.
     */
    public void bindTitles(String[] titles) {
        unbind();
        build(titles);
    }

    /**
     * Tabs with the pager's page titles: a tap shows that page, and the tabs follow the pager.
     */
    public void bindViewPager(ViewPager viewPager) {
        unbind();
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        build(titles);
        viewPager.addOnPageChangeListener(follower);
        select(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Tab icons as drawable resources: row 0 has each tab's icon, row 1 (if given) its icon while
     * selected; 0 is no icon.
     */
    public void coifigTabIcons(int[][] icons) {
        this.icons = icons;
        restyle();
    }

    private void unbind() {
        if (pager != null) {
            pager.removeOnPageChangeListener(follower);
            pager = null;
        }
    }

    private void build(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (pager != null) {
                    pager.setCurrentItem(position);
                } else {
                    follower.onPageSelected(position);
                }
            });
            addView(tab);
        }
        selected = Math.max(0, Math.min(selected, titles.length - 1));
        restyle();
    }

    private void select(int position) {
        selected = position;
        restyle();
    }

    private void restyle() {
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(style.backgroundColor);
        frame.setCornerRadius(style.cornerRadius);
        frame.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), style.frameColor);
        setBackground(frame);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == selected;
            LayoutParams lp = new LayoutParams(style.expand ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, style.expand ? 1f : 0f);
            tab.setLayoutParams(lp);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
            tab.setTextColor(on ? style.selectedTextColor : style.textColor);
            GradientDrawable fill = null;
            if (on) {
                fill = new GradientDrawable();
                fill.setColor(style.indicatorColor);
                fill.setCornerRadius(style.cornerRadius);
            }
            tab.setBackground(fill);
            int icon = icon(on ? 1 : 0, i);
            tab.setCompoundDrawablesWithIntrinsicBounds(icon != 0 ? icon : icon(0, i), 0, 0, 0);
        }
        invalidate();
    }

    private int icon(int row, int tab) {
        return !style.notDrawIcon && row < icons.length && tab < icons[row].length ? icons[row][tab] : 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (style.dividerWidth <= 0) {
            return;
        }
        paint.setColor(style.dividerColor);
        paint.setStrokeWidth(style.dividerWidth);
        for (int i = 1; i < getChildCount(); i++) {
            float x = getChildAt(i).getLeft();
            canvas.drawLine(x, getHeight() * 0.2f, x, getHeight() * 0.8f, paint);
        }
    }

    /**
     * The strip's style (the library's april.yun.other.JTabStyleDelegate); each setter restyles the tabs
     * and returns the delegate for chaining.
     */
    public class TabStyleDelegate {
        int dividerColor;
        int indicatorHeight;
        int frameColor = 0xFFCCCCCC;
        int indicatorColor = 0xFF3F51B5;
        int cornerRadius;
        int dividerWidth;
        boolean notDrawIcon;
        int backgroundColor;
        int textSize = 40;
        boolean expand;
        int selectedTextColor = 0xFFFFFFFF;
        int textColor = 0xFF000000;

        /** Divider colour. */
        public TabStyleDelegate setDividerColor(int color) {
            dividerColor = color;
            return done();
        }

        /** Height of the selected tab's indicator in px; the stand-in fills the whole tab at any height. */
        public TabStyleDelegate setIndicatorHeight(int px) {
            indicatorHeight = px;
            return done();
        }

        /** Frame colour. */
        public TabStyleDelegate setFrameColor(int color) {
            frameColor = color;
            return done();
        }

        /** Fill colour of the selected tab. */
        public TabStyleDelegate setIndicatorColor(int color) {
            indicatorColor = color;
            return done();
        }

        /** Corner radius of the frame and the selected tab in px. */
        public TabStyleDelegate setCornerRadio(int px) {
            cornerRadius = px;
            return done();
        }

        /** Divider width in px; 0 draws no dividers. */
        public TabStyleDelegate setDividerWidth(int px) {
            dividerWidth = px;
            return done();
        }

        /** Whether the tab icons are left out. */
        public TabStyleDelegate setNotDrawIcon(boolean notDraw) {
            notDrawIcon = notDraw;
            return done();
        }

        /** Background colour. */
        public TabStyleDelegate setBackgroundColor(int color) {
            backgroundColor = color;
            return done();
        }

        /** Text size in px. */
        public TabStyleDelegate setTabTextSize(int px) {
            textSize = px;
            return done();
        }

        /** Whether the tabs share the strip's width equally. */
        public TabStyleDelegate setShouldExpand(boolean share) {
            expand = share;
            return done();
        }

        /** Text colours of the selected tab and of the others. */
        public TabStyleDelegate setTextColor(int selectedColor, int color) {
            selectedTextColor = selectedColor;
            textColor = color;
            return done();
        }

        private TabStyleDelegate done() {
            restyle();
            return this;
        }
    }
}
