/*
 * Lets the user name and describe a recorded audio or video file, optionally attach a cropped
 * cover image, and then upload it. onCreate reads the file path and media type from the intent
 * that start builds, and closes at once when the file is missing. Otherwise it binds the views and
 * gives the file and its play controls to PlayVoice. A picked image goes through CropActivity
 * before photoPath is set and shown. onClickNext sends the upload, UploadResponseCallback delivers
 * the result to handleUploadResult on the main thread, and onDestroy resets both shared players.
 */
package com.business.shake.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.play.AudioPlayer;
import com.business.shake.play.PlayVoice;
import com.business.shake.play.VoicePlayer;
import com.business.shake.select.FileSelectActivity;
import com.business.shake.util.ImageLoader;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UploadEditActivity extends BaseActivity {

    @Bind(R.id.voice_photo)
    ImageView mVoicePhoto;
    @Bind(R.id.voice_name)
    EditText mVoiceName;
    @Bind(R.id.voice_content)
    EditText mVoiceContent;
    @Bind(R.id.play_group)
    View mPlayGroup;
    @Bind(R.id.surface_view)
    SurfaceView mSurfaceView;

    /**
     * Set once in onCreate from the "file_path" extra; every later method relies on it pointing to
     * an existing file.
     */
    String filePath = null;

    /**
     * Stays null until a cropped image comes back, so an upload without a chosen photo sends null
     * here.
     */
    String photoPath;
    PlayVoice voicePlayer;
    /**
     * 0 selects audio ("audio/mp3", photo shown); any other value selects video ("video/mp4",
     * surface shown).
     */
    private int mediaType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("file_path");
        mediaType = getIntent().getIntExtra("type", 0);
        // Both an empty path and a path to a deleted file end the activity before setContentView,
        // so no view field is ever bound in that case.
        if (TextUtils.isEmpty(filePath) || !(new File(filePath).exists())) {
            ToastUtil.show(this, "文件不存在，请重新选择");
            finish();
        } else {
            setContentView(R.layout.upload_edit_activity_layout);
            ButterKnife.bind(this);
            // The surface is handed to the shared VoicePlayer before PlayVoice is built with this
            // file.
            VoicePlayer.getInstance().setSurfaceView(mSurfaceView);
            voicePlayer = new PlayVoice(mPlayGroup, filePath);

            if (mediaType == 0) {
                mSurfaceView.setVisibility(View.INVISIBLE);
                mVoicePhoto.setVisibility(View.VISIBLE);
            } else {
                mSurfaceView.setVisibility(View.VISIBLE);
                mVoicePhoto.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.add_photo)
    public void addPhoto() {
        Intent intents = new Intent(this, FileSelectActivity.class);
        intents.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 is also used for the crop step, so onActivityResult tells the two apart
        // by the "iscrop" extra, not by the code.
        startActivityForResult(intents, 1);
    }


    @OnClick(R.id.next)
    public void onClickNext() {
        String name = mVoiceName.getText().toString();
        String content = mVoiceContent.getText().toString();
        // Integer division truncates, so a position of 2999 gives a duration of 2.
        long duration = voicePlayer.getPosition() / 1000L;
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "请输入作品名称");
        } else {
            showLoading();
            // The type sent is mediaType + 1, so audio (0) is sent as 1 and video (1) as 2. Errors
            // go to ErrorConsumer first and are then swallowed by onErrorResumeNext, so the
            // response callback only ever runs on success.
            compositeSubscription.add((netApi.sendVoice(name, content, String.valueOf(duration), photoPath,
                    filePath, mediaType == 0 ? "audio/mp3" : "video/mp4", mediaType + 1)
                    .doOnError(ErrorConsumer.of(this)))
                    .onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribe(UploadResponseCallback.create(this)));
        }
    }

    /*package*/ void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    /*package*/ void handleUploadResult(BaseResponse response) {
        dismissLoading();
        // A null response is treated like a failed one and is passed on to showResponseMessage.
        if (response != null && response.isSuccess()) {
            showSuccessMessage(response, "上传成功");
            finish();
        } else {
            showResponseMessage(response, "上传失败");
        }
    }


    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both singletons are reset so that playback of this file does not continue after the
        // screen closes.
        AudioPlayer.getInstance().reset();
        VoicePlayer.getInstance().reset();
        super.onDestroy();
    }

    public static void start(Context context, String path, int type) {
        context.startActivity(new Intent(context, UploadEditActivity.class).putExtra("file_path", path).putExtra("type", type));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop changes nothing.
        if (resultCode == RESULT_OK) {
            // data is read only after RESULT_OK, which both the picker and the crop screen are
            // expected to return with an intent.
            String path = data.getStringExtra("file_path");

            // A freshly picked image goes to cropping first; the cropped one is shown
            if (!data.getBooleanExtra("iscrop", false) && !TextUtils.isEmpty(path)) {
                Intent intents = new Intent(this, CropActivity.class);
                intents.putExtra("uri_path", path);
                startActivityForResult(intents, 1);
            } else if (!TextUtils.isEmpty(path)) {
                photoPath = path;
                Uri uri = Uri.fromFile(new File(path));
                ImageLoader.loadPlaceholderImage(mVoicePhoto, uri.toString());
            }
        }
    }
}
