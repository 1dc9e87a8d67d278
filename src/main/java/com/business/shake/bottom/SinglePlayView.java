/*
 * Bottom bar for whatever voice VoicePlayer currently holds. It shows the voice's name, user and
 * picture, toggles playback, and opens the detail screen when the bar is tapped. attachTo adds it
 * to a given parent, registers it for player callbacks and fills the info. detachFrom reverses the
 * first two steps. Player callbacks only update the play button.
 */
package com.business.shake.bottom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.detail.VoiceDetailActivity;
import com.business.shake.play.PlayController;
import com.business.shake.play.VoicePlayer;
import com.business.shake.play.VoiceDetail;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;

public class SinglePlayView implements PlayController.ProgressListener {

    @Bind(R.id.music_name)
    TextView mMusicName;

    @Bind(R.id.user_name)
    TextView mUserName;
    @Bind(R.id.voice_pic)
    ImageView mVoiceImage;

    @Bind(R.id.play_button)
    View mPlayButton;
    private View rootView;
    private Activity activity;

    public SinglePlayView(Activity activity) {
        this.activity = activity;
        rootView= activity.getLayoutInflater().inflate(R.layout.play_bottom_view_layout,null);
        ButterKnife.bind(this, rootView);
    }


    /**
     * The parent check keeps the view from being added twice, but registration and refresh run on
     * every call.
     */
    public void attachTo(ViewGroup parent) {
        if (rootView.getParent() == null) {
            parent.addView(rootView);
        }
        VoicePlayer.getInstance().addListener(this);
        refreshInfo();
    }

    /**
     * Nothing happens when the player has no voice detail. Otherwise the detail screen gets the
     * voice id under the "id" extra.
     */
    @OnClick(R.id.bottom_view_group)
    public void onClickGroup() {
        VoiceDetail voiceDetail = VoicePlayer.getInstance().getVoiceDetail();
        if (voiceDetail != null) {
            activity.startActivity(new Intent(activity, VoiceDetailActivity.class).putExtra("id", voiceDetail.id));
        }
    }

    /**
     * Pauses while playing, resumes when paused, and otherwise asks the player to start whatever
     * source it already holds.
     */
    @OnClick(R.id.play_button)
    public void onClickPlay() {
        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().pause();
        } else if (VoicePlayer.getInstance().isPaused()) {
            VoicePlayer.getInstance().resume();
        } else {
            VoicePlayer.getInstance().play();
        }
    }


    /**
     * With no voice detail, the text and picture keep their previous contents and only the button
     * state is updated.
     */
    public void refreshInfo() {
        VoiceDetail voiceDetail = VoicePlayer.getInstance().getVoiceDetail();
        if (voiceDetail != null) {
            mMusicName.setText(voiceDetail.info);
            mUserName.setText(voiceDetail.username);
            ImageLoader.loadPlaceholderImage(mVoiceImage, TextFormatter.voiceUrl(voiceDetail.pic));
        }
        mPlayButton.setSelected(VoicePlayer.getInstance().isPlaying());
    }

    public void detachFrom(ViewGroup parent) {
        if (rootView.getParent() != null) {
            parent.removeView(rootView);
        }
        VoicePlayer.getInstance().removeListener(this);
    }

    /**
     * The state value is ignored; the button is simply synced to whether the player is playing.
     */
    @Override
    public void onProgress(int state) {
        mPlayButton.setSelected(VoicePlayer.getInstance().isPlaying());
    }
}
