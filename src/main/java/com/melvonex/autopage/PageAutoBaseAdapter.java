package com.melvonex.autopage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter that repeats its pages without end, so an AutoScrollViewPager can keep moving
 * forward and a pager can start in the middle. Subclasses work with real positions only,
 * 0..getRealCount()-1.
 */
public abstract class PageAutoBaseAdapter extends PagerAdapter {

    protected Context context;

    public PageAutoBaseAdapter(Context context) {
        this.context = context;
    }

    protected abstract View createView(int position);

    protected abstract void bindView(View convertView, int position);

    /**
     * Drawable for one indicator dot; its selected state marks the current page.
     */
    public abstract int getIconResId();

    protected abstract int getRealCount();

    /**
     * 0 while there are no pages, and one page when there is only one; more pages repeat.
     */
    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount > 1 ? Integer.MAX_VALUE : realCount;
    }

    private int getRealPosition(int position) {
        return position % getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        View view = createView(realPosition);
        bindView(view, realPosition);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt after notifyDataSetChanged, because the data behind every position may
     * have changed.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
