/*
 * Feeds a list of ADMode ads to an auto-paging banner built on PageAutoBaseAdapter and opens a
 * screen when an ad image is tapped. setAds replaces the list and notifies the base adapter, which
 * asks getRealCount for the page count. createView builds a ViewHolder and tags its root view with
 * it, and bindView reads that tag back to bind the ad at the given position. The holder loads the
 * ad picture and, on a click, picks the target activity from the ad's id and the bound position.
 */
package com.business.shake.models.selected;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.ADMode;
import com.business.shake.ui.PicActivity;
import com.business.shake.ui.WebActivity;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.autopage.PageAutoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopPagerAdapter extends PageAutoBaseAdapter {

    /**
     * The adapter's own list: setAds copies into it, so later changes to the caller's list do not
     * reach the pager.
     */
    private List<ADMode> ads = new ArrayList<>();

    public TopPagerAdapter(Context context) {
        super(context);
    }

    public void setAds(List<ADMode> ads) {
        // A null argument leaves the list empty rather than failing, so getRealCount becomes 0.
        this.ads.clear();
        if (ads != null) {
            this.ads.addAll(ads);
        }
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int position) {
        ViewHolder holder = new ViewHolder(context);
        // The tag is how bindView gets the holder back from a view, so bindView works only on
        // views made by createView.
        holder.rootView.setTag(holder);
        return holder.rootView;
    }

    @Override
    protected void bindView(View convertView, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // position indexes ads directly and must be below getRealCount, or ads.get throws
        // IndexOutOfBoundsException.
        holder.bind(ads.get(position), position);
    }


    @Override
    public int getIconResId() {
        return R.drawable.indicator_selector;
    }

    @Override
    protected int getRealCount() {
        return ads.size();
    }

    public class ViewHolder extends com.melvonex.adapter.BaseItemHolder {

        @Bind(R.id.image)
        ImageView mImage;

        /**
         * Both are set by bind and read by onClickImage, so a click before the first bind would
         * find ad null.
         */
        private ADMode ad;
        private int position;

        public ViewHolder(Context context) {
            super(context);
            // rootView is set by the super constructor, so binding has to come after it.
            ButterKnife.bind(this, rootView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.topic_top_pager_item_layout;
        }

        public void bind(ADMode ad, int position) {
            this.ad = ad;
            this.position = position;
            // The ad's pic value goes through TextFormatter.advertImageUrl before ImageLoader
            // loads it into mImage.
            ImageLoader.loadPlaceholderImage(mImage, TextFormatter.advertImageUrl(this.ad.pic));

        }

        @OnClick(R.id.image)
        public void onClickImage() {
            // Dispatch is on ad.id: a null or empty id does nothing. Ids "1" and "2" open
            // PicActivity with ad.name and the formatted ad.url, and any other id opens one of two
            // activities chosen by position. Example: id "5" bound at position 0 opens
            // WebActivity, and the same id at position 2 opens MineActivity.
            String action_id = ad.id;
            if (!TextUtils.isEmpty(action_id)) {
                switch (action_id) {
                    case "1":
                        PicActivity.start(context, ad.name, TextFormatter.advertImageUrl(ad.url));
                        break;
                    case "2":
                        PicActivity.start(context, ad.name, TextFormatter.advertImageUrl(ad.url));
                        break;
                    default:
                        // position is the value passed to the last bind call, so the page slot,
                        // not the ad's content, picks between MineActivity with id extra "11" and
                        // WebActivity with a fixed url and title.
                        if (position == 2) {
                            context.startActivity(new Intent(context, MineActivity.class)
                                    .putExtra("id", "11"));

                        } else {
                            context.startActivity(new Intent(context, WebActivity.class)
                                    .putExtra("url", "http://v.sj.360.cn/pc/list?channel_id=0&notad=1&nav=1&dl=vh5_chandou")
                                    .putExtra("title", "\u5feb\u89c6\u9891"));
                        }
                        break;
                }

            }
        }
    }
}
