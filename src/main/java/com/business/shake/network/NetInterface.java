/*
 * Declares the app's HTTP API for Retrofit: each method maps one /v1 endpoint to an RxJava
 * Observable of a typed response class. Arguments go into the URL path, a url-encoded form or a
 * multipart body, depending on each method's annotations. Paged lists take page and limit, so a
 * screen loads more by calling again with the next page. Several names are overloaded: search with
 * an extra type field returns FoundResponse instead of NewestResponse, soundList with no arguments
 * requests /v1/typeList instead of the paged list, and register has a second form described below.
 */
package com.business.shake.network;

import rx.Observable;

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

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface NetInterface {

    /**
     * Sends phone and code as a url-encoded form and yields a LoginResponse, the same type that
     * loginByPwd and both register forms return, so one login handler can serve them all.
     * updatePassword, register and authUser also take a code field next to phone.
     */
    @FormUrlEncoded
    @POST("/v1/userLogin")
    Observable<LoginResponse> smsLogin(@Field("phone") String phone, @Field("code") String code);

    /**
     * Differs from smsLogin only in the second form field, password instead of code; the value is
     * posted exactly as passed.
     */
    @FormUrlEncoded
    @POST("/v1/userLoginByPwd")
    Observable<LoginResponse> loginByPwd(@Field("phone") String phone, @Field("password") String password);

    /**
     * This three-field form shares its name with the seven-argument register further down, which
     * posts openid and profile fields to /v1/registerByWeixin. Java picks between them by argument
     * count, and both yield LoginResponse.
     */
    @FormUrlEncoded
    @POST("/v1/register")
    Observable<LoginResponse> register(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    //找回密码
    @FormUrlEncoded
    @POST("/v1/updatePassword")
    Observable<BaseResponse> updatePassword(@Field("phone") String phone, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code);

    /**
     * Builds a GET with no parameters, so nothing in the request this method creates identifies
     * the user or the session.
     */
    @GET("/v1/loginOut")
    Observable<BaseResponse> loginOut();

    /**
     * Posts only the phone number as a form field. The methods that take a phone plus a code
     * (smsLogin, register, updatePassword, authUser) expect the caller to supply that code
     * separately.
     */
    @FormUrlEncoded
    @POST("/v1/postSms")
    Observable<BaseResponse> postSms(@Field("phone") String phone);

    /**
     * The int id is written straight into the path, e.g. singlePage(3) requests /v1/singlepage/3;
     * as a primitive it can never be the null that the String path methods below would reject.
     */
    @GET("/v1/singlepage/{id}")
    Observable<SingleResponse> singlePage(@Path("id") int id);

    @Multipart
    @POST("/v1/updateUser")
    Observable<EditUserResponse> updateUser(@Part List<MultipartBody.Part> file);

    //发布声音
    @Multipart
    @POST("/v1/publicVoices")
    Observable<BaseResponse> sendVoice(@Part List<MultipartBody.Part> file);

    //修改声音
    @Multipart
    @POST("/v1/updateVoices")
    Observable<BaseResponse> updateVoice(@Part List<MultipartBody.Part> file);

    //公共声音列表
    @GET("/v1/soundList/{page}/{limit}")
    Observable<NewestResponse> soundList(@Path("page") int page, @Path("limit") int limit);

    //分类声音列表
    @GET("/v1/categorysSoundList/{categorys_id}/{page}/{limit}")
    Observable<NewestResponse> getVoicesByCate(@Path("page") int page, @Path("limit") int limit, @Path("categorys_id") String categorys_id);

    //声音分类列表
    @GET("/v1/categorysList/{page}/{limit}")
    Observable<CategorysResponse> categorysList(@Path("page") int page, @Path("limit") int limit);

    //我报名的声音列表
    @GET("/v1/userSoundList/{type}/{page}/{limit}")
    Observable<OrderListResponse> userSoundList(@Path("type") int type, @Path("page") int page, @Path("limit") int limit);

    //点赞/取消点赞
    @GET("/v1/agreeOrNot/{id}")
    Observable<BaseResponse> collectionVoice(@Path("id") String id);

    //下载声音
    @GET("/v1/downloadVoice/{id}")
    Observable<BaseResponse> downloadVoice(@Path("id") String id);

    //声音详情,包含评论
    @GET("/v1/voiceDetail/{id}/{limit}/{page}")
    Observable<VoiceDetailResponse> voiceDetail(@Path("id") String id, @Path("limit") int limit, @Path("page") int page);

    //增加播放次数
    @GET("/v1/addVoicePlaycount/{voices_id}")
    Observable<BaseResponse> addVoicePlayCount(@Path("voices_id") String voices_id);

    //我听
    @GET("/v1/listenAnswer/{orders_id}")
    Observable<BaseResponse> listenAnswer(@Path("orders_id") String orders_Id);

    //取消报名/报名
    @FormUrlEncoded
    @POST("/v1/makeOrder")
    Observable<BaseResponse> makeOrder(@Field("users_id") String users_id, @Field("info") String info);

    /**
     * 提交接单信息
     */
    @Multipart
    @POST("/v1/answer")
    Observable<BaseResponse> backOrder(@Part List<MultipartBody.Part> file);

    /**
     * 声音接单列表
     *
     * @param page      当前页数
     * @param limit     每页数量
     */
    @GET("/v1/answerList/{type}/{page}/{limit}")
    Observable<AnswerResponse> getAnswers(@Path("type") int type, @Path("page") int page, @Path("limit") int limit);

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("/v1/recharge")
    Observable<RechargeResponse> recharge(@Field("price") String price);

    /**
     * 获取累计余额和可用余额
     */
    @GET("/v1/money")
    Observable<MoneyResponse> money();

    //相关(推荐)
    @GET("/v1/indexFound/{type}/{page}/{limit}")
    Observable<FoundResponse> getFirstFound(@Path("type") int type, @Path("page") int page, @Path("limit") int limit);

    //关注
    @GET("/v1/indexFollow/{page}/{limit}")
    Observable<FollowResponse> getFirstFollows(@Path("page") int page, @Path("limit") int limit);

    //最新
    @GET("/v1/indexNew/{page}/{limit}")
    Observable<NewestResponse> getFirstNew(@Path("page") int page, @Path("limit") int limit);

    //热门
    @GET("/v1/indexOrder/{page}/{limit}")
    Observable<AnswerResponse> getFirstOrder(@Path("page") int page, @Path("limit") int limit);

    //精选
    @GET("/v1/indexGroom/{page}/{limit}")
    Observable<NewestResponse> getFirstGroom(@Path("page") int page, @Path("limit") int limit);

    //广告banner
    @GET("/v1/adversList/{page}/{limit}")
    Observable<AdResponse> getADList(@Path("page") int page, @Path("limit") int limit);

    //搜索关键字
    @GET("/v1/getSearchKeyword")
    Observable<WorkResponse> getSearchKeyword();

    //搜索
    @FormUrlEncoded
    @POST("/v1/search")
    Observable<NewestResponse> search(@Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit);

    //搜索用户(type 2)
    @FormUrlEncoded
    @POST("/v1/search")
    Observable<FoundResponse> search(@Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit, @Field("type") int type);

    //获取礼物列表
    @GET("/v1/gifts/{page}/{limit}")
    Observable<GiftsResponse> gifts(@Path("page") int page, @Path("limit") int limit);

    //打赏
    @FormUrlEncoded
    @POST("/v1/giveGifts")
    Observable<BaseResponse> giveGifts(@Field("voices_id") String voices_id, @Field("gifts_id") String gifts_id);

    //打赏排行榜
    @GET("/v1/giftsListForVoice/{voices_id}")
    Observable<RewardResponse> giftsListForVoice(@Path("voices_id") String voices_id);

    //用户详情
    @GET("/v1/userinfo/{users_id}")
    Observable<UserInfoResponse> userinfo(@Path("users_id") String users_id);

    //用户详情
    @GET("/v1/userinfo2/{users_id}")
    Observable<UserInfoResponse2> userinfo2(@Path("users_id") String users_id);

    //关注/取消关注
    @GET("/v1/followOrNot/{id}")
    Observable<BaseResponse> followOrNot(@Path("id") String users_id);

    //金额明细
    @FormUrlEncoded
    @POST("/v1/paydetailList")
    Observable<PayDetailsRespnse> payDetailList(@Field("page") int page, @Field("limit") int limit);

    //首页评论
    @GET("/v1/indexCommentBySound/{page}/{limit}")
    Observable<CommentsResultResponse> getFoundComments(@Path("page") int page, @Path("limit") int limit);

    //分享
    @FormUrlEncoded
    @POST("/v1/share")
    Observable<BaseResponse> share(@Field("type") int type, @Field("orders_id") String orders_id, @Field("voices_id") String voices_id, @Field("comments_id") String comments_id);

    //评论
    @Multipart
    @POST("/v1/commentPost")
    Observable<BaseResponse> commentPost(@Part List<MultipartBody.Part> file);


    //问题反馈
    @FormUrlEncoded
    @POST("/v1/addFeedbackcs")
    Observable<BaseResponse> addFeedback(@Field("info") String info, @Field("phone") String phone);

    /**
     * 消息列表
     */
    @GET("/v1/commentList/{type}/{page}/{limit}")
    Observable<CommentsResultResponse> getCommentList(@Path("type") int type, @Path("page") int page, @Path("limit") int limit);

    //短信登录授权
    @FormUrlEncoded
    @POST("/v1/updateUserInfo")
    Observable<BaseResponse> authUser(@Field("phone") String phone,
                               @Field("code") String code,
                               @Field("types_id") String types_id,
                               @Field("price") String price,
                               @Field("sign") String sign);

    /**
     * 个人信息设置
     */
    @GET("/v1/setinfo")
    Observable<BaseResponse> setinfo();


    //提现
    @FormUrlEncoded
    @POST("/v1/withdrawalsPost")
    Observable<BaseResponse> withdrawalsPost(@Field("money") String money,
                                      @Field("account") String account,
                                      @Field("username") String username,
                                      @Field("cardid") String cardid,
                                      @Field("realname") String realname);

    /**
     * 微信注册账号
     */
    @FormUrlEncoded
    @POST("/v1/registerByWeixin")
    Observable<LoginResponse> register(@Field("openid") String openid,
                                @Field("username") String username,
                                @Field("sex") String sex,
                                @Field("province") String province,
                                @Field("city") String city,
                                @Field("area") String area,
                                @Field("headpicurl") String headpicurl);

    /**
     * 声音分类
     */
    @GET("/v1/typeList")
    Observable<TypeResponse> soundList();

}
