// Stand-in for the pull-to-refresh library's com.handmark.pulltorefresh.library.sectionview.SectionHeaderView: the app's
// load-more list for a SectionedBaseAdapter, drawing the current section's header pinned at the top unless
// setPinHeaders(false).
package com.handmark.pulltorefresh.library.sectionview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.melvonex.listload.AutoLoadListView;

public class SectionHeaderView extends AutoLoadListView {
    private boolean pinHeaders = true;
    private View pinnedHeader;

    public SectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinHeaders(boolean pinHeaders) {
        this.pinHeaders = pinHeaders;
        invalidate();
    }

    /** Ends a load-more, so the list may ask for the next page. */
    public void onLoadFinished() {
        finishLoading();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!pinHeaders || !(adapter instanceof SectionedBaseAdapter) || getChildCount() == 0) {
            return;
        }
        SectionedBaseAdapter sections = (SectionedBaseAdapter) adapter;
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= sections.getCount()) {
            return;
        }
        int section = sections.getSectionForPosition(first);
        pinnedHeader = sections.getSectionHeaderView(section, pinnedHeader, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedHeader.layout(0, 0, width, pinnedHeader.getMeasuredHeight());
        int offset = 0;
        int next = first + 1;
        if (next < sections.getCount() && sections.isSectionHeader(next) && getChildCount() > 1) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < pinnedHeader.getMeasuredHeight()) {
                offset = nextTop - pinnedHeader.getMeasuredHeight();
            }
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(save);
    }
}
