/*
 * Declares the backend's HTTP endpoints for Retrofit: each method maps to one request and returns
 * an RxJava Observable of HttpResponse. URLs join an API_* prefix with a relative path and are
 * resolved against the base URL the caller hands to Retrofit. @Path values fill the braces in the
 * path, @Query and @QueryMap values become query parameters, and @Body sends a caller-built
 * RequestBody unchanged. Some URLs are reached by more than one method with different query keys,
 * and the name findDetail is overloaded for two different paths.
 */
package com.prinono.xhjh.http.Api;

import com.prinono.xhjh.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The API_* prefixes must stay compile-time constants because the annotation values are built from
 * them; they have no leading slash, so they append to the base URL's own path (which ends in a
 * slash), whereas a leading slash would replace that path with the host root.
 */
public interface ApiInterface {


    //api/auth 登录 注册
    public static final String API_AUTH = "api/auth";
    //     /api/admin 后台管理
    public static final String API_ADMIN = "api/admin";
    //     /api/order 订单
    public static final String API_ORDER = "api/order";
    //    /api/tech 技师
    public static final String API_TECH = "api/tech";
    //    /api/partner 合作伙伴
    public static final String API_PARTNER = "api/partner";
    //    /api/oss 上传文件
    public static final String API_OSS = "api/oss";
    //    /api/msg 短信
    public static final String API_MSG = "api/msg";

    //    /api/wom 工单
    public static final String API_WOM = "api/wom";


    //    登录
    @POST(API_AUTH + "/jwt/token")
    Observable<HttpResponse> login(@Body RequestBody requestBody);

    //    下单
    @POST(API_WOM + "/workOrder/{method}")
    Observable<HttpResponse> createWorkOrder(@Path("method") String method, @Body RequestBody requestBody);


    //    workOrderCount 各状态工单统计
    @POST(API_WOM + "/workOrder/staticWorkOrder")
    Observable<HttpResponse> staticWorkOrder();


    //    findWorkOrderList 查询数据列表
    @POST(API_WOM + "/workOrder/find")
    Observable<HttpResponse> findWorkOrderList(@Body RequestBody body);

    //    findProductClass 保养产品所有分类
    @GET(API_ORDER + "/app/pro/findSubcategory")
    Observable<HttpResponse> findProductClass();

    //    findProductBrand 保养产品品牌
    @GET(API_ORDER + "/app/pro/findBrand")
    Observable<HttpResponse> findProductBrand(@Query("partnerId") String partnerId, @Query("subcategoryId") String subcategoryId);

    @GET(API_ORDER + "/app/pro/findBrand")
    Observable<HttpResponse> findProductBrandSubcategoryId(@Query("subcategoryId") String subcategoryId);

    //    findProductBrandModel 保养产品品牌型号
    @GET(API_ORDER + "/app/pro/findProduct")
    Observable<HttpResponse> findProductBrandModel(@Query("subcategoryId") String subcategoryId, @Query("brandId") String brandId);

    /**
     * Also requests findBrand, not findProduct, filtering by subcategoryId and brandName; for
     * example ("12", "abc") asks for findBrand?subcategoryId=12&brandName=abc, with both values
     * URL-encoded.
     */
    @GET(API_ORDER + "/app/pro/findBrand")
    Observable<HttpResponse> findProductBrandModelBrandName(@Query("subcategoryId") String subcategoryId, @Query("brandName") String brandName);


    //    queryProSpec 保养产品品牌型号规格
    @GET(API_ORDER + "/web/category/queryProSpec/{subcategoryId}")
    Observable<HttpResponse> queryProSpec(@Path("subcategoryId") String subcategoryId);

    //    addBatchPartnerProduct 新增批量产品
    @POST(API_ORDER + "/app/pro/saveRelaPartnerPro")
    Observable<HttpResponse> addBatchPartnerProduct(@Body RequestBody body);


    //    addOrder 新增下单
    @POST(API_PARTNER + "/app/account/createOrder")
    Observable<HttpResponse> createOrder(@Body RequestBody body);

    /**
     * Each map entry becomes one query parameter, in the map's iteration order, using the value's
     * toString(); Retrofit rejects a null key or value with IllegalArgumentException when the call
     * is built.
     */
    @GET(API_PARTNER + "/app/partner/findAttachment")
    Observable<HttpResponse> findAttachment(@QueryMap Map<String, Object> params);

