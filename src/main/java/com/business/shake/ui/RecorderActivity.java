/*
 * Records one voice clip with a retake option. The state field goes from idle to recording to
 * done, and from done back to recording on a retake; onClickPlay, onClickNext and the timer
 * handler's five-minute cap are the only places it changes. startTimer and stopTimer stamp
 * startTime and stopTime around each take, and submitRecording uses their difference to reject
 * clips under five seconds before handing filePath to UploadEditActivity.
 */
package com.business.shake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.record2.RecordManager;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.VoicePlayer;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 录音
 */
public class RecorderActivity extends BaseActivity {

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_DONE = 2;

    /**
     * UTC keeps the local zone offset out of elapsed-time formatting, so 65000 ms prints as 01:05.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());

    static {
        TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Bind(R.id.recorder_button)
    TextView mRecorderButton;
    @Bind(R.id.recorder_time)
    TextView mRecorderTime;

    private int state = STATE_IDLE;
    private String filePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Halts both players' playback on entry.
        VoicePlayer.getInstance().stop();
        AudioPlayer.getInstance().stop();

        setContentView(R.layout.recorder_activity_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.nav_left)
    public void onClickCancel() {
        finish();
    }

    /**
     * Each message with what 100 redraws the elapsed time measured from startTime, so late
     * deliveries add no drift. While recording it reposts itself a second later, and past 300000
     * ms it ends the take as a manual stop does and returns without rescheduling.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long timeMs = System.currentTimeMillis() - startTime;

            if (state == STATE_RECORDING) {
                if (timeMs > 5 * 60 * 1000) {  // 时长不超过5分钟
                    mRecorderTime.setText(TIME_FORMAT.format(timeMs));

                    filePath = RecordManager.getInstance().stopAndGetPath();
                    mRecorderButton.setText("重录");
                    state = STATE_DONE;

                    stopTimer();
                    return;
                } else {
                    scheduleTick();
                }
            }
            mRecorderTime.setText(TIME_FORMAT.format(timeMs));
        }

    };


    private long startTime;
    private long stopTime = 0;

    /**
     * startTime is stamped first; stopTimer then clears any tick queued from an earlier take so
     * only one chain runs, and the immediate first tick shows 00:00.
     */
    private void startTimer() {
        startTime = System.currentTimeMillis();
        stopTimer();
        timerHandler.sendEmptyMessage(100);
    }

    private void scheduleTick() {
        timerHandler.sendEmptyMessageDelayed(100, 1000);
    }

    /**
     * Runs at every stop, so stopTime belongs to the latest take when submitRecording measures it.
     */
    private void stopTimer() {
        stopTime = System.currentTimeMillis();
        timerHandler.removeMessages(100);
    }

    @OnClick(R.id.next_button)
    public void onClickNext() {
        switch (state) {
            case STATE_IDLE:
                ToastUtil.show(this, "请录制音频");
                break;
            case STATE_RECORDING:
                filePath = RecordManager.getInstance().stopAndGetPath();
                mRecorderButton.setText("重录");
                state = STATE_DONE;
                stopTimer();
                submitRecording();
                break;
            case STATE_DONE:
                // 提交
                submitRecording();
                break;
        }
    }

    private void submitRecording() {
        // A take stopped 3200 ms after startTime gives 3200 < 5000 and only a toast; 5000 ms or
        // more opens the edit screen with type 0, the value UploadActivity passes for audio.
        if (stopTime - startTime < 5 * 1000) {
            ToastUtil.show(this, "音频最短5s，请重新录制音频");
        } else {
            UploadEditActivity.start(this, filePath, 0);
            finish();
        }
    }

    @OnClick(R.id.recorder_button)
    public void onClickPlay() {
        switch (state) {
            case STATE_IDLE:
            case STATE_DONE:
                filePath = null;
                boolean record = RecordManager.getInstance().startRecording();
                // If the recorder can't start, state is left as it was and only a toast is shown.
                if (!record) {
                    ToastUtil.show(this, "开启录音失败，请检查权限");
                    return;
                }

                state = STATE_RECORDING;
                startTimer();
                mRecorderButton.setText("完成");
                break;
            case STATE_RECORDING:
                filePath = RecordManager.getInstance().stopAndGetPath();
                state = STATE_DONE;
                stopTimer();
                mRecorderButton.setText("重录");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so handleMessage can't reach the views after destruction.
        timerHandler.removeMessages(100);
        RecordManager.getInstance().discardRecording();
    }
}
