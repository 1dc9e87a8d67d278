/*
 * Lets the user pick one media file from the device and returns its path to the caller. onCreate
 * reads the launching intent's MIME type, defaulting to images when it is empty, and uses it to
 * set the title. Only when the intent carries a data URI does it build the adapter, start
 * loadFiles and listen for taps. loadFiles queries MediaLoader off the main thread and hands the
 * list to the adapter. A tap puts the chosen item's path in the result as "file_path" and
 * finishes.
 */
package com.business.shake.select;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private String mimeType;
    @Bind(R.id.nav_title)
    TextView        mTitle;
    @Bind(R.id.grid_view)
    GridView           mGridView;
    private SelectListAdapter adapter;
    private Uri dataUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_file_activity_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        dataUri = intent.getData();
        mimeType = intent.getType();
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/*";
        }
        if (mimeType.startsWith("image")) {
            mTitle.setText("选择图片");
        } else if (mimeType.startsWith("audio")) {
            mTitle.setText("选择音频");
        } else if (mimeType.startsWith("video")) {
            mTitle.setText("选择视频");
        } else {
            mTitle.setText("选择文件");
        }

        // Without a data URI the grid stays empty and nothing is loaded; the URI serves only as
        // this switch.
        if (dataUri != null) {
            adapter = new SelectListAdapter(this);
            mGridView.setAdapter(adapter);
            loadFiles();
            mGridView.setOnItemClickListener(this);
        }
    }

    public void loadFiles() {
        Observable<List<SelectItem>> loadFiles;
        if (mimeType.startsWith("image")) {
            loadFiles = MediaLoader.loadImages(this);
        } else if (mimeType.startsWith("audio")) {
            loadFiles = MediaLoader.loadAudios(this);
        } else if (mimeType.startsWith("video")) {
            loadFiles = MediaLoader.loadVideos(this);
        } else {
            // Types other than image, audio or video still list images, even though the title says
            // file.
            loadFiles = MediaLoader.loadImages(this);
        }
        // Errors are shown as a toast and then replaced by an empty stream, so showFiles simply
        // does not run when loading fails.
        compositeSubscription.add(loadFiles.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                 .doOnError(this::onNetworkError)
                 .onErrorResumeNext(Observable.empty())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(this::showFiles));
    }

    private void onNetworkError(Throwable error) {
        ToastUtil.show(this, "读取失败，请检查权限");
    }

    private void showFiles(List<SelectItem> files) {
        adapter.setItems(files);
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the list that showFiles gave the adapter; only the item's file path
        // goes back, not the data URI.
        SelectItem item = (SelectItem) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("file_path", item.path);
        setResult(RESULT_OK, intent);
        finish();
    }
}
