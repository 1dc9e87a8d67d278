package com.melvonex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One row of a BaseItemAdapter. The constructor inflates getLayoutId() into rootView, so
 * subclasses can bind their views right after super(context).
 */
public abstract class BaseItemHolder<T> {
    public View rootView;
    protected Context context;

    public BaseItemHolder(Context context) {
        this.context = context;
        // No parent is known yet; the list gives the row its layout params when it is added.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    public abstract int getLayoutId();
}
