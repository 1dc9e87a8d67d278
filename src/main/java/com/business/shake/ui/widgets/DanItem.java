/*
 * Holds one scrolling comment bubble: its text, headPic and a lazily inflated view, plus drawing
 * coordinates that DanView assigns and resets.
 */
package com.business.shake.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;

public class DanItem {
    public View view;
    public String headPic;
    public String content;
    /**
     * Integer.MIN_VALUE marks an unplaced item; DanView assigns real coordinates on first draw and
     * writes MIN_VALUE back when the item scrolls off.
     */
    public int posX = Integer.MIN_VALUE;
    public int posY = Integer.MIN_VALUE;

    public void inflate(Context context) {
        // Inflates only once; later calls keep the existing view, so changed content needs
        // bindContent.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dan_item_layout, null);
            ImageView headImage = (ImageView)view.findViewById(R.id.user_head);
            TextView nameView = (TextView)view.findViewById(R.id.user_name);
            nameView.setText(content);
            if (!TextUtils.isEmpty(headPic)) {
                ImageLoader.loadDefaultImage(headImage, TextFormatter.userImageUrl(headPic));
            }
            // Measuring with UNSPECIFIED lets the view take its content size; callers read
            // getMeasuredWidth and getMeasuredHeight for manual layout and for the animation
            // distance.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    /**
     * Needs inflate first, since view is null until then.
     */
    public void bindContent() {
        ImageView headImage = (ImageView)view.findViewById(R.id.user_head);
        TextView nameView = (TextView)view.findViewById(R.id.user_name);
        nameView.setText(content);
        if (!TextUtils.isEmpty(headPic)) {
            ImageLoader.loadDefaultImage(headImage, TextFormatter.userImageUrl(headPic));
        }
    }
}
