/*
 * Shows the image named by the "uri_path" extra in a crop view. On confirmation it writes the
 * cropped bitmap to a new JPEG in the save directory and returns that path to the caller; cancel
 * just finishes. The imagePath field first holds the source path and is then reused for the output
 * path.
 */
package com.business.shake.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.file.FileUtils;
import com.business.shake.base.BaseActivity;
import com.business.shake.util.ImageLoader;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;
import com.melvonex.cropimage.crop.CropImageView;

import java.io.File;

public class CropActivity extends BaseActivity {
    @Bind(R.id.crop_view)
    CropImageView mCropView;
    String imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_layout);
        // Read before binding; a missing extra leaves imagePath null, which also skips the
        // deletion step in onOkay.
        imagePath = getIntent().getStringExtra("uri_path");
        ButterKnife.bind(this);
        ImageLoader.loadPlaceholderImage(mCropView, imagePath);
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        finish();
    }

    @OnClick(R.id.okay)
    public void onOkay() {
        Bitmap bitmap = mCropView.getCropBitmap();
        if (bitmap == null) {
            ToastUtil.show(this, "切图失败!");
            return;
        }
        // The original file is deleted only when the caller asked for it, and before the crop is
        // saved. A leading "file:/" is stripped so File receives a plain filesystem path.
        if (getIntent().getBooleanExtra("isDeletePic", false) && imagePath != null) {
            // 判断是否需要删除原来的图片
            if (imagePath.startsWith("file:/")) {
                imagePath = imagePath.replace("file:/", "");
            }
            File oldImgFile = new File(imagePath);
            if (oldImgFile.exists()) {
                oldImgFile.delete();
            }
        }
        // A null save directory ends the activity without setting a result, so the caller gets the
        // default canceled result.
        imagePath = FileUtils.getSaveDir(this);
        if (imagePath == null) {
            Toast.makeText(this, "内存卡不可用,不能保存图片", Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            // The file is named from the current millisecond count, so a directory "/x" gives a
            // path like "/x/1234567.jpg".
            imagePath = imagePath + "/" + System.currentTimeMillis() + ".jpg";
        }
        FileUtils.saveBitmap(bitmap, imagePath);
        Intent intent = new Intent();
        intent.putExtra("file_path", imagePath);
        intent.putExtra("iscrop", true);
        setResult(RESULT_OK, intent);
        finish();
    }
}
