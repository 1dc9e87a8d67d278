package com.business.shake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.play.AudioPlayer;
import com.business.shake.select.FileSelectActivity;
import com.leqtech.musicCustomer.R;
import com.melvonex.FileSizeUtils;
import com.melvonex.ToastUtil;

import java.io.File;

public class UploadActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_activity_layout);
        ButterKnife.bind(this);
        // Playback is paused, not stopped, while a source is chosen.
        AudioPlayer.getInstance().pause();
    }

    @OnClick(R.id.recode)
    public void onClickRecode() {
        startActivity(new Intent(this, RecorderActivity.class));
        finish();
    }

    @OnClick(R.id.video)
    public void onClickVideo() {
        Intent intent = new Intent(this, FileSelectActivity.class);
        intent.setDataAndType(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI , "video/*");
        startActivityForResult(intent, 3);
    }

    @OnClick(R.id.media)
    public void onClickMedia() {
        Intent intent = new Intent(this, FileSelectActivity.class);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI , "audio/*");
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.nav_left)
    public void onClickCancel() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled pick, or a result with an empty file_path extra, does nothing.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("file_path");
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (!file.exists()) {
                    ToastUtil.show(this, "文件不存在，请重新选择");
                } else {
                    if (requestCode == 2) {
                        // Sizes are compared in megabytes: a 12.5 MB audio file fails the 10 MB
                        // limit and the screen stays open for another pick.
                        double fileSize = FileSizeUtils.getFileSize(path, FileSizeUtils.UNIT_MB);
                        if (fileSize > 10) {
                            ToastUtil.show(this, "音频文件最大10M，请重新选择");
                            return;
                        }
                    } else {
                        double fileSize = FileSizeUtils.getFileSize(path, FileSizeUtils.UNIT_MB);
                        if (fileSize > 45) {
                            ToastUtil.show(this, "视频文件最大45M，请重新选择");
                            return;
                        }
                    }
                    // 进入编辑页
                    UploadEditActivity.start(this, path, requestCode == 2 ? 0 : 1);
                    finish();
                }

            }
        }
    }
}
