/*
 * Connects a NewestAdapter.ViewHolder to the views of its item layout. bind looks up each view by
 * id under source, stores it in the matching holder field and attaches click listeners that call
 * back into the holder. unbind clears those fields again. bind has to run before the holder reads
 * any field, and each id-to-field pair here must match the @Bind and @OnClick annotations on the
 * holder.
 */
package com.business.shake.models.newest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.leqtech.musicCustomer.R;

public class NewestAdapter$ViewHolder$$ViewBinder<T extends NewestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a missing
    // view shows up at bind time rather than as a null field later. castView then converts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.item_pic, "field 'mItemPic'");
    holder.mItemPic = finder.castView(view, R.id.item_pic, "field 'mItemPic'");
    view = finder.findRequiredView(source, R.id.item_voice_value, "field 'mItemValue'");
    holder.mItemValue = finder.castView(view, R.id.item_voice_value, "field 'mItemValue'");
    view = finder.findRequiredView(source, R.id.item_head, "field 'mItemHead' and method 'onClickHead'");
    holder.mItemHead = finder.castView(view, R.id.item_head, "field 'mItemHead'");
    // holder is final so the anonymous listener can capture it. The debouncing base class ignores
    // a click that follows another before it has reset, so a double tap does not call onClickHead
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClickHead();
      }
    });
    view = finder.findRequiredView(source, R.id.item_user_name, "field 'mItemName'");
    holder.mItemName = finder.castView(view, R.id.item_user_name, "field 'mItemName'");
    view = finder.findRequiredView(source, R.id.item_music_user, "field 'mItemMusicUser'");
    holder.mItemMusicUser = finder.castView(view, R.id.item_music_user, "field 'mItemMusicUser'");
    view = finder.findRequiredView(source, R.id.music_title, "field 'mMusicTitle'");
    holder.mMusicTitle = finder.castView(view, R.id.music_title, "field 'mMusicTitle'");
    view = finder.findRequiredView(source, R.id.music_other, "field 'mMusicOther'");
    holder.mMusicOther = finder.castView(view, R.id.music_other, "field 'mMusicOther'");
    view = finder.findRequiredView(source, R.id.item_vip, "field 'mItemVip'");
    // mItemVip is declared as a plain View, so no cast is needed.
    holder.mItemVip = view;
    view = finder.findRequiredView(source, R.id.user_tag, "field 'mUserType'");
    holder.mUserType = finder.castView(view, R.id.user_tag, "field 'mUserType'");
    // The row root carries only a click handler and is not kept in any field.
    view = finder.findRequiredView(source, R.id.item_view, "method 'onClickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onClickItem();
      }
    });
  }

  @Override
  public void unbind(T holder) {
    // Clears every field that bind set, so the holder stops referring to the views.
    holder.mItemPic = null;
    holder.mItemValue = null;
    holder.mItemHead = null;
    holder.mItemName = null;
    holder.mItemMusicUser = null;
    holder.mMusicTitle = null;
    holder.mMusicOther = null;
    holder.mItemVip = null;
    holder.mUserType = null;
  }
}
