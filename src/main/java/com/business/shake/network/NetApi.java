/*
 * Wraps the Retrofit-built NetInterface so callers receive Observables that are already scheduled:
 * each request is subscribed on the RxJava io scheduler and its result is delivered on the Android
 * main thread. Most methods pass their arguments straight through to the matching NetInterface
 * call. The upload methods instead build a list of multipart form parts from text fields and audio
 * or image files and hand that list to a single NetInterface call. As a Dagger @Singleton, one
 * instance, and with it one NetInterface proxy, is shared within the component that scopes it.
 */
package com.business.shake.network;

import android.content.Context;
import android.text.TextUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.business.shake.base.CAPP;
import com.business.shake.network.respone.AdResponse;
import com.business.shake.network.respone.AnswerResponse;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.CategorysResponse;
import com.business.shake.network.respone.CommentsResultResponse;
import com.business.shake.network.respone.EditUserResponse;
import com.business.shake.network.respone.FollowResponse;
import com.business.shake.network.respone.FoundResponse;
import com.business.shake.network.respone.GiftsResponse;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.network.respone.MoneyResponse;
import com.business.shake.network.respone.NewestResponse;
import com.business.shake.network.respone.OrderListResponse;
import com.business.shake.network.respone.PayDetailsRespnse;
import com.business.shake.network.respone.RechargeResponse;
import com.business.shake.network.respone.RewardResponse;
import com.business.shake.network.respone.SingleResponse;
import com.business.shake.network.respone.TypeResponse;
import com.business.shake.network.respone.UserInfoResponse;
import com.business.shake.network.respone.UserInfoResponse2;
import com.business.shake.network.respone.VoiceDetailResponse;
import com.business.shake.network.respone.WorkResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

@Singleton
public class NetApi {
    /**
     * Built once in the constructor; every public method here delegates to it.
     */
    private NetInterface mServer;
    private Context mContext;

    @Inject
    public NetApi(@Named("default") Retrofit retrofit, CAPP app) {
        // retrofit.create builds a proxy that implements NetInterface from its annotations; the
        // @Named("default") qualifier picks which Retrofit binding Dagger injects.
        mServer = retrofit.create(NetInterface.class);
        mContext = app;
    }


    // Network api

