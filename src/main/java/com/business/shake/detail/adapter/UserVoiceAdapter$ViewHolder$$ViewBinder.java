/*
 * Wires the views of a voice row's layout into the fields of UserVoiceAdapter.ViewHolder and sends
 * taps on the whole item view to onClickItem. bind looks up each required id in source through the
 * finder and casts it to the field's type; unbind clears those fields again.
 */
package com.business.shake.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class UserVoiceAdapter$ViewHolder$$ViewBinder<T extends UserVoiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mItemPic = finder.castView(finder.findRequiredView(source, R.id.item_pic, "field 'mItemPic'"), R.id.item_pic, "field 'mItemPic'");
        target.mItemValue = finder.castView(finder.findRequiredView(source, R.id.item_voice_value, "field 'mItemValue'"), R.id.item_voice_value, "field 'mItemValue'");
        target.mItemHead = finder.castView(finder.findRequiredView(source, R.id.item_head, "field 'mItemHead'"), R.id.item_head, "field 'mItemHead'");
        target.mItemName = finder.castView(finder.findRequiredView(source, R.id.item_user_name, "field 'mItemName'"), R.id.item_user_name, "field 'mItemName'");
        target.mItemMusicUser = finder.castView(finder.findRequiredView(source, R.id.item_music_user, "field 'mItemMusicUser'"), R.id.item_music_user, "field 'mItemMusicUser'");
        target.mMusicTitle = finder.castView(finder.findRequiredView(source, R.id.music_title, "field 'mMusicTitle'"), R.id.music_title, "field 'mMusicTitle'");
        target.mMusicOther = finder.castView(finder.findRequiredView(source, R.id.music_other, "field 'mMusicOther'"), R.id.music_other, "field 'mMusicOther'");
        // mItemVip is a plain View, so it is stored without a cast.
        target.mItemVip = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVip'");
        target.mUserType = finder.castView(finder.findRequiredView(source, R.id.user_tag, "field 'mUserType'"), R.id.user_tag, "field 'mUserType'");
        // item_view has no field; only its debounced click listener is attached.
        view = finder.findRequiredView(source, R.id.item_view, "method 'onClickItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem();
            }
        });
    }

    /**
     * Nulls the nine fields set in bind; the click listener stays on item_view.
     */
    @Override
    public void unbind(T target) {
        target.mItemPic = null;
        target.mItemValue = null;
        target.mItemHead = null;
        target.mItemName = null;
        target.mItemMusicUser = null;
        target.mMusicTitle = null;
        target.mMusicOther = null;
        target.mItemVip = null;
        target.mUserType = null;
    }
}
