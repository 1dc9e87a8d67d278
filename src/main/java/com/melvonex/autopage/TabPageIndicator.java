/*
 * Keeps a row of dots in step with a pager: setViewPager registers this view as the pager's page
 * change listener and builds the dots, notifyDataSetChanged rebuilds them from the adapter's real
 * page count, and onPageSelected selects the dot for the new position. Positions from an endlessly
 * repeating adapter are mapped onto the dots by modulo.
 */
package com.melvonex.autopage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of dots, one per real page of a PageAutoBaseAdapter, with the current page's dot selected.
 * Call notifyDataSetChanged after the adapter's pages change.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * The pager must already have its PageAutoBaseAdapter.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Unregisters from the previous pager so its page changes stop moving these dots.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        // Any other adapter type fails this cast with a ClassCastException.
        PageAutoBaseAdapter adapter = (PageAutoBaseAdapter) viewPager.getAdapter();
        int count = adapter.getRealCount();
        // Three density-independent pixels on each side, e.g. 9 px at density 3.0, so neighbouring
        // dots sit 6 dp apart.
        int space = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(adapter.getIconResId());
            dot.setPadding(space, 0, space, 0);
            addView(dot);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        int count = getChildCount();
        // With no dots the modulo below would divide by zero.
        if (count == 0) {
            return;
        }
        // With 4 dots, pager position 1001 selects dot 1.
        int selected = position % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(i == selected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
