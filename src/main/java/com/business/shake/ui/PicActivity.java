/*
 * Full-width picture viewer. start passes a title and an image path as extras. onCreate shows the
 * title, sets a placeholder through ImageLoader, then loads the same path as a bitmap with Glide.
 * When the bitmap arrives, the view is sized to the screen width, and its height is scaled to keep
 * the image's aspect ratio.
 */
package com.business.shake.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.shake.base.BaseActivity;
import com.business.shake.util.ImageLoader;
import com.leqtech.musicCustomer.R;

/**
 * 图片展示页
 */

public class PicActivity extends BaseActivity {
    @Bind(R.id.nav_title)
    TextView mTitleView;
    @Bind(R.id.content_pic)
    ImageView mPic;
    /**
     * Set once in onCreate and read later by the Glide callback to size the view.
     */
    int screenWidth = 0;


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_activity_layout);
        ButterKnife.bind(this);
        screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        mTitleView.setText(getIntent().getStringExtra("title"));
        ImageLoader.loadPlaceholderImage(mPic, getIntent().getStringExtra("path"));

        // 按屏幕宽度等比缩放图片
        Glide.with(this)
                .load(getIntent().getStringExtra("path"))
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                        // The callback can arrive after the views are unbound, while the activity
                        // is closing, or with a recycled bitmap, and any of these skips the
                        // update.
                        if (mPic == null || isFinishing() || resource == null || resource.isRecycled()) {
                            return;
                        }
                        // The cast requires the picture view's parent to be a LinearLayout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPic.getLayoutParams();
                        layoutParams.width = screenWidth;
                        int imageWidth = resource.getWidth();
                        // Multiplying before dividing keeps integer precision: a 600x400 image on
                        // a 1080-pixel screen gets height 400*1080/600 = 720.
                        layoutParams.height = resource.getHeight() * screenWidth / imageWidth;
                        mPic.requestLayout();
                        mPic.setImageBitmap(resource);
                    }
                });
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    public static void start(Context context, String title, String path) {
        context.startActivity(new Intent(context, PicActivity.class).putExtra("title", title).putExtra("path", path));
    }
}
