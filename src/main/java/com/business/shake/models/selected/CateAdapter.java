/*
 * Shows a list of Categorys as items with a name and a rotating icon; tapping an item opens
 * CateActivity for that category. BaseItemAdapter calls createViewHolder and bindViewHolder, and
 * these forward to onCreateViewHolder and onBindViewHolder. Each holder keeps the Categorys it was
 * last bound to, so its click handler knows what to open.
 */
package com.business.shake.models.selected;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.network.model.Categorys;
import com.business.shake.ui.CateActivity;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class CateAdapter extends BaseItemAdapter<Categorys, CateAdapter.ViewHolder> {

    /**
     * Used to build holders, to look up icon resources and to start CateActivity.
     */
    private Activity activity;

    public CateAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int type, ViewGroup parent) {
        return onCreateViewHolder(type, parent);
    }

    public ViewHolder onCreateViewHolder(int type, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads from BaseItemAdapter's items list, so position must be within its bounds.
        holder.bind(items.get(position), position);
    }

    public class ViewHolder extends BaseItemHolder {

        @Bind(R.id.item_icon)
        ImageView mIcon;
        @Bind(R.id.item_name)
        TextView mName;
        @Bind(R.id.content_group)
        LinearLayout mContentGroup;

        private Categorys category;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.topic_cate_item_layout;
        }

        public void bind(Categorys info, int position) {
            this.category = info;
            // three columns: left, centre and right aligned
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentGroup.getLayoutParams();
            // For example, position 4 gives 4 % 3 = 1, so the group is centred.
            int p = position % 3;
            lp.gravity = p == 0 ? Gravity.LEFT : p == 1 ? Gravity.CENTER : Gravity.RIGHT;
            // Changing the params object in place does not lay the view out again, so a new layout
            // is requested.
            mContentGroup.requestLayout();

            mName.setText(info.name);
            // Icons cycle through six mipmap resources by position: position 7 loads ic_cate_1 and
            // position 12 loads ic_cate_0.
            int iconId = activity.getResources().getIdentifier("ic_cate_" + position % 6, "mipmap",
                    activity.getPackageName());
            mIcon.setImageResource(iconId);
        }

        @OnClick(R.id.content_group)
        public void onClickItem() {
            // category is null only before the first bind, so a tap at that point does nothing.
            if (category != null) {
                CateActivity.start(activity, category.name, category.id);
            }
        }
    }
}