    //    forgetpwd 忘记密码
    @POST(API_ADMIN + "/user/setPass")
    Observable<HttpResponse> forgetpwd(@Body RequestBody body);

    //    forgetpwdtoken 忘记密码更改
    @POST(API_AUTH + "/jwt/forget")
    Observable<HttpResponse> forgetpwdtoken(@Body RequestBody body);

    //    smsSend 发送短信验证码
    @POST(API_MSG + "/producer/sendCode/{phone}")
    Observable<HttpResponse> smsSend(@Path("phone") String phone, @Body RequestBody requestBody);

    //    品牌商注册
    @POST(API_PARTNER + "/app/partner/register")
    Observable<HttpResponse> register(@Body RequestBody requestBody);

    //    checkPartnerMoble 手机号验证
    @GET(API_PARTNER + "/app/partner/checkMobile/{mobile}")
    Observable<HttpResponse> checkPartnerMoble(@Path("mobile") String mobile);

    //    获取品牌商实体信息
    @POST(API_ADMIN + "/user/currUser")
    Observable<HttpResponse> findPartnerInfo();

    //    编辑或完善品牌商信息
    @PUT(API_PARTNER + "/app/partner/{method}")
    Observable<HttpResponse> editOrPerfectPartnerInfo(@Path("method") String method, @Body RequestBody body);

    //    uploadFile 上传文件
    @POST(API_OSS + "/attachment/uploadOne")
    Observable<HttpResponse> uploadFile(@Body RequestBody body);

    //    /oss//attachment/attachment/del 删除附件中间表
    @POST(API_OSS + "/attachment/attachment/del")
    Observable<HttpResponse> delFile(@Body RequestBody body);

    //    findAddress 找地址
    @POST(API_ADMIN + "/sys/region/findByPid/{pid}")
    Observable<HttpResponse> findAddress(@Path("pid") String pid);

    //    findDict
    @POST(API_ADMIN + "/dict/find/{dictType}")
    Observable<HttpResponse> findDict(@Path("dictType") String dictType);

    //    partnertype品牌商信息 ID 获取详情信息
    @GET(API_PARTNER + "/app/partner/detail/{partnerId}")
    Observable<HttpResponse> partnerDetails(@Path("partnerId") String partnerId);

    @POST(API_WOM + "/workOrder/repair/create/{serviceId}")
    Observable<HttpResponse> createRepair(@Path("serviceId") String serviceId, @Body RequestBody requestBody);

    //    detail 工单详情
    @POST(API_WOM + "/workOrder/detail/{serviceId}")
    Observable<HttpResponse> loadWorkOrderDetail(@Path("serviceId") String serviceId);

    /**
     * The region filter travels in the POST body, not the URL, so the caller must serialize it
     * into the RequestBody.
     */
    @POST(API_TECH + "/technician/findByRegion")
    Observable<HttpResponse> findByRegion(@Body RequestBody body);

    /**
     * Posts the body to workOrder/share with no path or query parameters.
     */
    @POST(API_WOM + "/workOrder/share")
    Observable<HttpResponse> share(@Body RequestBody body);

    /**
     * Single add under app/pro, beside the batch saveRelaPartnerPro endpoint above; both take a
     * caller-built body.
     */
    @POST(API_ORDER + "/app/pro/addProduct")
    Observable<HttpResponse> addProduct(@Body RequestBody body);

    //    获取七牛token
    @POST(API_OSS + "/qiniu/getQnToken")
    Observable<HttpResponse> getQnToken(@Body RequestBody body);

    /**
     * Posts to the cost/queryCost path under the order prefix; every filter value travels in the
     * body.
     */
    @POST(API_ORDER + "/cost/queryCost")
    Observable<HttpResponse> queryCost(@Body RequestBody body);

    //    客服推单
    @POST(API_WOM + "/workOrder/assign")
    Observable<HttpResponse> assign(@Body RequestBody body);

    //    获取我的钱包
    @GET(API_PARTNER + "/app/account/loadAccount/{partnerId}")
    Observable<HttpResponse> loadAccount(@Path("partnerId") String orderNo);

    //    单笔支付
    @POST(API_PARTNER + "/app/account/paySingle")
    Observable<HttpResponse> paySingle(@Body RequestBody body);

