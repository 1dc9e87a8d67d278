/*
 * Displays a single item whose id arrives as the "id" intent extra: it fetches the detail from
 * netApi, fills the header, description, answer and comment lists and the DanView2, and drives
 * playback through the shared VoicePlayer singleton. The detail is requested again on every resume
 * and after each successful like or comment. showVoice refreshes the views each time, while
 * loadVoice sets up the player only once per activity, guarded by dataLoaded. Playback state
 * reaches the screen through the onProgress callback and through a handler tick that reschedules
 * itself only while audio is playing. Each request is added to compositeSubscription, reports
 * errors through doOnError, continues as an empty stream, and delivers its result on the main
 * thread.
 */
package com.business.shake.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.detail.adapter.PDCommentAdapter;
import com.business.shake.detail.adapter.VoiceCommentAdapter;
import com.business.shake.dialog.GifDialog;
import com.business.shake.download.database.VoiceDownloadDao;
import com.business.shake.download.database.VoiceReadDao;
import com.business.shake.mine.MineActivity;
import com.business.shake.models.answer.AnswerAdapter;
import com.business.shake.network.model.VoiceDetailMode;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.GiftsResponse;
import com.business.shake.network.respone.MoneyResponse;
import com.business.shake.network.respone.VoiceDetailResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.PlayController;
import com.business.shake.play.VoicePlayer;
import com.business.shake.share.ShareDialogBuilder;
import com.business.shake.ui.HandleRecorderActivity;
import com.business.shake.ui.OrderActivity;
import com.business.shake.ui.widgets.DanView2;
import com.business.shake.user.UserManager;
import com.business.shake.util.ImageLoader;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.JsonUtils;
import com.melvonex.ToastUtil;
import com.melvonex.ViewUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class VoiceDetailActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, GifDialog.GifDialogListener,
        PlayController.ProgressListener {
    @Bind(R.id.music_image)
    ImageView mMusicImage;
    @Bind(R.id.detail_care_text)
    TextView mDetailCare;
    @Bind(R.id.user_head)
    ImageView mUserHead;
    @Bind(R.id.user_title)
    TextView mUserName;
    @Bind(R.id.user_type)
    TextView mUserType;
    @Bind(R.id.music_logo)
    TextView mUserLogo;
    @Bind(R.id.music_content)
    TextView mMusicContent;
    @Bind(R.id.look_more)
    View mLookMore;
    @Bind(R.id.music_content_group)
    View mMusicContentGroup;
    @Bind(R.id.order_list)
    ListView mOrderListView;
    @Bind(R.id.answer_group)
    View mAnswerGroup;
    @Bind(R.id.voice_group_list)
    GridView mVoiceGrid;
    @Bind(R.id.evaluate_group)
    View mEvaluateView;
    @Bind(R.id.bottom_group)
    View mBottomView;
    @Bind(R.id.content_bottom)
    EditText mBottomEdit;
    @Bind(R.id.dan_hide)
    View mDanhide;
    @Bind(R.id.dan_show)
    View mDanShow;
    @Bind(R.id.shequ_group_list)
    ListView mPDList;
    @Bind(R.id.shequ)
    View mPDView;
    @Bind(R.id.music_name)
    TextView mMusicName;
    @Bind(R.id.music_count)
    TextView mMusicText;
    @Bind(R.id.play_button)
    View mPlayButton;
    @Bind(R.id.play_progress)
    SeekBar mPlayProgress;
    @Bind(R.id.play_time)
    TextView mPlayTime;
    @Bind(R.id.surface_view)
    SurfaceView surfaceView;
    @Bind(R.id.care_image)
    View mCareImage;
    @Bind(R.id.big_play_button)
    View mBigPlay;
    @Bind(R.id.dan_view)
    DanView2 mDanView;
    @Bind(R.id.danmu)
    View mDanButton;

    /**
     * Null until the first detail response carrying a voice arrives; most click handlers check it
     * before acting.
     */
    VoiceDetailMode voice;
    private GiftsResponse gifts;
    AnswerAdapter answerAdapter;
    VoiceCommentAdapter voiceCommentAdapter;
    PDCommentAdapter pdCommentAdapter;
    /**
     * Set once by loadVoice, so registering the player listener and setting the data source are
     * not repeated when the detail reloads on resume.
     */
    private boolean dataLoaded = false;
    /**
     * playCountAdded becomes true only after the server confirms the count. playCountPending is
     * true while a request is in flight. Together they keep at most one count request outstanding
     * and none after a success; after a failure both are false, so the next play click tries
     * again.
     */
    private boolean playCountAdded = false;
    private boolean playCountPending = false;
    /**
     * Ticks with message 100. While the player is playing it copies duration and position into the
     * seek bar and the time label, then schedules the next tick. When playback is no longer active
     * the chain stops, and updatePlayState starts it again.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (VoicePlayer.getInstance().isPlaying()) {
                mPlayProgress.setMax(VoicePlayer.getInstance().getDuration());
                mPlayProgress.setProgress(VoicePlayer.getInstance().getCurrentPosition());
                mPlayTime.setText(TextFormatter.formatMillis(VoicePlayer.getInstance().getCurrentPosition()));
                scheduleProgressUpdate();
            }
        }
    };

    /**
     * Never changed here, so every detail request asks for page 1 with 10 items.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_detail_activity_layout);

        // The player keys its current item as "voice" plus the id, for example "voice42" for id
        // "42". If the singleton holds a different item, it is stopped so this screen does not
        // show another item's playback.
        voiceId = getIntent().getStringExtra("id");
        if (!VoicePlayer.getInstance().isCurrent("voice" + voiceId)) {
            VoicePlayer.getInstance().stop();
        }

        // Binding comes after setContentView; every @Bind field is null until this line runs.
        ButterKnife.bind(this);
        // The button starts selected, matching a running DanView2, so the first tap in
        // onClickDanMu stops it.
        mDanButton.setSelected(true);
        VoicePlayer.getInstance().setSurfaceView(surfaceView);
        answerAdapter = new AnswerAdapter(this);
        mOrderListView.setAdapter(answerAdapter);

        voiceCommentAdapter = new VoiceCommentAdapter(this);
        mVoiceGrid.setAdapter(voiceCommentAdapter);

        pdCommentAdapter = new PDCommentAdapter(this);
        mPDList.setAdapter(pdCommentAdapter);

        // Stays hidden until the detail is known; onVoiceDetailLoaded shows it unless the item
        // belongs to the current user.
        mBottomView.setVisibility(View.GONE);
        mPlayProgress.setOnSeekBarChangeListener(this);

        // onResume also calls loadVoiceDetail, so on first launch two detail requests run, and the
        // loading indicator is dismissed by whichever callback arrives first.
        showLoading();
        loadVoiceDetail();
    }

    /**
     * Removing pending messages first keeps a single tick queued, even though both updatePlayState
     * and the handler itself call this.
     */
    private void scheduleProgressUpdate() {
        progressHandler.removeMessages(100);
        progressHandler.sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadVoiceDetail();

    }

    @OnClick(R.id.danmu)
    public void onClickDanMu() {
        mDanButton.setSelected(!mDanButton.isSelected());
        if (mDanButton.isSelected()) {
            mDanView.start();
        } else {
            mDanView.stop();
        }
    }

    /**
     * Runs the first time showVoice finds a loaded voice. It registers this activity for progress
     * callbacks, points the player at this item and picks either the image or the surface for
     * display.
     */
    private void loadVoice() {
        if (!dataLoaded && voice != null) {
            dataLoaded = true;
            VoicePlayer.getInstance().addListener(this);
            mMusicName.setText(voice.title);
            // A null or empty playcount is shown as "0".
            mMusicText.setText(String.format("%s次收听", TextUtils.isEmpty(voice.playcount) ? "0" : voice.playcount));
            updatePlayState();
            mPlayTime.setText(TextFormatter.formatSecondsString(voice.length));
            // A downloaded local path takes priority; only when none is stored does the player use
            // the remote object URL built from voiceurl.
            String path = VoiceDownloadDao.getInstance(this).getVoicePath(voice.id);
            if (TextUtils.isEmpty(path)) {
                VoicePlayer.getInstance().setDataSource(TextFormatter.ossObjectUrl(voice.voiceurl));
            } else {
                VoicePlayer.getInstance().setDataSource(path);
            }
            VoicePlayer.getInstance().setCurrentVoice("voice" + voice.id);
            // Audio items show the cover image; otherwise the surface stays visible so the player
            // can render video on it.
            if (voice.isVoice()) {
                mMusicImage.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.INVISIBLE);
            } else {
                mMusicImage.setVisibility(View.INVISIBLE);
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Redraws the controls for one of three cases. The first is this item playing, which also
     * restarts the tick. The second is the player being paused, a check that does not compare the
     * current item. The third covers everything else and resets the controls to show the item's
     * full length.
     */
    private void updatePlayState() {
        if (VoicePlayer.getInstance().isPlaying() && VoicePlayer.getInstance().isCurrent("voice" + voice.id)) {
            mPlayButton.setSelected(true);
            mPlayProgress.setEnabled(true);
            mPlayProgress.setMax(VoicePlayer.getInstance().getDuration());
            mPlayProgress.setProgress(VoicePlayer.getInstance().getCurrentPosition());
            scheduleProgressUpdate();
            mBigPlay.setVisibility(View.GONE);
            mPlayTime.setText(TextFormatter.formatMillis(VoicePlayer.getInstance().getCurrentPosition()));
        } else if (VoicePlayer.getInstance().isPaused()) {
            mPlayButton.setSelected(false);
            mPlayProgress.setEnabled(true);
            mPlayProgress.setMax(VoicePlayer.getInstance().getDuration());
            mPlayProgress.setProgress(VoicePlayer.getInstance().getCurrentPosition());
            mPlayTime.setText(TextFormatter.formatMillis(VoicePlayer.getInstance().getCurrentPosition()));
            mBigPlay.setVisibility(View.VISIBLE);
        } else {
            mPlayTime.setText(TextFormatter.formatSecondsString(voice.length));
            mPlayButton.setSelected(false);
            // With nothing playing, the bar is shown as 0 of 100; onProgressChanged snaps user
            // drags back to that same state.
            mPlayProgress.setMax(100);
            mPlayProgress.setProgress(0);
            mBigPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bar's max comes from getDuration, so progress is in the player's position units and can
     * go straight to seekTo. Changes made by code, where fromUser is false, are ignored to avoid
     * seeking on every tick.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (VoicePlayer.getInstance().isPlaying()) {
            if (fromUser) {
                VoicePlayer.getInstance().seekTo(progress);
            }
        } else if (VoicePlayer.getInstance().isPaused()) {
            if (fromUser) {
                VoicePlayer.getInstance().seekTo(progress);
            }
        } else {
            if (fromUser) {
                seekBar.setMax(100);
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @OnClick(R.id.look_more)
    public void onClickLookMore() {
        // Removes the fixed height set by adjustContentHeight so the full description shows; the
        // button is hidden because nothing is left to reveal.
        mMusicContentGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mMusicContentGroup.requestLayout();
        mLookMore.setVisibility(View.GONE);
    }

    @OnClick({R.id.play_button, R.id.big_play_button})
    public void onClickPlay() {
        // isCurrent is read before setCurrentVoice below overwrites the key, so it reflects what
        // the player held before this click.
        if (voice != null) {
            boolean isCurrent = VoicePlayer.getInstance().isCurrent("voice" + voice.id);
            // Every click records the item as read and sets the data source again, whether the
            // click starts, pauses or resumes playback.
            VoiceReadDao.getInstance(this).saveRead(voice, voice.users, null);
            String path = VoiceDownloadDao.getInstance(this).getVoicePath(voice.id);
            if (TextUtils.isEmpty(path)) {
                VoicePlayer.getInstance().setDataSource(TextFormatter.ossObjectUrl(voice.voiceurl));
            } else {
                VoicePlayer.getInstance().setDataSource(path);
            }
            VoicePlayer.getInstance().setCurrentVoice("voice" + voice.id);
            if (!playCountAdded && !playCountPending) {
                playCountPending = true;
                addPlayCount();
            }
            // The button's selected state, set by updatePlayState, decides the action: selected
            // means pause, a paused player resumes, and otherwise play starts. Play is skipped
            // only when this item was already current and is still loading, so repeated taps do
            // not restart a load in progress.
            if (mPlayButton.isSelected()) {
                VoicePlayer.getInstance().pause();
            } else if (VoicePlayer.getInstance().isPaused()) {
                VoicePlayer.getInstance().resume();
            } else if (!isCurrent || !VoicePlayer.getInstance().isLoading()) {
                VoicePlayer.getInstance().play();
                VoicePlayer.getInstance().setVoiceDetail(voice);
            }
        }


    }

    private void addPlayCount() {
        compositeSubscription.add(netApi.addVoicePlayCount(voiceId)
                .doOnError(this::onPlayCountError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPlayCountSuccess));
    }

    final void onPlayCountError(Throwable throwable) {
        playCountPending = false;
        dismissLoading();
    }

    /**
     * A missing or unsuccessful response leaves playCountAdded false, so a later play click sends
     * the count again.
     */
    private void onPlayCountSuccess(BaseResponse response) {
        playCountPending = false;
        dismissLoading();
        if (response == null || !response.isSuccess()) {
            return;
        }
        playCountAdded = true;
    }

    /**
     * The state value is not used; the full control state is read from the player again.
     */
    @Override
    public void onProgress(int state) {
        updatePlayState();
    }

    @Override
    protected void onDestroy() {
        // AudioPlayer is stopped unless its source is a voice. VoicePlayer is reset only when it
        // is not playing, so playback can continue after this screen closes. The surface is
        // released either way.
        if (!AudioPlayer.getInstance().isVoiceSource()) {
            AudioPlayer.getInstance().stop();
        }
        VoicePlayer.getInstance().removeListener(this);
        VoicePlayer.getInstance().releaseSurface();
        if (!VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().reset();
        }
        mDanView.stop();
        // Clears queued ticks so the handler does not touch views after the activity is destroyed.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean isOwnVoice() {
        // Returns false when the voice or its users object is missing, so an item without an owner
        // never counts as the user's own.
        return voice != null && voice.users != null ? UserManager.getInstance().isCurrentUser(voice.users.id) : false;
    }

    private void loadVoiceDetail() {
        compositeSubscription.add(netApi.voiceDetail(voiceId, page, 10)
                .doOnError(this::onVoiceDetailError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVoiceDetailLoaded));
    }

    final void onVoiceDetailError(Throwable throwable) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    private void onVoiceDetailLoaded(VoiceDetailResponse response) {
        dismissLoading();
        // A response with no voice is treated as a failure, and the message comes from the
        // response when there is one.
        if (response == null || response.voice == null) {
            showResponseMessage(response, "网络异常");
            return;
        }
        voice = response.voice;
        mBottomView.setVisibility(isOwnVoice() ? View.GONE : View.VISIBLE);
        showVoice();
    }

    private String voiceId;

    @OnClick(R.id.user_head)
    public void onClickUserHead() {
        if (voice != null) {
            startActivity(new Intent(this, MineActivity.class).putExtra("id", voice.users_id));
        }
    }

    @OnClick(R.id.share)
    public void onClickShare() {
        if (voice != null) {
            ShareDialogBuilder shareDialogBuilder = ShareDialogBuilder.create().setText(voice.info)
                    .setSubject(voice.users != null ? voice.users.username : "更多精彩尽在颤抖")
                    .setImageUrl("http://www.baidu.com")
                    .setThumbUrl(TextFormatter.voiceUrl(voice.pic != null ? voice.pic : null))
                    .setContentAndType(this.voice.id, ShareDialogBuilder.TYPE_VOICE);
            shareDialogBuilder.show(this);
        }
    }

    private void showVoice() {
        // Views are refreshed on every detail response; when a list comes back empty its section
        // is hidden but its adapter keeps the earlier items.
        ImageLoader.loadPlaceholderImage(mMusicImage, TextFormatter.voiceUrl(voice.pic));
        mDetailCare.setText(voice.agree);
        mMusicContent.setText(voice.info);
        mDanView.setData(voice.comments_move);
        answerAdapter.setUser(voice.users);
        // Posted so the measurement runs after layout, when mMusicContent has a real height.
        mMusicContent.post(this::adjustContentHeight);
        if (voice.orders != null && !voice.orders.isEmpty()) {
            mAnswerGroup.setVisibility(View.VISIBLE);
            answerAdapter.setItems(voice.orders);
        } else {
            mAnswerGroup.setVisibility(View.GONE);
        }
        mCareImage.setSelected(voice.is_agrees);
        if (voice.comments_sound != null && !voice.comments_sound.isEmpty()) {
            mEvaluateView.setVisibility(View.VISIBLE);
            voiceCommentAdapter.setItems(voice.comments_sound);
        } else {
            mEvaluateView.setVisibility(View.GONE);
        }
        if (voice.comments_pd != null && !voice.comments_pd.isEmpty()) {
            mPDView.setVisibility(View.VISIBLE);
            pdCommentAdapter.setItems(voice.comments_pd);
        } else {
            mPDView.setVisibility(View.GONE);
        }

        if (voice.users != null) {
            ImageLoader.loadDefaultImage(mUserHead, TextFormatter.userImageUrl(voice.users.headpic));
            mUserName.setText(voice.users.username);
            mUserType.setText(voice.users.sign);
            mUserLogo.setText(voice.users.types_id);
        } else {
            ImageLoader.loadDefaultImage(mUserHead, "");
            mUserName.setText("匿名");
            mUserType.setText("");
            mUserLogo.setText("");
        }
        // Called on every refresh, but after the first call dataLoaded makes it do nothing.
        loadVoice();
    }

    // Collapses a long description and shows the "look more" button
    final void adjustContentHeight() {
        // 187 dp is the collapse threshold; at a density of 2 that is 374 px, and text taller than
        // that is clipped to exactly that height.
        if (mMusicContent.getHeight() > ViewUtils.dipToPx(this, 187.0F)) {
            mMusicContentGroup.getLayoutParams().height = (int) ViewUtils.dipToPx(this, 187.0F);
            mMusicContentGroup.requestLayout();
            mLookMore.setVisibility(View.VISIBLE);
        } else {
            mMusicContentGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mMusicContentGroup.requestLayout();
            mLookMore.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    @OnClick(R.id.detail_care)
    public void onClickCare() {
        if (voice != null) {
            if (isOwnVoice()) {
                ToastUtil.show(this, "不能赞自己的作品");
            } else {
                showLoading();
                // On success the selected state is flipped locally at once, and the following
                // detail reload sets it again from voice.is_agrees.
                compositeSubscription.add(netApi.collectionVoice(voice.id)
                        .doOnError(this::onCollectError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCollectResult));
            }
        }
    }

    final void onCollectError(Throwable throwable) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    private void onCollectResult(BaseResponse response) {
        dismissLoading();
        if (response == null || !response.isSuccess()) {
            showResponseMessage(response, "网络异常");
            return;
        }
        mCareImage.setSelected(!mCareImage.isSelected());
        showSuccessMessage(response, "操作成功");
        loadVoiceDetail();
    }


    @OnClick(R.id.detail_coll)
    public void onClickColl() {
        if (isOwnVoice()) {
            ToastUtil.show(this, "不能下载自己的作品");
        } else {
            // Passes the whole item to OrderActivity as JSON in the "down_mode" extra.
            startActivity(new Intent(this, OrderActivity.class).putExtra("down_mode", JsonUtils.toJson(voice)));
        }
    }


    @OnClick(R.id.detail_answer)
    public void onClickAnswer() {
        if (isOwnVoice()) {
            ToastUtil.show(this, "不能对自己提问");
        } else if (voice != null && voice.users != null) {
            if (!UserManager.getInstance().isLoggedIn()) {
                showLoginDialog();
            } else {
                AnswerActivity.start(this, voice.users);
            }
        }
    }

    @OnClick(R.id.detail_eval)
    public void onClickEval() {
        // The checks run in a fixed order: login first, then VIP status, then ownership. A
        // logged-out user sees the login dialog before any other message.
        if (!UserManager.getInstance().isLoggedIn()) {
            showLoginDialog();
        } else if (!UserManager.getInstance().getUser().isVIP()) {
            ToastUtil.show(this, "认证后才能声评");
        } else if (isOwnVoice()) {
            ToastUtil.show(this, "不能评价自己的作品");
        } else {
            if (voice != null) {
                HandleRecorderActivity.launch(this, 1, voice.id);
            }
        }
    }

    @OnClick(R.id.buy)
    public void onClickBuy() {
        if (voice != null) {
            startActivity(new Intent(this, GifActivity.class).putExtra("id", voice.id));
        }
    }

    @OnClick(R.id.send_comment)
    public void onClickSend() {
        if (voice != null) {
            String comments = mBottomEdit.getText().toString();
            if (TextUtils.isEmpty(comments)) {
                ToastUtil.show(this, "请输入评论");
                return;
            }
            // A visible mDanhide, toggled by onClickDanHide, sends type 1; otherwise type 2 is
            // sent. The input hint switches together with that toggle.
            int type = mDanhide.getVisibility() == View.VISIBLE ? 1 : 2;
            showLoading();
            compositeSubscription.add(netApi.commentPost(type, voice.id, comments)
                    .doOnError(this::onCommentError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCommentResult));
        }


    }

    private void onCommentError(Throwable throwable) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    private void onCommentResult(BaseResponse response) {
        dismissLoading();
        if (response == null || !response.isSuccess()) {
            showResponseMessage(response, "网络异常");
            return;
        }
        // The input is cleared only after the server reports success, so text survives a failed
        // send.
        mBottomEdit.setText("");
        showSuccessMessage(response, "评论成功");
        loadVoiceDetail();
    }

    GifDialog gifDialog;

    @OnClick(R.id.gif_button)
    public void onClickGif() {
        if (voice != null) {
            // The first tap only fetches gifts; onGiftsLoaded then builds and shows the dialog.
            // Later taps build a new dialog from the cached gifts without fetching again, then
            // refresh the balance.
            if (gifDialog == null) {
                loadGifts();
            } else {
                gifDialog = new GifDialog(this, gifts).setListener(this);
                gifDialog.show();
                loadMoney();
            }
        }

    }

    public void loadGifts() {
        // The gift request is fixed at page 1 with 6 items.
        final int page = 1;
        int size = 6;
        compositeSubscription.add(netApi.gifts(page, size)
                .doOnError(this::onGiftsError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGiftsLoaded));
    }

    private void onGiftsError(Throwable throwable) {
        dismissLoading();
        showResponseMessage(null, "网络异常");
    }

    private void onGiftsLoaded(GiftsResponse giftsResponse) {
        dismissLoading();
        // An empty gift list counts as a failure, so no dialog is created and the next tap fetches
        // again.
        if (giftsResponse == null || giftsResponse.gifts == null || giftsResponse.gifts.isEmpty()) {
            showResponseMessage(giftsResponse, "网络异常");
            return;
        }
        this.gifts = giftsResponse;
        gifDialog = new GifDialog(this, this.gifts).setListener(this);
        gifDialog.show();
        loadMoney();
    }

    /**
     * Last balance read from the money response; onIncomeClick clears it.
     */
    String money = null;

    public void loadMoney() {
        compositeSubscription.add(netApi.money()
                .doOnError(this::onMoneyError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMoneyLoaded));
    }

    private void onMoneyError(Throwable throwable) {
        dismissLoading();
    }

    private void onMoneyLoaded(MoneyResponse moneyResponse) {
        dismissLoading();
        if (moneyResponse == null || moneyResponse.money == null) {
            return;
        }
        // The NB value is stored and also pushed into the open dialog if one exists.
        this.money = moneyResponse.money.NB;
        if (gifDialog != null) {
            gifDialog.setNbValue(moneyResponse.money.NB);
        }
    }

    @OnClick(R.id.dan_group)
    public void onClickDanHide() {
        // Flips which of mDanhide and mDanShow is visible and changes the input hint to match;
        // onClickSend reads the same visibility to choose the comment type.
        boolean full = mDanhide.getVisibility() != View.VISIBLE;
        mDanhide.setVisibility(full ? View.VISIBLE : View.GONE);
        mDanShow.setVisibility(full ? View.GONE : View.VISIBLE);
        mBottomEdit.setHint(full ? "请输入评论" : "请输入弹幕");
    }

    /**
     * Called by GifDialog with the chosen gift id; the request pairs that id with the current
     * item's id.
     */
    @Override
    public void onGiftSend(String id) {
        if (voice != null) {
            showLoading();
            compositeSubscription.add(netApi.giveGifts(voice.id, id)
                    .doOnError(this::onGiveGiftError).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onGiveGiftResult));
        }
    }

    private void onGiveGiftError(Throwable throwable) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    private void onGiveGiftResult(BaseResponse response) {
        dismissLoading();
        if (response == null || !response.isSuccess()) {
            showResponseMessage(response, "网络异常");
            return;
        }
        showSuccessMessage(response, "送礼物成功");
    }

    @Override
    public void onIncomeClick() {
        money = null;
    }
}
