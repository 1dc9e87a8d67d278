/*
 * Records a voice clip and uploads it as either a comment or an order reply, depending on the
 * "type" extra. onClickPlay moves through three states: from idle or recorded it starts a new take
 * through RecordManager, and while recording it stops the take and keeps the returned file path. A
 * main-thread Handler ticks once a second to show elapsed time and stops the take by itself after
 * three minutes. onClickNext stops a running take, then submits through netApi with the clip
 * length in whole seconds; a successful upload closes the screen.
 */
package com.business.shake.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.record2.RecordManager;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.VoicePlayer;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 评论、回复配音控制页
 */
public class HandleRecorderActivity extends BaseActivity {

    /**
     * Values of the "type" extra. launch passes the caller's value, and onCreate reads it back
     * with 1 as the default.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;

    @Bind(R.id.recorder_button)
    TextView mRecorderButton;

    @Bind(R.id.recorder_time)
    TextView mRecorderTime;

    @Bind(R.id.nav_title)
    TextView mRecorderTitle;

    @Bind(R.id.next_button)
    TextView mNextButton;

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RECORDED = 2;
    /**
     * Formats an elapsed millisecond count as minutes and seconds, so 65000 gives "01:05". UTC
     * keeps any local zone offset out of the result.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    static {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private int type;
    private String orderId;
    private int recordState = STATE_IDLE;
    private String audioPath = null;
    /**
     * Set when a take starts; stopTimer sets recordEndTime. Their difference divided by 1000 is
     * the duration sent with the upload.
     */
    private long recordStartTime;
    private long recordEndTime = 0l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.handle_recorder_activity_layout);
        VoicePlayer.getInstance().stop();
        AudioPlayer.getInstance().stop();
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 1);
        // Only types 1 and 2 relabel the title and next button. Any other value keeps the layout's
        // text, and submitByType then sends nothing.
        switch (type) {
            case 1:
                mRecorderTitle.setText("评价");
                mNextButton.setText("发布");
                break;
            case 2:
                mRecorderTitle.setText("回复约单");
                mNextButton.setText("确定");
                break;
        }
    }

    @OnClick(R.id.nav_left)
    public void onClickCancel() {
        finish();
    }

    private void startRecording() {
        recordStartTime = System.currentTimeMillis();
        // Clears any pending tick before posting an immediate one, so only one tick chain runs per
        // take.
        stopTimer();
        timerHandler.sendEmptyMessage(100);
    }

    /**
     * Message 100 drives the clock. While recording, each tick schedules the next one second later
     * and shows the elapsed time. Past 180000 ms (for example at 180400 ms), it shows "03:00",
     * stops the recorder, keeps the path and moves to STATE_RECORDED.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long currentTime = System.currentTimeMillis();
            long dt = currentTime - recordStartTime;
            if (recordState == STATE_RECORDING) {
                if (dt > 180000) {
                    mRecorderTime.setText(timeFormat.format(dt));
                    audioPath = RecordManager.getInstance().stopAndGetPath();
                    mRecorderButton.setText("重录");
                    recordState = STATE_RECORDED;
                    stopTimer();
                    return;
                } else {
                    scheduleTimerTick();
                }
            }
            mRecorderTime.setText(timeFormat.format(dt));
        }
    };

    private void scheduleTimerTick() {
        timerHandler.sendEmptyMessageDelayed(100, 1000);
    }

    private void stopTimer() {
        // Every stop records its end time here, including the automatic one at three minutes, so
        // the uploaded length matches the take.
        recordEndTime = System.currentTimeMillis();
        timerHandler.removeMessages(100);
    }

    @OnClick(R.id.next_button)
    public void onClickNext() {
        switch (recordState) {
            case STATE_IDLE:
                ToastUtil.show(this, "你还没有录制音频，请录制");
                break;
            case STATE_RECORDING:
                // Pressing next during a take stops it exactly as onClickPlay would, then submits
                // at once.
                audioPath = RecordManager.getInstance().stopAndGetPath();
                mRecorderButton.setText("重录");
                recordState = STATE_RECORDED;
                stopTimer();
                submitByType();
                break;
            case STATE_RECORDED:
                submitByType();
                break;
        }
    }

    private void submitByType() {
        switch (type) {
            case TYPE_COMMENT:
                submitComment();
                break;
            case TYPE_REPLY:
                submitReply();
                break;
        }
    }

    private void submitReply() {
        showLoading();
        // The length is sent in whole seconds, truncated: a 65900 ms take sends "65".
        compositeSubscription.add(netApi.backOrder(orderId, String.valueOf((recordEndTime - recordStartTime) / 1000), audioPath)
                .doOnError(this::onReplyError)
                .onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReplyResponse));
    }

    /**
     * Failures are handled here through doOnError. onErrorResumeNext then ends the stream empty,
     * so onReplyResponse is not called for them.
     */
    void onReplyError(Throwable e) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    void onReplyResponse(BaseResponse response) {
        dismissLoading();
        if (response == null || !response.isSuccess()) {
            showResponseMessage(response, "上传失败");
        } else {
            showSuccessMessage(response, "上传成功");
            finish();
        }
    }

    private void submitComment() {
        showLoading();
        // Follows the same flow as submitReply, but calls commentPost with a first argument of 3
        // and passes the path ahead of the duration.
        compositeSubscription.add(netApi.commentPost(3, orderId, audioPath, String.valueOf((recordEndTime - recordStartTime) / 1000))
                .doOnError(this::onNetworkError)
                .onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommentResponse));
    }

    void onNetworkError(Throwable e) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    void onCommentResponse(BaseResponse response) {
        dismissLoading();
        if (response == null || !response.isSuccess()) {
            showResponseMessage(response, "上传失败");
        } else {
            showSuccessMessage(response, "上传成功");
            finish();
        }
    }

    @OnClick(R.id.recorder_button)
    public void onClickPlay() {
        switch (recordState) {
            case STATE_IDLE:
            case STATE_RECORDED:
                // audioPath is cleared before a new take begins. A false return from
                // startRecording leaves recordState and the button text unchanged.
                audioPath = null;
                boolean ret = RecordManager.getInstance().startRecording();
                if (!ret) {
                    ToastUtil.show(this, "开启录音失败，请检查权限");
                    break;
                }
                recordState = STATE_RECORDING;
                startRecording();
                mRecorderButton.setText("完成");
                break;
            case STATE_RECORDING:
                audioPath = RecordManager.getInstance().stopAndGetPath();
                recordState = STATE_RECORDED;
                stopTimer();
                mRecorderButton.setText("重录");
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so the handler stops updating views after destruction, and any
        // unfinished recording is discarded.
        timerHandler.removeMessages(100);
        RecordManager.getInstance().discardRecording();
    }

    /**
     * Pass TYPE_COMMENT or TYPE_REPLY and the order id; onCreate reads them back as "type" and
     * "id".
     */
    public static void launch(Context context, int type, String orderId) {
        context.startActivity(new Intent(context, HandleRecorderActivity.class)
                .putExtra("type", type).putExtra("id", orderId));
    }
}
