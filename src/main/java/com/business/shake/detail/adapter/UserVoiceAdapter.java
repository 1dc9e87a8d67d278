/*
 * Lists the voices published by one user, and every row repeats that same user's avatar, name, tag
 * and value label. getCount and bindViewHolder both index userInfo.voices directly, and each
 * ViewHolder combines one voice with the adapter's userInfo. Tapping a row opens
 * VoiceDetailActivity for that voice's id.
 */
package com.business.shake.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.network.model.UserInfo;
import com.business.shake.network.model.Voices;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class UserVoiceAdapter extends BaseItemAdapter<Voices, UserVoiceAdapter.ViewHolder> {

    /**
     * While this or its voices list is null, getCount reports 0.
     */
    private UserInfo userInfo;
    private UserDetailAdapter listView;

    private void setListView(UserDetailAdapter listView) {
        this.listView = listView;
    }

    private Activity activity;

    public UserVoiceAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        // A single row type, so every position gets the same holder.
        return new ViewHolder(activity);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // Unlike the comment list there is no header, so position 0 is the first voice.
        Voices voice = userInfo.voices.get(position);
        holder.bindVoice(voice);
    }

    @Override
    public int getCount() {
        int count = 0;

        if (userInfo != null && userInfo.voices != null)
            count = userInfo.voices.size();

        return count;
    }


    public class ViewHolder extends BaseItemHolder {


        /**
         * The last bound voice; onClickItem reads its id.
         */
        private Voices voice;

        @Override
        public int getLayoutId() {
            return R.layout.newest_item_layout;
        }

        @Bind(R.id.item_pic)
        ImageView mItemPic;
        @Bind(R.id.item_voice_value)
        TextView mItemValue;
        @Bind(R.id.item_head)
        ImageView mItemHead;
        @Bind(R.id.item_user_name)
        TextView mItemName;
        @Bind(R.id.item_music_user)
        TextView mItemMusicUser;
        @Bind(R.id.music_title)
        TextView mMusicTitle;
        @Bind(R.id.music_other)
        TextView mMusicOther;
        @Bind(R.id.item_vip)
        View mItemVip;
        @Bind(R.id.user_tag)
        TextView mUserType;

        public ViewHolder(Context context) {
            super(context);

            ButterKnife.bind(this, rootView);
        }

        /**
         * The owner block comes from the adapter's userInfo, not from the voice, so every row
         * shows the same person; with no userInfo the row falls back to "匿名" (anonymous). Missing
         * values here use GONE, so the hidden views take no space.
         */
        public void bindVoice(Voices voice) {
            this.voice = voice;
            ImageLoader.loadPlaceholderImage(mItemPic, TextFormatter.voiceUrl(this.voice.pic));
            if (userInfo != null) {
                mItemValue.setVisibility(View.VISIBLE);
                ImageLoader.loadDefaultImage(mItemHead, TextFormatter.userImageUrl(userInfo.headpic));
                mItemName.setText(userInfo.username);
                mUserType.setText(userInfo.types_id);

                // The badge is shown only for VIP users; VIP users get the "声价" value label and
                // others get "财力值", and the label is removed when money is empty.
                mItemVip.setVisibility(userInfo.isVIP() ? View.VISIBLE : View.GONE);
                if (userInfo.isVIP()) {
                    if (TextUtils.isEmpty(userInfo.money)) {
                        mItemValue.setVisibility(View.GONE);
                    } else {
                        mItemValue.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(userInfo.money)));
                        mItemValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(userInfo.money)) {
                        mItemValue.setVisibility(View.GONE);
                    } else {
                        mItemValue.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(userInfo.money)));
                        mItemValue.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mUserType.setText("");
                mItemValue.setVisibility(View.GONE);
                ImageLoader.loadDefaultImage(mItemHead, "");
                mItemName.setText("匿名");
                mItemVip.setVisibility(View.GONE);
            }
            mItemMusicUser.setText(voice.title);
            mMusicTitle.setText(voice.info);

            // isVoice chooses the "音频" (audio) or "视频" (video) prefix, followed by the formatted
            // length and the play count, separated by a bar.
            if (voice.isVoice()) {
                mMusicOther.setText(String.format("音频 %s  |  收听 %s", TextFormatter.formatSecondsString(voice.length), voice.playcount));
            } else {
                mMusicOther.setText(String.format("视频 %s  |  收听 %s", TextFormatter.formatSecondsString(voice.length), voice.playcount));
            }
        }

        /**
         * Does nothing until a voice has been bound; otherwise it passes voice.id under the "id"
         * extra.
         */
        @OnClick(R.id.item_view)
        public void onClickItem() {
            if (voice != null) {
                activity.startActivity(new Intent(activity, VoiceDetailActivity.class)
                        .putExtra("id", voice.id));
            }
        }
    }

}
