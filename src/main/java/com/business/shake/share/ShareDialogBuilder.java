/*
 * Fluent builder for the settings that ShareDialog reads: text, subject, link and thumbnail URLs,
 * a fallback image resource, an optional content id with its type, and a callback for a confirmed
 * share. Each setter stores one value and returns the builder. show passes this same instance to a
 * new ShareDialog, so later changes to the builder are seen by that dialog.
 */
package com.business.shake.share;

import android.app.Activity;

import com.leqtech.musicCustomer.R;

/**
 * 分享对话框的建造者模式
 */

public class ShareDialogBuilder {
    public String text;
    public String subject;
    /**
     * When this is non-empty, ShareDialog.share sends it as a web link instead of a plain image
     * share.
     */
    public String imageUrl;
    public String thumbUrl;
    public String content;
    public ShareCallback callback;
    /**
     * 0 means no server report after sharing. Set TYPE_ORDER, TYPE_COMMENT or TYPE_VOICE through
     * setContentAndType to get a report.
     */
    public int contentType = 0;
    /**
     * Used as the shared image, or as the link thumbnail, whenever thumbUrl is empty.
     */
    public int defaultImageRes = R.mipmap.ic_launcher;

    public static final int TYPE_ORDER = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_VOICE = 3;
    public static final String DEFAULT_URL = "http://www.baidu.com";
    public static final String DEFAULT_TEXT = "更多精彩尽在颤抖";

    /**
     * The constructor is private, so instances come only from create.
     */
    private ShareDialogBuilder() {
    }

    public static ShareDialogBuilder create() {
        return new ShareDialogBuilder();
    }

    public ShareDialogBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public ShareDialogBuilder setContentAndType(String content, int contentType) {
        this.content = content;
        this.contentType = contentType;
        return this;
    }

    public ShareDialogBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareDialogBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareDialogBuilder setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    public ShareDialogBuilder setCallback(ShareCallback callback) {
        this.callback = callback;
        return this;
    }

    public ShareDialogBuilder setDefaultImageRes(int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
        return this;
    }

    public void show(Activity activity) {
        ShareDialog dialog = new ShareDialog(activity, this);
        dialog.show();
    }

    public interface ShareCallback {
        void onShared();
    }
}
