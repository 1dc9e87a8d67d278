/*
 * Feeds a sectioned list of bill records: each PayDetails in items is one section whose header
 * shows topdate, and each PayData in its data list is one row. setItems replaces and addItems
 * appends, and both call notifyDataSetChanged so the list redraws. getItemView and
 * getSectionHeaderView reuse a passed convertView through the holder stored in its tag, creating a
 * holder only when none is given. ViewHolder.bindData picks each row's label, avatar, sign and
 * price background from the record's numeric type.
 */
package com.business.shake.recharge.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.business.shake.network.model.PayData;
import com.business.shake.network.model.PayDetails;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.handmark.pulltorefresh.library.sectionview.SectionedBaseAdapter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends SectionedBaseAdapter {
    private Activity activity;

    /**
     * One entry per section, in the order given; callers' lists are copied in with addAll, so
     * later changes to a caller's list appear only after setItems or addItems is called again.
     */
    private List<PayDetails> items;

    public BillAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    /**
     * Replaces every section; null clears the list and leaves an empty bill view.
     */
    public void setItems(List<PayDetails> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends sections after the existing ones; null adds nothing but still refreshes the list.
     */
    public void addItems(List<PayDetails> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    /**
     * Each PayDetails is one section, so three entries give three headers.
     */
    @Override
    public int getSectionCount() {
        return items.size();
    }

    /**
     * section must be a valid index into items. A section whose data is null throws
     * NullPointerException here.
     */
    @Override
    public int getCountForSection(int section) {
        return items.get(section).data.size();
    }

    /**
     * A passed convertView must carry a ViewHolder in its tag; that holder is reused and rebound,
     * so the row shows only what bindData writes over the previous record.
     */
    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(activity);
            holder.rootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // section indexes items and position indexes that section's data list, the same list
        // getCountForSection counted.
        final PayData item = items.get(section).data.get(position);
        holder.bindData(item);
        return holder.rootView;
    }

    /**
     * Recycles like getItemView, but the tag of a reused view must hold a HeaderHolder.
     */
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup viewGroup) {
        HeaderHolder holder = null;
        if (convertView == null) {
            holder = new HeaderHolder(activity);
            holder.rootView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        holder.bindDetails(items.get(section));
        return holder.rootView;
    }

    public class ViewHolder extends BaseItemHolder {
        @Bind(R.id.user_head)
        ImageView mUserHead;
        @Bind(R.id.user_name)
        TextView mUserName;
        @Bind(R.id.user_price)
        TextView mUserPrice;

        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        /**
         * Types 1 and 4 label the row with the record's own user (users), and 2 and 3 with the
         * other party (getusers); incoming types 1 and 2 get a + prefix and bill_button_bg_01,
         * outgoing 3 and 4 a - prefix and bill_button_bg_02.
         */
        public void bindData(PayData data) {
            int type = 1;
            // A type that is null or not an integer, such as "abc", makes parseInt throw and falls
            // back to 1, so the row is shown as a recharge.
            try {
                type = Integer.parseInt(data.type);
            } catch (Exception e) {
                type = 1;
            }
            // Used only by cases 1 and 4; it stays null when users is null, and those cases then
            // show their fixed labels instead.
            String truncatedName = null;
            if (data.users != null) {
                truncatedName = truncateName(data.users.username);
            }
            // A type outside 1 to 4 matches no case, so a recycled row keeps the name, avatar and
            // price of the record it showed before.
            switch (type) {
                case 1:
                    if (data.users != null) {
                        // A username of "Alexander" is cut to "Alexa", which is followed by the
                        // recharge suffix.
                        mUserName.setText(String.format("%s-充值", truncatedName));
                        ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(data.users.headpic));
                    } else {
                        mUserName.setText("充值");
                        ImageLoader.loadDefaultImage(mUserHead, "");
                    }
                    // money is inserted unchanged, so a money of 50 reads "+50NB"; no number
                    // formatting is applied.
                    mUserPrice.setText(String.format("+%sNB", data.money));
                    mUserPrice.setBackgroundResource(R.drawable.bill_button_bg_01);
                    break;
                case 2:
                    // Received rewards name the sender from getusers, not users, and cut the name
                    // to five characters as case 1 does.
                    if (data.getusers != null) {
                        mUserName.setText(String.format("收到%s的打赏", truncateName(data.getusers.username)));
                        ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(data.getusers.headpic));
                    } else {
                        mUserName.setText("收到打赏");
                        ImageLoader.loadDefaultImage(mUserHead, "");
                    }
                    mUserPrice.setText(String.format("+%sNB", data.money));
                    mUserPrice.setBackgroundResource(R.drawable.bill_button_bg_01);
                    break;
                case 3:
                    if (data.getusers != null) {
                        mUserName.setText(String.format("打赏%s", truncateName(data.getusers.username)));
                        ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(data.getusers.headpic));
                    } else {
                        mUserName.setText("打赏别人");
                        ImageLoader.loadDefaultImage(mUserHead, "");
                    }
                    mUserPrice.setText(String.format("-%sNB", data.money));
                    mUserPrice.setBackgroundResource(R.drawable.bill_button_bg_02);
                    break;
                case 4:
                    if (data.users != null) {
                        mUserName.setText(String.format("%s-提现", truncatedName));
                        ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(data.users.headpic));
                    } else {
                        mUserName.setText("提现");
                        ImageLoader.loadDefaultImage(mUserHead, "");
                    }
                    mUserPrice.setText(String.format("-%sNB", data.money));
                    mUserPrice.setBackgroundResource(R.drawable.bill_button_bg_02);
                    break;
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.bill_item_layout;
        }
    }

    /**
     * Section header holder whose only view is the title, filled by bindDetails with the section's
     * topdate text.
     */
    public class HeaderHolder extends BaseItemHolder {

        @Bind(R.id.title)
        TextView mTitle;

        public HeaderHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        public void bindDetails(PayDetails details) {
            mTitle.setText(details.topdate);
        }

        @Override
        public int getLayoutId() {
            return R.layout.bill_header_item_layout;
        }
    }

    /**
     * Keeps at most the first five chars: "Alexander" becomes "Alexa", "Bob" stays "Bob", and null
     * or empty becomes "".
     */
    public String truncateName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        name = name.substring(0, Math.min(5, name.length()));
        return name;
    }

}
