/*
 * Supplies topic rows to the list in TopicFragment: getCount reports ten rows, each built as a
 * TopicItemHolder that inflates the topic item layout. bindViewHolder sets nothing on the holder,
 * so each row shows its layout as inflated.
 */
package com.business.shake.models.topic;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class TopicAdapter extends BaseItemAdapter<Object, TopicAdapter.TopicItemHolder> {

    private Activity activity;

    /**
     * The Activity is kept to build holders. createViewHolder ignores position and parent.
     */
    public TopicAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A constant count that does not depend on any data, so TopicFragment.hasData sees a
        // non-empty adapter as soon as it exists.
        return 10;
    }


    @Override
    public TopicItemHolder createViewHolder(int position, ViewGroup parent) {
        return new TopicItemHolder(activity);
    }

    @Override
    public void bindViewHolder(TopicItemHolder holder, int position) {

    }

    public class TopicItemHolder extends BaseItemHolder {

        public TopicItemHolder(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.topic_item_layout;
        }

    }
}
