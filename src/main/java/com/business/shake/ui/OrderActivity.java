/*
 * Confirms and starts the download of one voice passed in as JSON under the down_mode extra.
 * onCreate parses it and then either redirects to the download list when the local database
 * already marks the voice as downloaded, or asks for confirmation. Confirming calls startDownload,
 * which asks the server to approve the download. onDownloadResult then hands the voice to
 * DownloadManager and opens the download list, and failures surface as messages. The loading
 * indicator shown in startDownload is dismissed on both the success and the error path.
 */
package com.business.shake.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.download.DownloadManager;
import com.business.shake.download.database.VoiceDownloadDao;
import com.business.shake.network.model.VoiceDetailMode;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.ui.adapter.OrderAdapter;
import com.leqtech.musicCustomer.R;
import com.melvonex.JsonUtils;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 下载订单
 * 确定为一个VoiceDetailMode的订单
 */

public class OrderActivity extends BaseActivity {
    @Bind(R.id.grid_view)
    GridView mGridView;

    private OrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_layout);
        ButterKnife.bind(this);
        adapter = new OrderAdapter(this);
        mGridView.setAdapter(adapter);

        // When this yields null, no dialog or redirect happens and only the empty grid is shown.
        VoiceDetailMode downMode = (VoiceDetailMode) JsonUtils.fromJson(getIntent().getStringExtra("down_mode"),
                VoiceDetailMode.class);
        if (downMode != null) {
            VoiceDownloadDao voiceDownloadDao = VoiceDownloadDao.getInstance(this);
            if (voiceDownloadDao.isDownloaded(downMode.id)) {
                ToastUtil.show(this, "已经下载过");
                // This activity stays on the back stack, because it is not finished here.
                startActivity(new Intent(this, DownLoadOrderActivity.class));
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("下载成功，系统自动扣除2NB。")
                        .setPositiveButton("确定", (dialog, which) -> startDownload(downMode, dialog, which))
                        .setNegativeButton("取消", null).show();
            }
        }
    }

    final void startDownload(final VoiceDetailMode downMode, final DialogInterface dialog, final int id) {
        showLoading();
        compositeSubscription.add(netApi.downloadVoice(downMode.id)
                .doOnError(this::onNetworkError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDownloadResult(downMode, result)));

    }

    void onNetworkError(Throwable error) {
        showResponseMessage(null, "网络异常");
        dismissLoading();
    }

    void onDownloadResult(VoiceDetailMode downMode, BaseResponse result) {
        dismissLoading();
        // A null or unsuccessful response starts no download and is passed to showResponseMessage
        // with the fallback text.
        if (result != null && result.isSuccess()) {
            DownloadManager.getInstance().download(downMode);
            startActivity(new Intent(this, DownLoadOrderActivity.class));
        } else {
            showResponseMessage(result, "网络异常");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
