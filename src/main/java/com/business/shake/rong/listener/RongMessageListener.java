/*
 * Receives incoming Rong IM messages. A message with an empty sender or sender "1" becomes a local
 * notification and is reported as handled. For any other sender, a profile missing from
 * UserInfoStore is fetched with netApi.userinfo2. The response reaches refreshUserInfo through
 * UserInfoResponseAction, which updates both the RongIM cache and the local store, and a failure
 * reaches logError through ThrowableAction. It then sets the "rong_message" flag and posts a
 * RongMode event.
 */
package com.business.shake.rong.listener;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.business.shake.base.CAPP;
import com.business.shake.network.NetApi;
import com.business.shake.network.respone.UserInfoResponse2;
import com.business.shake.rong.RongMode;
import com.business.shake.rong.userinfo.UserInfoStore;
import com.business.shake.util.SettingsStore;
import com.business.shake.util.NotificationHelper;
import com.business.shake.util.TextFormatter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 接受并处理消息的接口
 *
 */
public class RongMessageListener implements RongIMClient.OnReceiveMessageListener{

    @Inject public NetApi netApi;

    /**
     * netApi is filled here by the application component, so the application context must be a
     * CAPP with its component built before any listener is created.
     */
    public RongMessageListener(){
        ((CAPP) CAPP.getAppContext()).getAppComponent().inject(this);
    }

    /**
     * 处理接收到的消息
     *
     * @param message 接收到的消息的实体信息。
     * @param nLeft   还剩余多少条消息未接收。 left of message unreceived.
     * @return result true, 不再接收提醒；false, 接收提醒。
     */
    @Override
    public boolean onReceived(Message message, int nLeft) {
        boolean result = false;
        String senderUserId = message.getSenderUserId();
        if(TextUtils.isEmpty(senderUserId) || senderUserId.equals("1")){
            NotificationHelper.showMessageNotification(CAPP.getAppContext(),message);
            result = true;
        } else {
            // The fetch is asynchronous, so the flag and the RongMode event below are posted
            // before the sender's profile is stored.
            if(UserInfoStore.getInstance(CAPP.getAppContext()).getUserInfo(senderUserId) == null){
                // The error is logged and then replaced by an empty stream, because the subscriber
                // handles items only and an unhandled error would otherwise be raised.
                netApi.userinfo2(senderUserId)
                        .doOnError(ThrowableAction.getInstance())
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UserInfoResponseAction.getInstance());
            }
            SettingsStore.getInstance().putBoolean("rong_message",true);
            de.greenrobot.event.EventBus.getDefault().post(new RongMode());
        }

        // A false result keeps the reminder for ordinary senders, following the javadoc contract.
        return result;
    }

    static void refreshUserInfo(UserInfoResponse2 userInfoResponse2){
        // A null response or a null userinfo is ignored, so a partial reply changes neither cache.
        if(userInfoResponse2 != null && userInfoResponse2.userinfo != null)  {
            // The head picture is turned into a full URL by TextFormatter.userImageUrl, and the
            // same id, name and portrait go to both the RongIM cache and UserInfoStore.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(
                    userInfoResponse2.userinfo.id,
                    userInfoResponse2.userinfo.username,
                    Uri.parse(TextFormatter.userImageUrl(userInfoResponse2.userinfo.headpic))));
            UserInfoStore.getInstance(CAPP.getAppContext()).saveUserInfo(new UserInfo(
                    userInfoResponse2.userinfo.id,
                    userInfoResponse2.userinfo.username,
                    Uri.parse(TextFormatter.userImageUrl(userInfoResponse2.userinfo.headpic))));
        }
    }


    static void logError(Throwable throwable){
        Log.e("RongMessageListener", "userinfo2 request failed", throwable);
    }
}
