/*
 * Declares the app's HTTP endpoints as a Retrofit interface, one method per request, with each
 * path resolved against the Retrofit base URL. Each method returns a cold rx Observable that sends
 * its request when subscribed. GET calls pass their arguments as @Query parameters, while POST
 * calls are @FormUrlEncoded and send their @Field values as the form body. Most responses are
 * typed HttpModel<T> envelopes, and paged lists use PageModel<T>. postJoin alone returns a raw
 * JsonObject, the form that handleJsonResult in RxHelper checks through its succeed and sucinfo
 * members.
 */
package com.norrolio.l4_clean.model.api;

import com.norrolio.l4_clean.model.HttpModel;
import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.model.bean.Bike;
import com.norrolio.l4_clean.model.bean.ConfigInfo;
import com.norrolio.l4_clean.model.bean.CreditFu;
import com.norrolio.l4_clean.model.bean.MobileCode;
import com.norrolio.l4_clean.model.bean.MoneyDetails;
import com.norrolio.l4_clean.model.bean.MyBikeInfo;
import com.norrolio.l4_clean.model.bean.MyCarDetail;
import com.norrolio.l4_clean.model.bean.MyClaimList;
import com.norrolio.l4_clean.model.bean.OtherQuestion;
import com.norrolio.l4_clean.model.bean.OtherQuestionContent;
import com.norrolio.l4_clean.model.bean.Pay;
import com.norrolio.l4_clean.model.bean.PayDepositSet;
import com.norrolio.l4_clean.model.bean.PostTrip;
import com.norrolio.l4_clean.model.bean.ReserveBike;
import com.norrolio.l4_clean.model.bean.School;
import com.norrolio.l4_clean.model.bean.Share;
import com.norrolio.l4_clean.model.bean.TolClaim;
import com.norrolio.l4_clean.model.bean.UseBikeMoney;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.model.bean.UserCredit;
import com.norrolio.l4_clean.model.bean.UserCreditHistory;
import com.norrolio.l4_clean.model.bean.UserDiscount;
import com.norrolio.l4_clean.model.bean.UserMessageList;
import com.norrolio.l4_clean.model.bean.UserNotLoginHelp;
import com.norrolio.l4_clean.model.bean.UserReserve;
import com.norrolio.l4_clean.model.bean.UserTrip;
import com.norrolio.l4_clean.model.bean.UserTripData;
import com.norrolio.l4_clean.model.bean.UserUse;
import com.norrolio.l4_clean.model.bean.UsuallyAddress;
import com.norrolio.l4_clean.model.bean.Version;
import com.norrolio.l4_clean.model.bean.Web;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    //app版本
    @GET("config/version")
    Observable<HttpModel<Version>> checkVersion();

    //分享
    @GET("misc/share")
    Observable<HttpModel<Share>> share();

    //分享
    @GET("misc/shareend")
    Observable<HttpModel<Share>> getshare();

    //获取最新配置
    @GET("config/info")
    Observable<HttpModel<ConfigInfo>> configInfo();

    //网页信息
    @GET("misc/webpage")
    Observable<HttpModel<Web>> web();

    //发送短信验证码
    @FormUrlEncoded
    @POST("verify/mobileCode")
    Observable<HttpModel<MobileCode>> sendSMSCode(@Field("mobile") String mobile);

    //注册or登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpModel<User>> registerNLogin(@Field("mobile") String phone
            , @Field("guid") String deviceId
            , @Field("code") String code);

    //退出登录
    @FormUrlEncoded
    @POST("user/logout")
    Observable<HttpModel<Object>> logout(@Field("a") String a);

    //获取用户详细信息
    @FormUrlEncoded
    @POST("user/info")
    Observable<HttpModel<User>> userInfo(@Field("accessToken") String accessToken
            , @Field("accessSecret") String accessSecret);

    //获取校园列表
    @GET("misc/school_list")
    Observable<HttpModel<List<School>>> schoolList();

    //提交学校
    @FormUrlEncoded
    @POST("user/vschool")
    Observable<HttpModel<Object>> realSchool(@Field("school_id") String schoolId
            , @Field("school_idcard") String studentId);

    //提交姓名、身份证 认证
    @FormUrlEncoded
    @POST("user/vtruename")
    Observable<HttpModel<Object>> realName(@Field("truename") String truename
            , @Field("idcard") String idcard);

    //获取常用地址
    @FormUrlEncoded
    @POST("user/addressList")
    Observable<HttpModel<List<UsuallyAddress>>> usuallyAddress(@Field("a") String a);

    //获取帮助
    @GET("misc/help")
    Observable<HttpModel<List<UserNotLoginHelp>>> notUserMainHelp();

    //故障反馈
    @FormUrlEncoded
    @POST("misc/feedback")
    Observable<HttpModel<Object>> reportError(@Field("imei") String imei
            , @Field("type") int type
            , @Field("pic") String imgUrl
            , @Field("checkbox_val") String issues
            , @Field("content") String content);

    //获取消息通知
    @FormUrlEncoded
    @POST("user/message")
    Observable<HttpModel<UserMessageList>> userMessage(@Field("page") String page
            , @Field("pagesize") String pagesize);

    //获取开锁帮助
    @GET("misc/unlock_help")
    Observable<HttpModel<List<UserNotLoginHelp>>> notUserCenterList();

    //获取帮助分类
    @GET("misc/helpOtherCategory")
    Observable<HttpModel<List<OtherQuestion>>> otherQuestionList();

    //获取帮助内容
    @FormUrlEncoded
    @POST("misc/helpOtherList")
    Observable<HttpModel<List<OtherQuestionContent>>> otherQuestionContent(@Field("id") String id);

    //设置头像
    @FormUrlEncoded
    @POST("user/avatar")
    Observable<HttpModel<Map<String,String>>> userHead(@Field("pic") String pic);

    //修改用户昵称
    @FormUrlEncoded
    @POST("user/edit")
    Observable<HttpModel<User>> userNickname(@Field("unickname") String unickname);

    //根据经纬度获取车锁列表
    @GET("device/carlist2")
    Observable<HttpModel<List<Bike>>> bikeList(@Query("Lon") String lon
            , @Query("Lat") String lat);

    //根据经纬度(带身份认证的车锁列表)
    @GET("device/agentCarList")
    Observable<HttpModel<List<Bike>>> myBikeList(@Query("Lat") String lat
            , @Query("Lon") String lon
            , @Query("accessToken") String accessToken
            , @Query("accessSecret") String accessSecret);

    //获取用户历史行程
    @FormUrlEncoded
    @POST("user/trip")
    Observable<HttpModel<PageModel<UserTrip>>> userTrip(@Field("page") String page
            , @Field("pagesize") String pageSize);

    //获取用户使用中行程
    @FormUrlEncoded
    @POST("user/currentTrip")
    Observable<HttpModel<UserUse>> userUse(@Field("a") String a);

    //获取用户预约的车辆
    @FormUrlEncoded
    @POST("reserve/my")
    Observable<HttpModel<UserReserve>> userReserve(@Field("a") String a);

    //预约车辆
    @FormUrlEncoded
    @POST("reserve/add")
    Observable<HttpModel<ReserveBike>> reserveBike(@Field("imei") String imei);

    //取消预约
    @FormUrlEncoded
    @POST("reserve/clear")
    Observable<HttpModel<Object>> reserveCancle(@Field("id") String id);

    //扫码解锁
    @FormUrlEncoded
    @POST("device/unlock")
    Observable<HttpModel<Object>> scanUnlock(@Field("imei") String imei);

    //保存骑行的位置 （解锁，锁车）
    @FormUrlEncoded
    @POST("user/address")
    Observable<HttpModel<Object>> updateAddress(@Field("id") String id
            , @Field("lat") String lat
            , @Field("lng") String lng
            , @Field("address") String address
            , @Field("address_ext") String address_ext
            , @Field("state") String state);

    //还车后数据存到服务器中
    @FormUrlEncoded
    @POST("user/consume")
    Observable<HttpModel<Object>> userConsume(@Field("id") String id
            , @Field("juli") String juli
            , @Field("paitan") String paitan
            , @Field("haoneng") String haoneng);

    //获取结束骑行的的数据
    @FormUrlEncoded
    @POST("user/getTripPrice")
    Observable<HttpModel<UseBikeMoney>> userUseMoney(@Field("id") String tripId);

    //骑行路线
    @FormUrlEncoded
    @POST("user/settrip")
    Observable<HttpModel<PostTrip>> postTrip(@Field("id") String id
            , @Field("unlock_addre") String startLatLng
            , @Field("locked_addre") String endLatLng);

    //骑行路线数据
    @FormUrlEncoded
    @POST("user/saveDetailTripData")
    Observable<HttpModel<Object>> postTripData(@Field("id") String id,
                                         @Field("route_info") String route_info,
                                         @Field("juli") String juli,
                                         @Field("paitan") String paitan,
                                         @Field("haoneng") String haoneng);

    //获取骑行数据分析界面的数据
    @FormUrlEncoded
    @POST("user/getDetailTripData")
    Observable<HttpModel<UserTripData>> getTripData(@Field("id") String id);

    //获取用户信用分
    @FormUrlEncoded
    @POST("user/lastMonthScore")
    Observable<HttpModel<UserCredit>> userCredit(@Field("a") String a);

    //获取用户信用分历史
    @FormUrlEncoded
    @POST("user/scoreLog")
    Observable<HttpModel<List<UserCreditHistory>>> userCreditHistory(@Field("a") String a);

    //信誉分负纪录
    @FormUrlEncoded
    @POST("user/negativeRecord")
    Observable<HttpModel<PageModel<CreditFu>>> userCreditFu(@Field("page") String page
            , @Field("pageszie") String pageSize);

    //充值
    @FormUrlEncoded
    @POST("charge/pay")
    Observable<HttpModel<Pay>> chargeMoney(@Field("amount") String amount
            , @Field("payment") String payment);

    //消费明细
    @FormUrlEncoded
    @POST("charge/logs")
    Observable<HttpModel<PageModel<MoneyDetails>>> moneyDetail(@Field("page") String page
            , @Field("pagesize") String pageSize);

    //获取用户优惠卷
    @FormUrlEncoded
    @POST("promo/lists")
    Observable<HttpModel<List<UserDiscount>>> userDiscount(@Field("a") String a);

    //添加优惠卷
    @FormUrlEncoded
    @POST("promo/bind")
    Observable<HttpModel<UserDiscount>> getDiscount(@Field("number_id") String id);

    //缴纳押金
    @FormUrlEncoded
    @POST("deposit/order")
    Observable<HttpModel<Pay>> payDeposit(@Field("payment") String payment,
                                      @Field("amount") String amount);

    //缴纳押金需要设置的数据
    @FormUrlEncoded
    @POST("deposit/info")
    Observable<HttpModel<PayDepositSet>> payDepositSet(@Field("a") String a);

    //退款
    @GET("deposit/refund")
    Observable<HttpModel<User>> refundDeposit(@Query("accessToken") String accessToken
            , @Query("accessSecret") String accessSecret);

    //申请加入车队
    @FormUrlEncoded
    @POST("Agent/vtrue")
    Observable<JsonObject> postJoin(@Field("carnum") String imei,
                                    @Field("truename") String name,
                                    @Field("idcard") String idCard,
                                    @Field("idcardpic1") String side,
                                    @Field("idcardpic2") String reverse,
                                    @Field("idcardpic3") String hold,
                                    @Field("istrust") boolean istrust);

    //我的车队的收益
    @FormUrlEncoded
    @POST("Agent/totalAmount")
    Observable<HttpModel<List<TolClaim>>> myTolClaim(@Field("a") String a);

    //车队车辆列表
    @FormUrlEncoded
    @POST("Agent/deviceList")
    Observable<HttpModel<List<MyClaimList>>> myClaimList(@Field("a") String a);

    //车队锁车与开车
    @FormUrlEncoded
    @POST("Agent/lockDevice")
    Observable<HttpModel<Object>> lockCar(@Field("imei") String imei
            , @Field("status") String status);


    //车队托管
    @FormUrlEncoded
    @POST("Agent/tuoguan")
    Observable<HttpModel<Object>> tuoguan(@Field("imei") String imei
            , @Field("tuoguan") String tuoguan);


    //根据imei获取车辆统计信息
    @FormUrlEncoded
    @POST("Agent/countByImei")
    Observable<HttpModel<MyBikeInfo>> getMyBikeInfo(@Field("imei")String imei);

    //根据imei搜索车队队员的收益
    @FormUrlEncoded
    @POST("Agent/infoByImei")
    Observable<HttpModel<List<MyCarDetail>>> getMyImei(@Field("imei")String imei);

}