    /**
     * 发现评论列表
     */
    public Observable<CommentsResultResponse> getFoundComments(int page, int limit) {
        // Paged lists here and below pass page and limit straight to NetInterface. No check is
        // made here on either value.
        return mServer.getFoundComments(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like every method here, this returns a Retrofit Observable that sends nothing until it is
     * subscribed; subscribeOn(io) keeps the HTTP call off the main thread, and
     * observeOn(mainThread) lets subscribers update views directly.
     */
    public Observable<NewestResponse> getFirstNew(int page, int limit) {
        return mServer.getFirstNew(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param searchKey 关键字
     * @return NewestResponse
     */
    public Observable<NewestResponse> search(String searchKey, int page, int limit) {
        // Three arguments select the NetInterface search that yields NewestResponse; the
        // four-argument overload below reaches a different call that yields FoundResponse.
        return mServer.search(searchKey, page, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param type 搜索类型, 2 为用户
     * @return FoundResponse
     */
    public Observable<FoundResponse> search(String searchKey, int page, int limit, int type) {
        // Same key, page and limit as the overload above, plus type, forwarded in this order.
        return mServer.search(searchKey, page, limit, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分类声音列表
     */
    public Observable<NewestResponse> getVoicesByCate(int page, int limit, String cateId) {
        return mServer.getVoicesByCate(page, limit, cateId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 声音分类列表
     */
    public Observable<CategorysResponse> categorysList(int page, int limit) {
        return mServer.categorysList(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NewestResponse> soundList(int page, int limit) {
        return mServer.soundList(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NewestResponse> getFirstGroom(int page, int limit) {
        return mServer.getFirstGroom(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type is forwarded ahead of page and limit, in the same order as this method's parameters.
     */
    public Observable<FoundResponse> getFirstFound(int type, int page, int limit) {
        return mServer.getFirstFound(type, page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单页
     *
     * @return AnswerResponse
     */
    public Observable<AnswerResponse> getFirstOrder(int page, int limit) {
        return mServer.getFirstOrder(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的关注
     */
    public Observable<FollowResponse> getFirstFollows(int page, int limit) {
        return mServer.getFirstFollows(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 礼物列表
     */
    public Observable<GiftsResponse> gifts(int page, int limit) {
        return mServer.gifts(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * orderId      订单id
     * length       语音长度
     * voiceFileurl 音频路径
     *
     * 回答订单
     */
    public Observable<BaseResponse> backOrder(String orderId, String length, String voiceFileurl) {
        // Builds two text fields, orders_id and length, and then one audio part; the parts are
        // sent in the order they are added.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("orders_id", orderId));
        parts.add(MultipartBody.Part.createFormData("length", length));
        // The file body is labelled audio/mp3 whatever the file's actual format, and OkHttp reads
        // the file only when the request is written, so the file must still exist when the
        // Observable is subscribed.
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/mp3"), new File(voiceFileurl));
        File file = new File(voiceFileurl);
        // The upload name is the path's last segment, cut first after the final backslash and then
        // after the final slash. Example: /sdcard/rec/a.mp3 has no backslash, so lastIndexOf gives
        // -1 and substring(0) keeps the whole path, which the slash step then cuts to a.mp3.
        String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("\\") + 1);
        parts.add(MultipartBody.Part.createFormData("voiceurl", name.substring(name.lastIndexOf("/") + 1), requestFile));

        // The whole request is this part list; no separate text arguments go to
        // NetInterface.backOrder.
        return mServer.backOrder(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * voiceId      声音id
     * length  语音长度
     * type     评论类型
     * <p>
     * 发表评论
     */
    public Observable<BaseResponse> commentPost(int type, String voiceId, String voiceFilePath, String length) {
        // Audio comment: voices_id, length and type fields come first, then the file part under
        // the key voiceurl, named by the same last-segment rule as in backOrder.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("voices_id", voiceId));
        parts.add(MultipartBody.Part.createFormData("length", length));
        // type is sent as its decimal text, so 2 becomes "2".
        parts.add(MultipartBody.Part.createFormData("type", String.valueOf(type)));
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/mp3"), new File(voiceFilePath));
        File file = new File(voiceFilePath);
        String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("\\") + 1);
        parts.add(MultipartBody.Part.createFormData("voiceurl", name.substring(name.lastIndexOf("/") + 1), requestFile));
        return mServer.commentPost(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * voiceId      声音id
     * type     评论类型
     * <p>
     * 发表评论
     */
    public Observable<BaseResponse> commentPost(int type, String voiceId, String info) {
        // Text comment: uses the same voices_id and type keys as the audio overload but sends an
        // info field in place of length and a file, through the same NetInterface.commentPost.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("voices_id", voiceId));
        parts.add(MultipartBody.Part.createFormData("info", info));
        parts.add(MultipartBody.Part.createFormData("type", String.valueOf(type)));
        return mServer.commentPost(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发表语音文件
     */
    public Observable<BaseResponse> sendVoice(String title, String voiceInfo, String length, String voiceImgUrl, String voiceFileurl, String mimeType, int typeCode) {
        // title, info, length and type go first. The type field carries typeCode, not mimeType.
        List<MultipartBody.Part> parts = new ArrayList<>();

        parts.add(MultipartBody.Part.createFormData("title", title));
        parts.add(MultipartBody.Part.createFormData("info", voiceInfo));
        // length is already a String, so String.valueOf returns it unchanged, and a null length
        // becomes the text "null".
        parts.add(MultipartBody.Part.createFormData("length", String.valueOf(length)));
        parts.add(MultipartBody.Part.createFormData("type", String.valueOf(typeCode)));


        // The cover image is optional, and an empty or null voiceImgUrl adds no pic part; a
        // non-empty path is labelled image/png, and unlike updateUser its existence is not checked
        // before the part is built.
        if (!TextUtils.isEmpty(voiceImgUrl)) {
            File v = new File(voiceImgUrl);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), v);

            File file = new File(voiceImgUrl);
            String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("\\") + 1);
            parts.add(MultipartBody.Part.createFormData("pic", name.substring(name.lastIndexOf("/") + 1), requestFile));
        }


        // mimeType is the MIME type of the voice file. MediaType.parse returns null for a
        // malformed value, and the part then goes out with no content type. The voice file is
        // always sent, so voiceFileurl must name a readable file.
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), new File(voiceFileurl));
        File file = new File(voiceFileurl);
        String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("\\") + 1);
        parts.add(MultipartBody.Part.createFormData("voiceurl", name.substring(name.lastIndexOf("/") + 1), requestFile));

        // Parts reach the server in this order: title, info, length, type, the optional pic, then
        // voiceurl.
        return mServer.sendVoice(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改声音: 图片为空时不上传 pic, type 1 为声音, 2 为视频
     */
    public Observable<BaseResponse> updateVoice(String voiceId, String categoryId, String title, String info, String length, String voiceImgUrl, boolean isVoice) {
        // voices_id, categorys_id, title and info are always added, even when empty.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("voices_id", voiceId));
        parts.add(MultipartBody.Part.createFormData("categorys_id", categoryId));
        parts.add(MultipartBody.Part.createFormData("title", title));
        parts.add(MultipartBody.Part.createFormData("info", info));
        // Unlike the four fields above, length goes through putParams, so an empty length is left
        // out of the request.
        putParams(parts, "length", length);
        parts.add(MultipartBody.Part.createFormData("type", isVoice ? "1" : "2"));
        // No voice file is uploaded by this call; the only possible file part is pic, built with
        // the same naming rule as in sendVoice.
        if (!TextUtils.isEmpty(voiceImgUrl)) {
            File file = new File(voiceImgUrl);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("\\") + 1);
            parts.add(MultipartBody.Part.createFormData("pic", name.substring(name.lastIndexOf("/") + 1), requestFile));
        }
        return mServer.updateVoice(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改用户信息
     */
    public Observable<EditUserResponse> updateUser(String username, String sex, String birth, String province, String city, String area, String sign, String types_id, String price, String headPicPath) {
        // Every text field goes through putParams, so only non-empty values are sent; with all
        // fields empty and no picture, the request carries an empty part list.
        List<MultipartBody.Part> parts = new ArrayList<>();

        putParams(parts, "username", username);
        putParams(parts, "sex", sex);
        putParams(parts, "birth", birth);
        putParams(parts, "province", province);
        putParams(parts, "city", city);
        putParams(parts, "area", area);
        putParams(parts, "sign", sign);
        putParams(parts, "types_id", types_id);
        putParams(parts, "price", price);

        // The head picture needs a non-empty path and an existing file; if either is missing, the
        // headpic part is skipped without any error.
        if (!TextUtils.isEmpty(headPicPath)) {
            File v = new File(headPicPath);
            if (v.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), v);
                File file = new File(headPicPath);
                String name = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("\\") + 1);
                parts.add(MultipartBody.Part.createFormData("headpic", name.substring(name.lastIndexOf("/") + 1), requestFile));
            }

        }

        return mServer.updateUser(parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds key=value as a form field only when value is neither null nor empty; for example, key
     * sex with value "" adds nothing, which lets callers pass only the fields that changed.
     */
    private void putParams(List<MultipartBody.Part> parts, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            parts.add(MultipartBody.Part.createFormData(key, value));
        }
    }

    /**
     * @param username 用户名
     * @api 发送验证码
     */
    public Observable<BaseResponse> postSms(String username) {
        // Auth calls from here down pass their strings through unchanged; how each value is
        // encoded in the request is set by the NetInterface annotations.
        return mServer.postSms(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param username 用户名
     * @param code     验证码
     * @api 验证登陆
     */
    public Observable<LoginResponse> smsLogin(String username, String code) {
        return mServer.smsLogin(username, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param username 用户名
     * @param pwd      密码
     * @api 密码登陆
     */
    public Observable<LoginResponse> loginByPwd(String username, String pwd) {
        return mServer.loginByPwd(username, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param mobile  手机号
     * @param pwd     新密码
     * @param pwd2    确认密码
     * @param smsCode 验证码
     * @api 找回密码
     */
    public Observable<BaseResponse> updatePassword(String mobile, String pwd, String pwd2, String smsCode) {
        // pwd and pwd2 are both forwarded as given; this method does not compare them.
        return mServer.updatePassword(mobile, pwd, pwd2, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param username 用户名
     * @param pwd      密码
     * @param smsCode  验证码
     * @api 注册
     */
    public Observable<LoginResponse> register(String username, String pwd, String smsCode) {
        return mServer.register(username, pwd, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param username 用户名
     * @param pwd      密码
     * @param smsCode  验证码
     * @param nickname 昵称
     * @param sex      性别
     * @param birth    出生
     * @param sign     签名
     * @api 注册
     */
    public Observable<LoginResponse> register(String username, String pwd, String smsCode, String nickname, String sex, String birth, String sign) {
        // The profile-field overload calls a separate seven-argument NetInterface.register, with
        // the arguments in the same order as here.
        return mServer.register(username, pwd, smsCode, nickname, sex, birth, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param voiceId  声音id
     * @return VoiceDetailResponse
     * @api 获取语音详情
     */
    public Observable<VoiceDetailResponse> voiceDetail(String voiceId, int page, int limit) {
        // NetInterface.voiceDetail takes limit before page, the reverse of this method's order.
        return mServer.voiceDetail(voiceId, limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * @param uid 用户id
     * @api 用户主页
     */
    public Observable<UserInfoResponse> userinfo(String uid) {
        return mServer.userinfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param uid 用户id
     * @api 用户主页
     */
    public Observable<UserInfoResponse2> userinfo2(String uid) {
        // A separate NetInterface call from userinfo that yields UserInfoResponse2 for the same
        // uid.
        return mServer.userinfo2(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单接口
     */
    public Observable<BaseResponse> makeOrder(String userId, String info) {
        // userId and info are forwarded as given; the order content is the free text in info.
        return mServer.makeOrder(userId, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消或确认关注
     */
    public Observable<BaseResponse> followOrNot(String userId) {
        return mServer.followOrNot(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 订单页
     */
    public Observable<AnswerResponse> getAnswers(int type, int page, int limit) {
        return mServer.getAnswers(type, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取语音评论
     */
    public Observable<CommentsResultResponse> getCommentList(int type, int page, int limit) {
        return mServer.getCommentList(type, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 充值 账户-钱包
     */
    public Observable<RechargeResponse> recharge(String price) {
        return mServer.recharge(price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取/开通钱包页面
     */
    public Observable<MoneyResponse> money() {
        return mServer.money()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 账户 我的现金流水 ，帐单标题历史数据
     *
     * @return PayDetailsRespnse
     */
    public Observable<PayDetailsRespnse> payDetailList(int page, int limit) {
        return mServer.payDetailList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加意见反馈
     */
    public Observable<BaseResponse> addFeedback(String info, String phone) {
        return mServer.addFeedback(info, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取单页文本
     */
    public Observable<SingleResponse> singlePage(int id) {
        return mServer.singlePage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户标记为退出登录
     */
    public Observable<BaseResponse> loginOut() {
        return mServer.loginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取语音分类
     */
    public Observable<TypeResponse> soundList() {
        // This no-argument soundList is a separate NetInterface call from soundList(page, limit)
        // and yields TypeResponse.
        return mServer.soundList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse> authUser(String phone, String code, String typesId, String price, String sign) {
        return mServer.authUser(phone, code, typesId, price, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 打赏
     */
    public Observable<BaseResponse> giveGifts(String voiceId, String giftId) {
        return mServer.giveGifts(voiceId, giftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param voiceId    声音ID
     * @return 打赏
     */
    public Observable<RewardResponse> giftsListForVoice(String voiceId) {
        return mServer.giftsListForVoice(voiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 分享声音


    public Observable<BaseResponse> share(int type, String orderId, String voiceId, String commentId) {
        // type is forwarded together with all three ids as given, whichever of them the type uses.
        return mServer.share(type, orderId, voiceId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * id	声音ID
     */
    public Observable<BaseResponse> collectionVoice(String id) {
        return mServer.collectionVoice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The ad list used by the selected-page banner path arrives as AdResponse, delivered on the
     * main thread like the other calls.
     */
    public Observable<AdResponse> getADList(int page, int limit) {
        return mServer.getADList(page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 声音播放加1
     */
    public Observable<BaseResponse> addVoicePlayCount(String id) {
        return mServer.addVoicePlayCount(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 接听
     */
    public Observable<BaseResponse> listenAnswer(String id) {
        return mServer.listenAnswer(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 下載語音
     */
    public Observable<BaseResponse> downloadVoice(String id) {
        return mServer.downloadVoice(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All five values are forwarded unchanged; no checks on money or account happen here.
     */
    public Observable<BaseResponse> withdrawalsPost(String money, String account, String username, String cardId, String realName) {
        return mServer.withdrawalsPost(money, account, username, cardId, realName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Paged like the other lists, but type is forwarded first and the result is an
     * OrderListResponse.
     */
    public Observable<OrderListResponse> userSoundList(int type, int page, int limit) {
        return mServer.userSoundList(type, page, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and yields a WorkResponse.
     */
    public Observable<WorkResponse> getSearchKeyword() {
        return mServer.getSearchKeyword().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
