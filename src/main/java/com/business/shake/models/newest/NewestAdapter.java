/*
 * Shows a list of Voices as rows built from newest_item_layout. Each createViewHolder call makes a
 * new holder, and bindViewHolder passes the item at that position to the holder's bindVoice, which
 * fills the cover, uploader, value label and media summary. Taps on the row and on the avatar use
 * the activity given to the constructor to open the detail screen or the uploader's profile for
 * the Voices last bound to that holder.
 */
package com.business.shake.models.newest;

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
import com.business.shake.mine.MineActivity;
import com.business.shake.network.model.Voices;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.adapter.BaseItemAdapter;
import com.melvonex.adapter.BaseItemHolder;

public class NewestAdapter extends BaseItemAdapter<Voices, NewestAdapter.ViewHolder> {
    /**
     * Serves as the context for new holders and starts the detail and profile screens.
     */
    private Activity activity;

    public NewestAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder createViewHolder(int type, ViewGroup parent) {
        return new ViewHolder(activity);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // items comes from BaseItemAdapter; position indexes it directly.
        holder.bindVoice(items.get(position));
    }

    public class ViewHolder extends BaseItemHolder<Voices> {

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

        /**
         * Set by bindVoice and read by the click handlers. It stays null until the first bind,
         * which is why those handlers check it.
         */
        private Voices voice;

        /**
         * Views are bound right after the superclass creates rootView, so every field is set
         * before bindVoice runs.
         */
        public ViewHolder(Context context) {
            super(context);
            ButterKnife.bind(this, rootView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.newest_item_layout;
        }

        public void bindVoice(Voices v) {
            voice = v;
            ImageLoader.loadPlaceholderImage(mItemPic, TextFormatter.voiceUrl(voice.pic));
            // Each branch sets the text or visibility of every uploader view, so a holder bound
            // again keeps nothing from its earlier item.
            if (voice.users != null) {
                mItemValue.setVisibility(View.VISIBLE);
                // VIP and non-VIP users show money under different labels. A null or empty money
                // hides the label in both cases. For example, a non-VIP user with money "500" gets
                // 财力值, the formatted amount and NB, while a VIP user with money "" gets no label.
                if (voice.users.isVIP()) {
                    if (TextUtils.isEmpty(voice.users.money)) {
                        mItemValue.setVisibility(View.GONE);
                    } else {
                        mItemValue.setText(String.format("声价%sNB", TextFormatter.formatCountWithUnit(voice.users.money)));
                        mItemValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(voice.users.money)) {
                        mItemValue.setVisibility(View.GONE);
                    } else {
                        mItemValue.setText(String.format("财力值%sNB", TextFormatter.formatCountWithUnit(voice.users.money)));
                        mItemValue.setVisibility(View.VISIBLE);
                    }
                }

                ImageLoader.loadDefaultImage(mItemHead, TextFormatter.userImageUrl(voice.users.headpic));
                mItemName.setText(voice.users.username);
                mUserType.setText(voice.users.types_id);
                mItemVip.setVisibility(voice.users.isVIP() ? View.VISIBLE : View.GONE);
            } else {
                // A voice with no uploader shows 匿名 with a default avatar, no value label and no
                // VIP badge.
                mItemValue.setVisibility(View.GONE);
                ImageLoader.loadDefaultImage(mItemHead, "");
                mItemName.setText("匿名");
                mUserType.setText("");
                mItemVip.setVisibility(View.GONE);
            }

            mItemMusicUser.setText(voice.title);
            mMusicTitle.setText(voice.info);
            // isVoice picks the 音频 or 视频 prefix. The rest of the line, the formatted length and
            // the playcount, is the same for both.
            if (voice.isVoice()) {
                mMusicOther.setText(String.format("音频 %s  |  收听 %s", TextFormatter.formatSecondsString(voice.length), voice.playcount));
            } else {
                mMusicOther.setText(String.format("视频 %s  |  收听 %s", TextFormatter.formatSecondsString(voice.length), voice.playcount));
            }
        }

        @OnClick(R.id.item_view)
        public void onClickItem() {
            if (voice != null) {
                activity.startActivity(new Intent(activity, VoiceDetailActivity.class).putExtra("id", voice.id));
            }
        }

        @OnClick(R.id.item_head)
        public void onClickHead() {
            if (voice != null) {
                // Reads users_id from the voice itself, so tapping the avatar on an anonymous row
                // still starts MineActivity with that id.
                activity.startActivity(new Intent(activity, MineActivity.class).putExtra("id", voice.users_id));
            }
        }
    }

}
