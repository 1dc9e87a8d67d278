/*
 * Row of tab items built from a title list, each inflated from a layout, given the id TAB_ID_BASE
 * plus its index and placed side by side at equal width. Clicks map the id back to an index and
 * call selectTab, which restyles every item and notifies the listener. The selected item gets 16sp
 * text and a visible tag, and the others get 14sp with the tag hidden. It also gives TabView the
 * scroll helpers clampScroll and getScrollXForTab, which are based on viewWidth saved in
 * onMeasure.
 */
package com.melvonex.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvonex.R2;

import java.util.ArrayList;
import java.util.List;

public class TabViewGroup extends LinearLayout implements View.OnClickListener {
    /**
     * Ids start here so onClick can recover the index as the id minus this base.
     */
    public static final int TAB_ID_BASE = 1002030;
    private List<View> tabViews = new ArrayList<>();
    private int selectedIndex = 0;
    private OnTabSelectedListener listener;
    private int viewWidth = 0;

    public TabViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabs(List<String> items) {
        removeAllViews();
        tabViews.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                View parent = inflate(getContext(), R2.Layout.tab_switch_item_2_layout, null);
                FrameLayout childAt = (FrameLayout) parent;
                TextView textView = (TextView) childAt.getChildAt(0);
                tabViews.add(parent);
                textView.setText(items.get(i));
                // Uses the current selectedIndex; selectTab restyles the items afterwards.
                textView.setTextSize(selectedIndex == i ? 16 : 14);
                textView.setTextColor(Color.WHITE);
                parent.setId(TAB_ID_BASE + i);
                parent.setOnClickListener(this);
                parent.setSelected(i == 0);
                addView(parent);
            }
        }
    }

    public int getTabOffset(int index) {
        return (getWidth() / tabViews.size()) * index;
    }

    /**
     * Centres the tab in a viewWidth window, then clamps it to the range 0 to
     * getWidth()-viewWidth. E.g. with width and viewWidth both 1200 and 4 tabs, tab 2 gives 600 -
     * 600 + 150 = 150, which puts the right edge past 1200, so the result becomes 0.
     */
    public int getScrollXForTab(int index) {
        int tabWidth = getWidth() / tabViews.size();
        int itemLeft = tabWidth * index;
        int includeSpaceToScrollX = 0;
        if (viewWidth == 0) {
            return includeSpaceToScrollX;
        }
        includeSpaceToScrollX = includeSpaceToScrollX - viewWidth / 2;
        int itemWidth = getWidth() / tabViews.size();
        // scrollX偏移量到控件左边的距离
        int scrollEdgeStart = itemLeft + includeSpaceToScrollX;
        // 满足要滚到的位置
        int alignCenterScrollX = scrollEdgeStart + itemWidth / 2;
        // 滚动在允许范围内
        if (alignCenterScrollX < 0) {
            alignCenterScrollX = 0;
        } else if (alignCenterScrollX + viewWidth > getWidth()) {
            alignCenterScrollX = getWidth() - viewWidth;
        }
        return alignCenterScrollX;
    }

    /**
     * Keeps the visible window inside the row: a value below 0 becomes 0, and a window ending past
     * getWidth() is pulled back to end there.
     */
    public int clampScroll(int newScollX) {
        if (newScollX < 0) {
            newScollX = 0;
        } else if (newScollX + viewWidth > getWidth()) {
            newScollX = getWidth() - viewWidth;
        }
        return newScollX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width offered by the parent, kept as the visible window width for the scroll
        // helpers.
        this.viewWidth = width;
        int spaceWidth = width * 10 / 48;
        int itemWidth = (width) / tabViews.size();
        for (View view : tabViews) {
            view.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // Each tab gets exactly width / count, so the row can be slightly narrower than offered:
        // 1000 across 3 tabs gives 333 each and 999 in total.
        setMeasuredDimension(tabViews.size() * itemWidth, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The items are then placed again in equal slots across the actual width, replacing the
        // positions LinearLayout gave them.
        super.onLayout(changed, l, t, r, b);
        if (tabViews.size() > 0) {
            int itemWidth = getWidth() / tabViews.size();
            for (int i = 0; i < tabViews.size(); i++) {
                View view = tabViews.get(i);
                view.layout(i * itemWidth, 0, (i + 1) * itemWidth, getHeight());
            }
        }
    }

    public int selectTab(int index) {
        int selected;
        // Out-of-range indexes are clamped: -1 selects 0, and 7 with 4 tabs selects 3; the clamped
        // index is what is returned.
        if (index < 0) {
            selected = 0;
        } else if (index >= tabViews.size()) {
            selected = tabViews.size() - 1;
        } else {
            selected = index;
        }
        selectedIndex = selected;
        for (int i = 0; i < tabViews.size(); i++) {
            TextView textView = (TextView) tabViews.get(i).findViewById(R2.Id.text);
            textView.setTextSize(selectedIndex == i ? 16 : 14);
            textView.setTextColor(Color.WHITE);
            View tag = tabViews.get(i).findViewById(R2.Id.tag);
            tag.setVisibility(selectedIndex == i ? VISIBLE : INVISIBLE);
        }
        // the listener gets the index as requested, not the clamped one
        if (listener != null) {
            listener.onTabSelected(index);
        }
        return selected;
    }

    public void setOnRadioListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int index = id - TAB_ID_BASE;
        // Ignores views whose id falls outside the current tab range.
        if (index >= 0 && index < tabViews.size()) {
            selectTab(index);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

    }

}
