/*
 * Draws a horizontally scrolling row of equal-width text tabs, one per page of an attached
 * ViewPager, with a coloured bar under the tab being paged from. setViewPager registers the inner
 * PageListener on the pager and builds the tabs through notifyDataSetChanged. From then on, the
 * pager's scroll callbacks set currentPosition and currentPositionOffset, which onDraw reads to
 * slide the bar. Page selection sets selectedPosition, which updateTabStyles reads to restyle the
 * text. Each callback is passed on to the optional delegate listener after the strip has updated
 * itself. setViewPager must run before notifyDataSetChanged or any tab tap, since both read the
 * pager.
 */
package com.lorvadex.cybermall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip over a ViewPager: one tab per page title, sharing the width; the selected tab gets its
 * own text colour and size and a line under it that follows the paging.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds only the tab TextViews, in page order, so child i is page i; updateTabStyles and
     * onDraw cast and index the children on that basis.
     */
    private final LinearLayout tabsContainer;
    /**
     * A single instance is kept so that setViewPager can remove it from a previous pager before
     * adding it to the new one.
     */
    private final PageListener pageListener = new PageListener();
    /**
     * Paints the indicator bar. It starts in the selected text colour and changes only through
     * setIndicatorColor.
     */
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Optional outside listener; every PageListener callback forwards to it after the strip's own
     * state has been updated.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private ViewPager pager;

    /**
     * tabCount is the adapter's page count at the last rebuild; onDraw uses it to stop the bar
     * from reaching for a tab after the last.
     */
    private int tabCount;
    /**
     * currentPosition and currentPositionOffset (0 up to 1 toward the next page) drive only the
     * bar; selectedPosition is the settled page and drives only the text styles.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    private int textColor = Color.BLACK;
    private int selectedTextColor = Color.parseColor("#f26c18");
    private int textSize;
    /**
     * Both sizes are pixels, because updateTabStyles applies them with COMPLEX_UNIT_PX.
     */
    private int selectedTextSize;
    private int indicatorHeight;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the strip's width, so a few tabs still share
        // the full width. setWillNotDraw(false) is needed because a ViewGroup otherwise skips
        // onDraw, and no bar would be drawn.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        // Both sizes start at 14sp converted to pixels; for example, 42 px at a scaled density of
        // 3.
        textSize = selectedTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        // The 2 dp bar and 12 dp side padding are truncated to whole pixels: at density 1.5 they
        // are 3 px and 18 px.
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        rectPaint.setColor(selectedTextColor);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rejects a pager without an adapter, since notifyDataSetChanged builds the tabs from it.
     * Calling it again with another pager detaches the listener from the old one, so only the
     * latest pager moves the strip.
     */
    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Call after the adapter's pages or titles change. A null title becomes an empty tab rather
     * than being skipped, which keeps the child index equal to the page index. The bar is reset to
     * rest under the pager's current page.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // A tap only sets the pager's page; the restyling and the bar follow through
        // PageListener.onPageSelected.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 splits the container width equally: four tabs in a 1080 px strip
        // get 270 px each.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * If selectedPosition matches no child, every tab keeps the plain style.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
            tab.setTextColor(selected ? selectedTextColor : textColor);
        }
    }

    /**
     * Centres the tab where it can. With a 1080 px strip and a 200 px tab whose left edge is at
     * 1500, scrollX is 1500 - 440 = 1060. Near the start the result goes negative and is clamped
     * to 0. A missing child leaves the scroll unchanged.
     */
    private void scrollToChild(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            scrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before any tab exists, or while currentPosition points past the rebuilt
        // children.
        if (tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Mid-swipe, each edge of the bar is blended linearly toward the next tab. With offset
        // 0.25, a current left edge of 0 and a next left edge of 270, the bar's left edge is 67.5.
        // On the last tab there is no next tab, so the bar stays put.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        int height = getHeight();
        // The bar hugs the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Fires repeatedly during a drag; only the bar follows it, while the text styles wait
            // for onPageSelected.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Snaps the bar onto the chosen page at offset 0 and moves the selected style there.
            selectedPosition = position;
            currentPosition = position;
            currentPositionOffset = 0f;
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The strip scrolls only once paging rests, so the tab row doesn't jump during a
            // swipe.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem());
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Each setter restyles or redraws at once, so it works before or after setViewPager; before
     * any tabs exist, it only stores the value.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        rectPaint.setColor(indicatorColor);
        invalidate();
    }

    /** Size in pixels. */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    /** Size in pixels. */
    public void setSelectedTextSize(int textSizePx) {
        this.selectedTextSize = textSizePx;
        updateTabStyles();
    }

    /** Height in pixels. */
    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }
}
