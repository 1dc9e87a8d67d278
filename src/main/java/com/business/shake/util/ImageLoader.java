package com.business.shake.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.leqtech.musicCustomer.R;

/**
 * Loads remote images into views through Glide.
 */
public class ImageLoader {

    /**
     * For avatars: img_default shows while loading, and for "" or a failed load.
     */
    public static void loadDefaultImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .into(view);
    }

    /**
     * For pictures: default_pic_bg shows while loading, and for "" or a failed load. The picture
     * is set as a plain bitmap, which CropImageView reads back when it crops.
     */
    public static void loadPlaceholderImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.default_pic_bg)
                .error(R.drawable.default_pic_bg)
                .into(view);
    }
}
