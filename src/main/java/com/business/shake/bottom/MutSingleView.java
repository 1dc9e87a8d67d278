/*
 * Bottom overlay that plays a list of voices in order through the shared VoicePlayer singleton. It
 * shows a draggable track list, title, seek bar, elapsed and total time, and a download button.
 * currentIndex is the shared cursor into voices for playback, UI refresh and download, and list
 * rows sit one position above it. Starting any track sets the player's current tag to "voice"+id,
 * uses the downloaded path from VoiceDownloadDao when one is stored and otherwise the remote URL,
 * then plays. attachTo and detachFrom add and remove the overlay, the player listener and the
 * one-second progress polling; onProgress moves to the next track when a track completes.
 */
package com.business.shake.bottom;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.download.DownloadManager;
import com.business.shake.download.database.VoiceDownloadDao;
import com.business.shake.download.database.VoiceInfo;
import com.business.shake.play.PlayController;
import com.business.shake.play.VoicePlayer;
import com.business.shake.ui.adapter.DragAdapter;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.drogImage.DragListView;
import com.melvonex.drogImage.SelectItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MutSingleView implements PlayController.ProgressListener , SelectItemListener{

    @Bind(R.id.list_view)
    DragListView mListView;

    /**
     * This is the view's own list: setPlayList clears and refills it, and the adapter is given
     * this same list object.
     */
    List<VoiceInfo> voices=new ArrayList<>();

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.like)
    ImageView mLike;

    @Bind(R.id.down_load)
    ImageView mDownLoad;

    @Bind(R.id.play_time_runing)
    TextView mPlayTimeIng;


    @Bind(R.id.play_progress)
    SeekBar mSeekBar;

    @Bind(R.id.play_time)
    TextView mPlayTime;
    @Bind(R.id.play_button)
    View mPlayButton;

    /**
     * Inflated without a parent; it enters the window only in attachTo.
     */
    private View rootView;
    Activity activity;

    /**
     * A 0-based index into voices. Every handler reads voices.get(currentIndex), so voices must be
     * non-empty whenever a handler runs.
     */
    private int currentIndex=0;
    private DragAdapter adapter;

    public MutSingleView(Activity activity) {
        rootView= activity.getLayoutInflater().inflate(R.layout.mut_play_bottom_view_layout,null);
        this.activity=activity;
        // Binding must happen before mListView is touched on the next lines, because the field is
        // null until then.
        ButterKnife.bind(this, rootView);

        adapter=new DragAdapter(this.activity);
        mListView.setAdapter(adapter);
        mListView.setSelectItemListener(this);
    }
    /**
     * A null or empty list clears voices, removes the overlay and returns without changing the
     * adapter or the player. Otherwise the list restarts from its first entry and plays it at
     * once.
     */
    public void setPlayList(List<VoiceInfo> list){
        voices.clear();
        if(list==null||list.size()==0){
            detachFrom(this.activity);
            return;
        }
        voices.addAll(list);
        adapter.setItems(voices);
        currentIndex=0;

        // The "voice"+id tag is what isCurrent compares against elsewhere, so every place that
        // starts a track must use the same format.
        VoicePlayer.getInstance().setCurrentVoice("voice"+voices.get(currentIndex).getId());

        // An empty stored path means the voice was not downloaded, so the remote URL built by
        // ossMediaUrl is streamed instead.
        String localPath = VoiceDownloadDao.getInstance(activity).getVoicePath(voices.get(currentIndex).getId());
        if(TextUtils.isEmpty(localPath)) {
            VoicePlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(voices.get(currentIndex).getUrl()));
        }
        else{
            VoicePlayer.getInstance().setDataSource(localPath);
        }
        VoicePlayer.getInstance().play();
    }
    /**
     * Puts currentIndex on the entry the player is currently tagged with, for example index 1 for
     * ids [3,7,9] while voice 7 is current. If nothing matches, it resets to 0 and removes the
     * overlay.
     */
    public void locatePlaying(){
        currentIndex=-1;
        for(int i=0;i<voices.size();i++){
            VoiceInfo v=voices.get(i);
            if(VoicePlayer.getInstance().isCurrent("voice"+v.getId())){
               currentIndex=i;
                break;
            }
        }
        if(currentIndex==-1){
            currentIndex=0;
            detachFrom(activity);
        }
        else{
            // The list row is one past the index, matching the position-1 in onItemSelected.
            mListView.scrollToPosition(currentIndex+1);
            refreshPlayerUi();
        }
    }


    /**
     * Adds the overlay on top of the FrameLayout under android.R.id.content, or else on the decor
     * view. The parent check avoids adding a view that already has a parent.
     */
    public void attachTo(Activity activity) {
        if (rootView.getParent() == null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View content = decorView.findViewById(android.R.id.content);
            if (content != null && content instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) content;
                parent.addView(rootView);
            } else {
                decorView.addView(rootView);
            }
        }
        // The listener is registered and polling is restarted on every call, even when the overlay
        // was already attached.
        VoicePlayer.getInstance().addListener(this);
        updatePlayButton();
        scheduleProgressUpdate();
    }

    /**
     * Playing the current track pauses it and paused on the current track resumes it. In any other
     * case (playing or paused on a different tag, or stopped) the current entry is loaded and
     * played. The button and seek bar are not changed here.
     */
    @OnClick(R.id.play_button)
    public void onClickPlay() {
        if (VoicePlayer.getInstance().isPlaying()) {
            if(VoicePlayer.getInstance().isCurrent("voice"+voices.get(currentIndex).getId())){
                VoicePlayer.getInstance().pause();
            }
            else{
                VoicePlayer.getInstance().setCurrentVoice("voice"+voices.get(currentIndex).getId());

                String localPath = VoiceDownloadDao.getInstance(activity).getVoicePath(voices.get(currentIndex).getId());
                if(TextUtils.isEmpty(localPath)) {
                    VoicePlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(voices.get(currentIndex).getUrl()));
                }
                else{
                    VoicePlayer.getInstance().setDataSource(localPath);
                }
                VoicePlayer.getInstance().play();
            }

        } else if (VoicePlayer.getInstance().isPaused()) {
            if(VoicePlayer.getInstance().isCurrent("voice"+voices.get(currentIndex).getId())){
                VoicePlayer.getInstance().resume();
            }
            else{
                VoicePlayer.getInstance().setCurrentVoice("voice"+voices.get(currentIndex).getId());
                String localPath = VoiceDownloadDao.getInstance(activity).getVoicePath(voices.get(currentIndex).getId());
                if(TextUtils.isEmpty(localPath)) {
                    VoicePlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(voices.get(currentIndex).getUrl()));
                }
                else{
                    VoicePlayer.getInstance().setDataSource(localPath);
                }
                VoicePlayer.getInstance().play();
            }
        } else {

            VoicePlayer.getInstance().setCurrentVoice("voice"+voices.get(currentIndex).getId());
            String localPath = VoiceDownloadDao.getInstance(activity).getVoicePath(voices.get(currentIndex).getId());
            if(TextUtils.isEmpty(localPath)) {
                VoicePlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(voices.get(currentIndex).getUrl()));
            }
            else{
                VoicePlayer.getInstance().setDataSource(localPath);
            }
            VoicePlayer.getInstance().play();
        }
    }


    /**
     * The selected state stands for "playing".
     */
    public void updatePlayButton(){
        mPlayButton.setSelected(VoicePlayer.getInstance().isPlaying());
    }

    /**
     * Mirrors attachTo's choice of parent for the removal. It also unregisters the listener and
     * drops any pending tick so the handler stops writing to the views.
     */
    public void detachFrom(Activity activity) {
        if (rootView.getParent() != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View content = decorView.findViewById(android.R.id.content);
            if (content != null && content instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) content;
                parent.removeView(rootView);
            } else {
                decorView.removeView(rootView);
            }
        }
        VoicePlayer.getInstance().removeListener(this);
        // 100 is the only message code progressHandler uses.
        progressHandler.removeMessages(100);
    }

    /**
     * State 3 advances to the next entry and plays it. Past the end, the index steps back, so 3
     * voices finishing index 2 go to 3 and back to 2, and the last track stays shown as stopped.
     * Other states only refresh the UI.
     */
    @Override
    public void onProgress(int state) {
        // 3: playback of the current voice completed
        if(state==3){
            currentIndex++;
            if(voices!=null&&voices.size()>currentIndex){
                VoicePlayer.getInstance().setCurrentVoice("voice"+voices.get(currentIndex).getId());
                String localPath = VoiceDownloadDao.getInstance(activity).getVoicePath(voices.get(currentIndex).getId());
                if(TextUtils.isEmpty(localPath)) {
                    VoicePlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(voices.get(currentIndex).getUrl()));
                }
                else{
                    VoicePlayer.getInstance().setDataSource(localPath);
                }
                VoicePlayer.getInstance().play();
            }
            else{
                currentIndex--;
                mPlayButton.setSelected(VoicePlayer.getInstance().isPlaying());
                refreshPlayerUi();
            }
        }
        else {
            mPlayButton.setSelected(VoicePlayer.getInstance().isPlaying());
            refreshPlayerUi();
        }
    }
    /**
     * Each tick copies the player's position and duration into the seek bar and labels, then
     * schedules the next tick. Ticks stop by themselves once the player is not playing and restart
     * through scheduleProgressUpdate.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (VoicePlayer.getInstance().isPlaying()) {
                mSeekBar.setMax(VoicePlayer.getInstance().getDuration());
                mSeekBar.setProgress(VoicePlayer.getInstance().getCurrentPosition());
                // Milliseconds become whole seconds before formatting; 65432 ms becomes "65".
                mPlayTimeIng.setText(TextFormatter.formatSecondsString(String.valueOf(VoicePlayer.getInstance().getCurrentPosition() / 1000)));
                mPlayTime.setText(TextFormatter.formatSecondsString(String.valueOf(VoicePlayer.getInstance().getDuration() / 1000)));
                MutSingleView.this.scheduleProgressUpdate();
            }
        }
    };

    /**
     * Removing first keeps at most one tick pending. Without it, each call would start another
     * one-second chain.
     */
    private void scheduleProgressUpdate() {
        progressHandler.removeMessages(100);
        progressHandler.sendEmptyMessageDelayed(100, 1000);
    }

    /**
     * The voice counts as downloaded only when a path is stored and the file still exists.
     * Otherwise the current entry is handed to DownloadManager.
     */
    @OnClick(R.id.down_load)
    public void onClickDown(){

        String localPath = VoiceDownloadDao.getInstance(activity).getVoicePath(voices.get(currentIndex).getId());
        if(!TextUtils.isEmpty(localPath)&&new File(localPath).exists()){
            ToastUtil.show(activity,"已经下载过");
        }
        else{
            DownloadManager.getInstance().download(voices.get(currentIndex));
        }
    }
    /**
     * Shows the current entry's title and download icon, then one of three states. Playing this
     * track shows live values and restarts polling. Paused shows a still snapshot of the player's
     * position without checking which track is loaded. Any other state shows zero and the entry's
     * stored length.
     */
    public void refreshPlayerUi(){
        //设置基本信息
        mTitle.setText(voices.get(currentIndex).getInfo());
        String localPath = VoiceDownloadDao.getInstance(activity).getVoicePath(voices.get(currentIndex).getId());
        mDownLoad.setImageResource(!TextUtils.isEmpty(localPath)&&new File(localPath).exists()?
                R.mipmap.icon_down_success:R.mipmap.icon_down_normal);

        // 播放按钮
        if (VoicePlayer.getInstance().isPlaying()
                &&VoicePlayer.getInstance().isCurrent("voice"+voices.get(currentIndex).getId())) {
            mPlayButton.setSelected(true);
            mSeekBar.setEnabled(true);
            mSeekBar.setMax(VoicePlayer.getInstance().getDuration());
            mSeekBar.setProgress(VoicePlayer.getInstance().getCurrentPosition());
            mPlayTimeIng.setText(TextFormatter.formatSecondsString(String.valueOf(VoicePlayer.getInstance().getCurrentPosition() / 1000)));
            mPlayTime.setText(TextFormatter.formatSecondsString(String.valueOf(VoicePlayer.getInstance().getDuration() / 1000)));

            scheduleProgressUpdate();
        } else if (VoicePlayer.getInstance().isPaused()) {
            mPlayButton.setSelected(false);
            mSeekBar.setEnabled(true);
            mSeekBar.setMax(VoicePlayer.getInstance().getDuration());
            mSeekBar.setProgress(VoicePlayer.getInstance().getCurrentPosition());
            mPlayTimeIng.setText(TextFormatter.formatSecondsString(String.valueOf(VoicePlayer.getInstance().getCurrentPosition() / 1000)));
            mPlayTime.setText(TextFormatter.formatSecondsString(String.valueOf(VoicePlayer.getInstance().getDuration() / 1000)));
        } else {
            mPlayButton.setSelected(false);
            // With max 100 and progress 0 the bar shows empty until real durations arrive.
            mSeekBar.setMax(100);
            mSeekBar.setProgress(0);
            mPlayTimeIng.setText("00:00");
            // getLength is passed straight to the formatter, unlike the millisecond values above.
            mPlayTime.setText(TextFormatter.formatSecondsString(voices.get(currentIndex).getLength()));
        }
    }

    /**
     * position is one past the index, so row 3 selects currentIndex 2. Re-selecting the row of the
     * current index while playing is ignored; any other tap loads and plays that entry.
     */
    @Override
    public void onItemSelected(int position) {
        if(((currentIndex+1)==position)&&VoicePlayer.getInstance().isPlaying()){
            return;
        }

        currentIndex=position-1;

        VoicePlayer.getInstance().setCurrentVoice("voice"+voices.get(currentIndex).getId());
        String localPath = VoiceDownloadDao.getInstance(activity).getVoicePath(voices.get(currentIndex).getId());
        if(TextUtils.isEmpty(localPath)) {
            VoicePlayer.getInstance().setDataSource(TextFormatter.ossMediaUrl(voices.get(currentIndex).getUrl()));
        }
        else{
            VoicePlayer.getInstance().setDataSource(localPath);
        }
        VoicePlayer.getInstance().play();

        // Refreshing right away updates the title and download icon without waiting for a player
        // callback.
        refreshPlayerUi();
    }
}
