package com.melvonex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvonex.listload.ListDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are BaseItemHolders. A new row gets its holder from createViewHolder
 * and keeps it in the root view's tag; a recycled row reuses that holder.
 */
public abstract class BaseItemAdapter<T, H extends BaseItemHolder> extends BaseAdapter implements ListDataListener<T> {
    protected List<T> items = new ArrayList<>();

    public abstract H createViewHolder(int viewType, ViewGroup parent);

    public abstract void bindViewHolder(H holder, int position);

    /**
     * Replaces all rows with a copy of result; null empties the list.
     */
    @Override
    public void setItems(List<T> result) {
        items.clear();
        if (result != null) {
            items.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<T> result) {
        if (result != null) {
            items.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            holder = createViewHolder(getItemViewType(position), parent);
            holder.rootView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return holder.rootView;
    }
}