    //    queryRecordByNo 支付完成
    @GET(API_PARTNER + "/app/account/queryRecordByNo/{rNo}")
    Observable<HttpResponse> queryRecordByNo(@Path("rNo") String orderNo);

    //    findRecordDetail 支付流水详情
    @GET(API_PARTNER + "/app/account/findRecordDetail/{recordId}")
    Observable<HttpResponse> findRecordDetail(@Path("recordId") String orderNo);

    //    金额反馈调整
    @GET(API_PARTNER + "/app/account/editFeedback")
    Observable<HttpResponse> editFeedback(@QueryMap Map<String, Object> params);

    //    findRecordlist 获取消费流水账单
    @GET(API_PARTNER + "/app/account/findRecordlist")
    Observable<HttpResponse> findRecordlist(@QueryMap Map<String, Object> params);

    //    通知
    @GET(API_ORDER + "/app/msg/findDetail")
    Observable<HttpResponse> findDetail(@Query("targetId") String id, @Query("target") String target, @Query("noticeType") String noticeType, @Query("noticeId") String noticeId);

    /**
     * This two-argument findDetail goes to findMsgStatis instead, and its first argument is sent
     * as target and the second as targetId, the reverse of the four-argument overload's order.
     */
    @GET(API_ORDER + "/app/msg/findMsgStatis")
    Observable<HttpResponse> findDetail(@Query("target") String id, @Query("targetId") String target);

    /**
     * Uses PUT with the caller's body, the only write among the app/msg endpoints, which are
     * otherwise GET requests.
     */
    @PUT(API_ORDER + "/app/msg/updateActive")
    Observable<HttpResponse> updateActive(@Body RequestBody body);

    /**
     * Takes the same query keys as the four-argument findDetail, minus noticeId, plus the page
     * (pageNum from 1, pageSize).
     */
    @GET(API_ORDER + "/app/msg/findMessage")
    Observable<HttpResponse> findMessage(@Query("targetId") String id, @Query("target") String target, @Query("noticeType") String noticeType,
                                         @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //    找店铺
    @GET(API_PARTNER + "/app/shop/listByPid/{partnerId}")
    Observable<HttpResponse> findMyShopList(@Path("partnerId") String partnerName);

    //    编辑店铺
    @PUT(API_PARTNER + "/app/shop/edit")
    Observable<HttpResponse> editShop(@Body RequestBody body);


    //    新增店铺
    @POST(API_PARTNER + "/app/shop/add")
    Observable<HttpResponse> addShop(@Body RequestBody body);

    //    banner
    @POST(API_ADMIN + "/banner/queryList")
    Observable<HttpResponse> findBanner(@Body RequestBody body);

    //    pullBill 拉取流水
    @POST(API_PARTNER + "/app/bill/pullBill")
    Observable<HttpResponse> pullBill(@Body RequestBody body);

    //    queryBillStatic 订单对账金额
    @GET(API_PARTNER + "/app/bill/queryBillStatis")
    Observable<HttpResponse> queryBillStatis(@QueryMap Map<String, Object> params);

    //    queryBillList 查询订单对账列表
    @GET(API_PARTNER + "/app/bill/queryBillList")
    Observable<HttpResponse> queryBillList(@QueryMap Map<String, Object> params);

    //    payBill 订单对账
    @POST(API_PARTNER + "/app/bill/payBill")
    Observable<HttpResponse> payBill(@Body RequestBody jsonBody);

    /**
     * 手机区号归属地
     */
    @POST(API_ADMIN + "/sys/region/encodeForRegion")
    Observable<HttpResponse> encodeForRegion(@Body RequestBody body);

    /**
     * 省
     */
    @POST(API_ADMIN + "/sys/region/findProvince")
    Observable<HttpResponse> findProvince();

    /**
     * 找产品的所有父节点
     */
    @GET(API_ORDER + "/product/findDetail/{subcategoryId}")
    Observable<HttpResponse> findProductDetail(@Path("subcategoryId") String proId);

    //    查询品牌商优惠券
    @GET(API_ORDER + "/app/coupon/queryPartnerCoupon")
    Observable<HttpResponse> findPartnerDetail(@Query("partnerId") String id, @Query("excutionStatus") String excutionStatus);

    //    优惠券激活了
    @GET(API_ORDER + "/app/coupon/queryExeCoupon")
    Observable<HttpResponse> queryExeCoupon(@QueryMap Map<String, Object> params);

}
