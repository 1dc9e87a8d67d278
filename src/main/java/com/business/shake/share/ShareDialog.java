/*
 * Bottom dialog that shares the content of a ShareDialogBuilder to one of five social platforms.
 * The constructor inflates and binds the layout, stores the activity and config, then injects
 * netApi. share builds a ShareAction from the clicked id and the config, registers this dialog as
 * the listener and dismisses. After a successful share, onResult reports to the server, and a
 * successful reply reaches onShareResponse through ShareResponseAction.
 */
package com.business.shake.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.business.shake.base.CAPP;
import com.business.shake.network.NetApi;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.setting.FeedbackActivity;
import com.leqtech.musicCustomer.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.melvonex.ToastUtil;
import com.melvonex.b.BottomDialog;

import javax.inject.Inject;

/**
 * 分享的对话框
 */

public class ShareDialog extends BottomDialog implements UMShareListener {
    private ShareDialogBuilder config;
    private Activity activity;

    @Inject
    public NetApi netApi;

    public ShareDialog(Activity activity, ShareDialogBuilder config) {
        super(activity);
        // init runs before activity and config are assigned, so it must not read them; it uses
        // only getContext from the superclass.
        init();
        this.activity = activity;
        this.config = config;
        ((CAPP) activity.getApplication()).getAppComponent().inject(this);
    }

    private void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.share_dialog_layout, null);

        setContentView(dialogView,
                new ViewGroup.LayoutParams(getWindow().getAttributes().width, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    @OnClick({R.id.share_sina, R.id.share_qq, R.id.share_weixing,
            R.id.share_kongjian, R.id.share_pengyouquan})
    public void share(View view) {
        ShareAction shareAction = new ShareAction(activity);
        // An id outside these five cases sets no platform; the click binding sends only these five
        // ids here.
        switch (view.getId()) {
            case R.id.share_sina:
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
            case R.id.share_qq:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.share_weixing:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_pengyouquan:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_kongjian:
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
        }

        // With an empty imageUrl, the share carries text and subject plus an image taken from
        // thumbUrl, or from defaultImageRes when thumbUrl is empty. With imageUrl set, imageUrl is
        // shared as a web link whose thumbnail follows the same rule.
        if (TextUtils.isEmpty(config.imageUrl)) {
            shareAction.withText(config.text);
            shareAction.withSubject(config.subject);
            if (!TextUtils.isEmpty(config.thumbUrl)) {
                UMImage shareImage =
                        new UMImage(this.activity, config.thumbUrl);
                shareImage.setDescription(config.text);
                shareImage.setTitle(config.subject);
                shareAction.withMedia(shareImage);
            } else {
                UMImage shareImage =
                        new UMImage(this.activity, config.defaultImageRes);
                shareImage.setDescription(config.text);
                shareImage.setTitle(config.subject);
                shareAction.withMedia(shareImage);
            }
        } else {
            UMWeb web = new UMWeb(config.imageUrl);
            web.setDescription(config.text);
            if (!TextUtils.isEmpty(config.thumbUrl))
                web.setThumb(new UMImage(this.activity, config.thumbUrl));
            else
                web.setThumb(new UMImage(this.activity, config.defaultImageRes));
            web.setTitle(config.subject);
            shareAction.withMedia(web);
        }

        // Results arrive at this dialog's onStart, onResult, onError and onCancel. dismiss follows
        // immediately, so these callbacks can run after the dialog is closed; they show toasts
        // through the stored activity.
        shareAction.setCallback(this);
        shareAction.share();
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.feed_back)
    public void onClickFeedBack() {
        // Opens FeedbackActivity with isShare set to true, which changes its title; this method
        // does not dismiss the dialog.
        getContext().startActivity(new Intent(getContext(), FeedbackActivity.class)
                .putExtra("isShare", true));
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        // Only a successful share is reported to the server; error and cancel only show toasts.
        shareToServer();
        ToastUtil.show(activity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        ToastUtil.show(activity, "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        ToastUtil.show(activity, "分享取消");
    }

    public void shareToServer() {
        String orderId = null;
        String voiceId = null;
        String commentId = null;
        // 0 means setContentAndType was never called, so nothing is reported. Types 1 to 3 place
        // content in orderId, commentId or voiceId. Any other nonzero type sends all three as null.
        if (config.contentType != 0) {
            switch (config.contentType) {
                case ShareDialogBuilder.TYPE_ORDER:
                    orderId = config.content;
                    break;
                case ShareDialogBuilder.TYPE_COMMENT:
                    commentId = config.content;
                    break;
                case ShareDialogBuilder.TYPE_VOICE:
                    voiceId = config.content;
                    break;
            }
            // Errors go to ShareErrorAction and are then replaced by an empty stream. The
            // subscriber therefore sees only a successful response, and it handles that response
            // on the main thread.
            netApi.share(config.contentType, orderId, voiceId, commentId)
                    .doOnError(ShareErrorAction.getInstance())
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShareResponseAction.create(this));
        }
    }

    final void onShareResponse(BaseResponse response) {
        // The callback runs only when the response is non-null and successful and a callback was
        // set; a failed report shows nothing.
        if (response != null && response.isSuccess()) {
            if (config.callback != null) config.callback.onShared();
        }
    }

    static void logError(Throwable throwable) {

    }
}
