/*
 * Tab bar that pairs a TabViewGroup of titles with a moveTag indicator one tab wide, slid under
 * the selected tab. The group reports taps to onTabSelected, which animates the indicator and
 * forwards the index to radioListener. setSelect does the same from code by calling the group's
 * selectTab. The indicator width depends on measuredWidth, so onMeasure and setTabs both recompute
 * it.
 */
package com.melvonex.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.melvonex.R2;

import java.util.List;

public class TabSwitchView extends LinearLayout implements TabViewGroup.OnTabSelectedListener {

    private TabViewGroup navGroup;
    int itemWidth;
    private TabViewGroup.OnTabSelectedListener radioListener;
    /**
     * Stays true until a nonzero width is measured, so the first real measure places the indicator
     * directly instead of animating it.
     */
    private boolean firstLayout = true;
    private List<String> titles;
    private int selectedIndex = 0;
    private View moveTag;

    public TabSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R2.Layout.tab_switch_layout, this);
        navGroup = (TabViewGroup) findViewById(R2.Id.order_nav);
        moveTag = findViewById(R2.Id.move_tag);
        navGroup.setOnRadioListener(this);
    }

    int measuredWidth = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        if (titles == null || titles.isEmpty()) {
            return;
        }
        // E.g. a width of 720 and 4 titles give itemWidth 180, and selected index 2 places the
        // indicator at translationX 360.
        itemWidth = measuredWidth / titles.size();

        moveTag.getLayoutParams().width = itemWidth;
        if (firstLayout) {
            ViewHelper.setTranslationX(moveTag, selectedIndex * itemWidth);
            if (measuredWidth != 0) {
                firstLayout = false;
            }
        }
        moveTag.requestLayout();
    }

    public void setSelect(final int index) {
        final int offset = navGroup.selectTab(index);
        selectedIndex = index;
        // Posted so the animation runs after pending layout; offset is the clamped index that
        // selectTab returns.
        moveTag.post(new Runnable() {
            @Override
            public void run() {
                moveTag.animate().translationX(itemWidth * offset).setDuration(200).start();
            }
        });
    }

    public void setTabs(List<String> titles) {
        setTabs(titles, 0);
    }

    public void setTabs(List<String> titles, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.titles = titles;
        navGroup.setTabs(titles);
        if (this.titles == null || this.titles.isEmpty()) {
            moveTag.setVisibility(View.GONE);
        } else {
            moveTag.setVisibility(View.VISIBLE);
            // Before the first measure, measuredWidth is 0, so itemWidth is 0 here and onMeasure
            // sets the real width and position later.
            itemWidth = measuredWidth / this.titles.size();
            moveTag.getLayoutParams().width = itemWidth;
            if (firstLayout) {
                ViewHelper.setTranslationX(moveTag, this.selectedIndex * itemWidth);
                if (measuredWidth != 0) {
                    firstLayout = false;
                }
            }
            // Also fires the group's listener, which reaches onTabSelected and radioListener with
            // this index.
            navGroup.selectTab(this.selectedIndex);
            moveTag.requestLayout();
        }
    }

    @Override
    public void onTabSelected(int index) {
        selectedIndex = index;
        if (radioListener != null) {
            radioListener.onTabSelected(index);
        }
        moveTag.animate().translationX(itemWidth * index).setDuration(200).start();
    }

    public void setOnRadioListener(TabViewGroup.OnTabSelectedListener radioListener) {
        this.radioListener = radioListener;
    }

}
