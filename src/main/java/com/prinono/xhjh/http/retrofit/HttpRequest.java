/*
 * Builds request bodies for the app's HTTP calls from caller arguments plus values read from the
 * LasDApplication session (partnerId, phone, sid, proId, partnerPhone, recordNo). Three shapes
 * come out: an envelope with a fixed id, a method name and a positional params array; a flat
 * JSONObject string; and a Map<String,Object> of filters and paging. Each builder creates a fresh
 * object, keeps nothing between calls and returns its result directly, so the session must be
 * filled before any builder that reads it is called. Optional filters are added only when
 * non-empty or positive, and wherever a page size is set it is fixed at 20.
 */
package com.prinono.xhjh.http.retrofit;

import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.AreaBean;
import com.prinono.xhjh.bean.CreateWorkOrderBean;
import com.prinono.xhjh.bean.ProductDpListBean;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.bean.WindowInfoBean;
import com.prinono.xhjh.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every builder is static and starts from a new JSONObject or HashMap, so calls
 * do not affect each other and may run in any order once the session values they read are set.
 */
public class HttpRequest {
    /**
     * 找区域
     * @param method
     * @param areaBean
     * @return
     */
    public static String getFindAddressPrams(String method,AreaBean areaBean){
        JSONObject jsonObject = new JSONObject();
        try {
            // Envelope builders share this same fixed id value together with a method name and a
            // positional params array.
            jsonObject.put("id","-31817889336715976");
            jsonObject.put("method",method);
            if(areaBean != null){
                JSONArray jar = new JSONArray();
                // The region code is turned into text by concatenation, e.g. a code of 42 becomes
                // "42"; when areaBean is null the params key is left out entirely.
                jar.put(""+areaBean.getRegionCode());
                jsonObject.put("params",jar);
            }
        }catch (JSONException e){
            // A failed put is only logged; the object filled so far is still serialized and
            // returned, so the caller gets a partial body instead of an exception.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 催单
     * @param workorder_id
     * @return
     */
    public static String urgeWorkOrder(String workorder_id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id","-31817889336715976");
            jsonObject.put("method","urgeWorkOrder");
            JSONArray arrs = new JSONArray();
            // Positional params are the session phone, then the session sid, then the work order
            // id; getFindAreaTeam and getWorkOrderInstallInfo use the same phone-then-sid prefix.
            arrs.put(LasDApplication.mApp.getSession().get("phone"));
            arrs.put(LasDApplication.mApp.getSession().get("sid"));
            arrs.put(workorder_id);
            jsonObject.put("params",arrs);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 查询同城区域下施工队
     * @param partner_id  : 同城下指定的partner_id
     * @return
     */
    public static String getFindAreaTeam(String partner_id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id","-31817889336715976");
            // Same phone, sid, id layout as urgeWorkOrder, but under the findPartnerGroup method
            // name with the partner id as the third element.
            jsonObject.put("method","findPartnerGroup");
            JSONArray arrs = new JSONArray();
            arrs.put(LasDApplication.mApp.getSession().get("phone"));
            arrs.put(LasDApplication.mApp.getSession().get("sid"));
            arrs.put(partner_id);
            jsonObject.put("params",arrs);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 派单
     * serviceId : 工单uid
     * t_id : 施工方uid
     * @return
     */
    public static String getPaiDanPrams(String serviceId,String t_id,String planDate,String timeSlot){
        JSONObject jsonObject = new JSONObject();
        try {
            // Flat object rather than an envelope; t_id goes under the technicianId key. A null
            // argument leaves its key out, because JSONObject.put removes the mapping when the
            // value is null.
            jsonObject.put("serviceId",serviceId);
            jsonObject.put("technicianId",t_id);
            jsonObject.put("planDate",planDate);
            jsonObject.put("timeSlot",timeSlot);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 分单
     * serviceId : 工单uid
     * t_id : 施工方uid
     * @return
     */
    public static String getFenDanPrams(String serviceId,String t_id){
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body as getPaiDanPrams without the planDate and timeSlot keys.
            jsonObject.put("serviceId",serviceId);
            jsonObject.put("technicianId",t_id);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 新建报修
     * @return
     */
    public static String createRepair(String repairKey, String repairReason, String remarks, JSONObject imgs){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("repairKey",repairKey);
            jsonObject.put("repairReason",repairReason);
            jsonObject.put("remarks",remarks);
            // imgs is nested as the given JSONObject itself, not as a string.
            jsonObject.put("imgs",imgs);
            // Delivery status is always "1", and the sign time is the current epoch milliseconds
            // as text, taken at the moment this body is built.
            jsonObject.put("deliveryStatus","1");
            jsonObject.put("deliverySignTime",""+System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 未确认收款、安装
     * @param workorder_id
     * @param customer_name
     * @param customer_Number
     * @param customer_addr
     * @return
     */

    public static String getWorkOrderInstallInfo(String workorder_id,String customer_name,String customer_Number,String customer_addr){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id","-31817889336715976");
            jsonObject.put("method","saveWorkOrderInstallInfo");
            // params holds three elements: session phone, session sid, and one nested object
            // carrying the work order id and the customer fields.
            JSONArray arrs = new JSONArray();
            arrs.put(LasDApplication.mApp.getSession().get("phone"));
            arrs.put(LasDApplication.mApp.getSession().get("sid"));
            JSONObject jo = new JSONObject();
            jo.put("workorder_id",workorder_id);
            jo.put("customer_name",customer_name);
            jo.put("customer_Number",customer_Number);
            jo.put("customer_addr",customer_addr);
            arrs.put(jo);
            jsonObject.put("params",arrs);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String queryStatisMutil(int page, String statisType, String workorderId, String linkmanName, String sourceContent,
                                          String workorderStatus, String dataType, String fromDate, String toDate){
        JSONObject jsonObject = new JSONObject();
        try {
            // The page number comes from the caller while the limit is fixed at 20; partnerId is
            // always read from the session rather than passed in.
            jsonObject.put("page",page);
            jsonObject.put("limit",20);
            jsonObject.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
            jsonObject.put("statisType",statisType);
            jsonObject.put("workorderId",workorderId);
            jsonObject.put("linkmanName",linkmanName);
            jsonObject.put("sourceContent",sourceContent);
            jsonObject.put("workorderStatus",workorderStatus);
            jsonObject.put("dataType",dataType);
            jsonObject.put("fromDate",fromDate);
            jsonObject.put("toDate",toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String getPartnerId(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only the session partnerId; if that session value is null the key is
            // absent, since put with null removes it.
            jsonObject.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
        }catch (JSONException e){
            e.printStackTrace();
        }

        return  jsonObject.toString();
    }

    public static String getUpdateUser(String headimage){
        JSONObject jsonObject = new JSONObject();
        try {
            // Pairs the session partnerId with the caller's head image value.
            jsonObject.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
            jsonObject.put("headimage",headimage);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String FeedBack(String  content,String [] imsgs,String linkphoneStr){
        JSONObject jsonObject = new JSONObject();
        return jsonObject.toString();

    }

    public static Map<String,Object> findRecordlist(String recordType, long initDate, long overDate, int page){
        Map<String,Object> map = new HashMap<>();
        // partnerId is always present; the filters are optional: recordType only when non-empty,
        // and each date bound only when greater than zero, so 0 means no bound. E.g. initDate 0
        // and overDate 5000 add only overDate.
        map.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
        if(!StringUtil.isEmpty(recordType)){
            map.put("recordType",recordType);
        }
        if(initDate > 0){
            map.put("initDate",initDate);
        }
        if(overDate > 0){
            map.put("overDate",overDate);
        }
        // Paging uses pageNum/pageSize here, unlike the page/limit keys of queryStatisMutil; the
        // size is fixed at 20.
        map.put("pageNum",page);
        map.put("pageSize",20);
        return map;
    }

    public static Map<String,Object> findRecordlist1(String billId,String recordType, long initDate, long overDate, int page){
        Map<String,Object> map = new HashMap<>();
        map.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
        if(!StringUtil.isEmpty(recordType)){
            map.put("recordType",recordType);
        }
        if(initDate > 0){
            map.put("initDate",initDate);
        }
        if(overDate > 0){
            map.put("overDate",overDate);
        }
        // Same map as findRecordlist, plus billId when it is non-empty.
        if(!StringUtil.isEmpty(billId)){
            map.put("billId",billId);
        }
        map.put("pageNum",page);
        map.put("pageSize",20);
        return map;
    }

    public static Map<String,Object> unDoneRecordList(){
        Map<String,Object> map = new HashMap<>();
        map.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
        // Both filters are fixed at the Integer 1, while other builders pass such fields as caller
        // strings.
        map.put("recordType",1);
        map.put("recordStatus",1);
        return map;
    }

    public static Map<String,Object> CannelOrder(String recordId,String recordType,String recordStatus){
        Map<String,Object> map = new HashMap<>();
        // Each value is cut at its first dot, so "12.0" becomes "12" and "12" stays as is, which
        // turns text such as a double's toString back into integer text. All three arguments must
        // be non-null, since contains is called on each.
        map.put("recordType",recordType.contains(".") ? recordType.substring(0,recordType.indexOf(".")):recordType);
        map.put("recordId",recordId.contains(".") ? recordId.substring(0,recordId.indexOf(".")) : recordId);
        map.put("recordStatus",recordStatus.contains(".") ? recordStatus.substring(0,recordStatus.indexOf(".")) : recordStatus);
        return map;
    }


    public static String getAccountRecord(){
        JSONObject jsonObject = new JSONObject();
        try {
            // recordNo is read from the session, not from an argument, so it must be stored there
            // before this call.
            jsonObject.put("recordNo",LasDApplication.mApp.getSession().get("recordNo"));
        }catch (JSONException e){
            e.printStackTrace();
        }

        return  jsonObject.toString();
    }

    public static String checkPartnerMoble(String Mobile){
        JSONObject jsonObject = new JSONObject();
        try {
            // Envelope whose params holds only the mobile number, with no session phone or sid in
            // front.
            jsonObject.put("id","-31817889336715976");
            jsonObject.put("method","checkPartnerMoble");
            JSONArray jar = new JSONArray();
            jar.put(Mobile);
            jsonObject.put("params",jar);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    public static String getSmsCode(String phoStr){
        JSONObject jo  = new JSONObject();
        return jo.toString();
    }

    public static String resetPassword(String phone, String smsCode){
        JSONObject jsonObject = new JSONObject();
        try {
            // Maps phone to username and smsCode to password, with type fixed to USER.
            jsonObject.put("username",phone);
            jsonObject.put("type","USER");
            jsonObject.put("password",smsCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String registerUser1(String phone, String pwd, String smsCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("partnerPhone",phone);
            jsonObject.put("password",pwd);
            // source_type is the integer 1; the other three values are the caller's strings.
            jsonObject.put("source_type",1);
            jsonObject.put("smsCode",smsCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    public static String updatePartner1(String partner_name,String user_name,String id_card,String
            address,String province,String city,String district,
                                        JSONObject licensejo,JSONObject idcardjo){
        JSONObject jsonObject = new JSONObject();
        try {
            // partnerId comes from the session; address goes under partnerAddress and user_name
            // under legalPerson, and the two image objects are nested under certificate and
            // idCardImg.
            jsonObject.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
            jsonObject.put("partnerName",partner_name);
            jsonObject.put("partnerAddress",address);
            jsonObject.put("legalPerson",user_name);
            jsonObject.put("idCard",id_card);
            jsonObject.put("province",province);
            jsonObject.put("city",city);
            jsonObject.put("district",district);
            jsonObject.put("certificate",licensejo);
            jsonObject.put("idCardImg",idcardjo);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    public static String queryVersion(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id","-31817889336715976");
            jsonObject.put("method","queryVersion");
            JSONArray jar = new JSONArray();
            // The single param is the fixed client tag PARTNER.
            jar.put("PARTNER");
            jsonObject.put("params",jar);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    public static String getRegionParice(String womOrderType,String provinceCode,String cityCode,String districtCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("province",provinceCode);
            jsonObject.put("city",cityCode);
            jsonObject.put("district",districtCode);
            jsonObject.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
            // proId is parsed from session text to a long, e.g. "305" becomes 305; if it is null
            // or not numeric the parse throws, the catch logs it, and womOrderType is never added
            // because it comes after.
            jsonObject.put("proId",Long.parseLong(LasDApplication.getApp().getSession().get("proId")));
            jsonObject.put("womOrderType",womOrderType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String newLogin(String phone,String pwd,String mode){
        JSONObject jsonObject = new JSONObject();
        try {
            // Login fields are passed straight through; mode is the caller's string.
            jsonObject.put("username",phone);
            jsonObject.put("password",pwd);
            jsonObject.put("mode",mode);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String updateActive(String noticeType){
        JSONObject jsonObject = new JSONObject();
        try {
            // target is fixed at "2" and targetId is the session partnerId.
            jsonObject.put("targetId",LasDApplication.getApp().getSession().get("partnerId"));
            jsonObject.put("target","2");
            jsonObject.put("noticeType",noticeType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String addShop(ProductDpListBean productDpBean,String province,String city,String district){
        JSONObject jo = new JSONObject();
        try {
            jo.put("partnerId",LasDApplication.getApp().getSession().get("partnerId"));
            // Shop fields come from the bean, except shopPhone, which is the session partnerPhone,
            // and the region codes, which are passed separately; productDpBean must be non-null.
            jo.put("shopName",productDpBean.getShopName());
            jo.put("shopType",productDpBean.getShopType());
            jo.put("shopPhone",LasDApplication.mApp.getSession().get("partnerPhone"));
            jo.put("shopUrl",productDpBean.getShopUrl());
            jo.put("shopAddress",productDpBean.getShopAddress());
            jo.put("province",province);
            jo.put("city",city);
            jo.put("district",district);
            jo.put("remark",productDpBean.getRemark());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jo.toString();
    }

    public static String editShop(ProductDpListBean productDpBean,String province,String city,String district){
        JSONObject jo = new JSONObject();
        try {
            // Same fields as addShop plus shopId, shopCode, shopStatus and isEffective taken from
            // the bean.
            jo.put("shopId",productDpBean.getShopId());
            jo.put("partnerId",LasDApplication.getApp().getSession().get("partnerId"));
            jo.put("shopCode",productDpBean.getShopCode());
            jo.put("shopName",productDpBean.getShopName());
            jo.put("shopType",productDpBean.getShopType());
            jo.put("shopStatus",productDpBean.getShopStatus());
            jo.put("shopPhone",LasDApplication.mApp.getSession().get("partnerPhone"));
            jo.put("shopUrl",productDpBean.getShopUrl());
            jo.put("shopAddress",productDpBean.getShopAddress());
            jo.put("isEffective",productDpBean.getIsEffective());
            jo.put("province",province);
            jo.put("city",city);
            jo.put("district",district);
            jo.put("remark",productDpBean.getRemark());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jo.toString();
    }

    public static String createPayOrder(float applyMoney,String childType){
        JSONObject jo = new JSONObject();
        try {
            // The amount becomes text by concatenation, e.g. 100.5f gives "100.5" and 100f gives
            // "100.0".
            jo.put("applyMoney",""+applyMoney);
            jo.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
            jo.put("sourceClient",1);
            jo.put("childType",childType);
            // childType "21" selects payAccountType "3"; any other value selects "2". childType
            // must be non-null, or equals throws outside the JSONException catch.
            jo.put("payAccountType",childType.equals("21") ? "3" : "2");

        }catch (JSONException e){
            e.printStackTrace();
        }
        return jo.toString();
    }

    public static String addProduct(String brandId, String subcategoryId, String productKind, String brandName, String productName,String proSpec,List<UpLoadFileBean>imgList){
        JSONObject jsonObject = new JSONObject();
        try {
            // brandId is omitted when empty or equal to "-911"; the same check is repeated for the
            // nested product object below.
            if(!StringUtil.isEmpty(brandId) && !brandId.equals("-911")){
                jsonObject.put("brandId",brandId);
            }
            jsonObject.put("subcategoryId",subcategoryId);
            JSONArray jar = new JSONArray();
            // imgList must be non-null; each image becomes an attachment whose orderNo is its list
            // index as text, e.g. the third image gets "2", with attaType fixed at "1". An empty
            // list gives an empty attachments array.
            for(int i = 0;i < imgList.size();i++){
                JSONObject jo = new JSONObject();
                jo.put("orderNo",""+i);
                jo.put("attaType","1");
                jo.put("attaUrl",imgList.get(i).getPath());
                jar.put(jo);
            }
            jsonObject.put("attachments",jar);
            JSONObject job = new JSONObject();
            if(!StringUtil.isEmpty(brandId) && !brandId.equals("-911")){
                job.put("brandId",brandId);
            }
            if(!StringUtil.isEmpty(subcategoryId)){
                job.put("subcategoryId",subcategoryId);
            }
            job.put("productKind",productKind);
            job.put("productName",productName);
            // productSource is fixed at 3, and brandName is set at the top level rather than
            // inside product.
            job.put("productSource",3);
            job.put("proSpec",proSpec);
            jsonObject.put("product",job);
            jsonObject.put("brandName",brandName);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String AddBatchPartnerProduct(String proId){
        JSONObject jo = new JSONObject();
        try{
            JSONArray jar = new JSONArray();
            // Wraps the single product id in a one-element list and sends the session partnerId as
            // primaryKey with type 2.
            jar.put(proId);
            jo.put("list",jar);
            jo.put("primaryKey",LasDApplication.mApp.getSession().get("partnerId"));
            jo.put("type",2);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }


    public static String findWorkOrderList(String orderType,String payType,String pageNum, String serviceId,String sourceType, String linkman, String flowType, String beginTime, String endTime,String status){

        JSONArray flows = null;
        // When flowType contains IDENTIFY,END it is split on commas into the flows array and then
        // cleared, so only flows is sent. E.g. "IDENTIFY,END" gives flows ["IDENTIFY","END"] and
        // no flowType key, while "X" stays as flowType and flows stays null.
        if(!StringUtil.isEmpty(flowType) && flowType.contains("IDENTIFY,END")){
            flows = new JSONArray();
            for(int i = 0;i < flowType.split(",").length;i++){
                flows.put(flowType.split(",")[i]);
            }
            flowType = "";
        }
        JSONObject jo = new JSONObject();
        try {
            // pageNum is sent as the caller's string while pageSize is the integer 20; every other
            // filter is added only when non-empty.
            jo.put("pageNum", pageNum);
            jo.put("pageSize", 20);
            if (!StringUtil.isEmpty(serviceId)) {
                jo.put("serviceId", serviceId);
            }
            if (!StringUtil.isEmpty(sourceType)) {
                jo.put("sourceType", sourceType);
            }
            if (!StringUtil.isEmpty(linkman)) {
                jo.put("linkman", linkman);
            }
            if (!StringUtil.isEmpty(flowType)) {
                jo.put("flowType", flowType); // 流程状态
            }
            if (!StringUtil.isEmpty(beginTime)) {
                jo.put("beginTime", beginTime);// 开始时间
            }
            if (!StringUtil.isEmpty(endTime)) {
                jo.put("endTime", endTime);// 结束时间
            }
            if (!StringUtil.isEmpty(status)) {
                jo.put("status", status);// 订单状态
            }
            if (flows != null) {
                jo.put("flows", flows);
            }
            if(!StringUtil.isEmpty(orderType)){
                jo.put("type",orderType);  //所属订单类型
            }
            // payType is sent under the payStatus key.
            if(!StringUtil.isEmpty(payType)){
                jo.put("payStatus",payType);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return  jo.toString();

    }

    public static String findByRegion(String provinceCode,String cityCode,String districtCode){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("province",provinceCode);
        }catch (Exception e){
            e.printStackTrace();
        }

        return  jsonObject.toString();

    }


    /**
     * 支付单笔账单
     * @param recordNo
     * @param payAccountType
     * @return
     */

    public static String paySingle(String recordNo,String payAccountType){
        JSONObject jsonObject = new JSONObject();
        try {
            // sourceClient is the string "1" here, while createPayOrder sends it as the integer 1.
            jsonObject.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
            jsonObject.put("recordNo",recordNo);
            jsonObject.put("payAccountType",payAccountType);
            jsonObject.put("sourceClient","1");
        }catch (Exception e){
            e.printStackTrace();
        }

        return  jsonObject.toString();

    }
    /**
     * 支付账单
     * @param billId
     * @param payAccountType
     * @param applyMoney
     * @return
     */

    public static String payBill(String billId,String payAccountType,String applyMoney){
        JSONObject jsonObject = new JSONObject();
        try {
            // Same layout as paySingle, keyed by billId and carrying applyMoney as the caller's
            // string.
            jsonObject.put("partnerId",LasDApplication.mApp.getSession().get("partnerId"));
            jsonObject.put("billId",billId);
            jsonObject.put("payAccountType",payAccountType);
            jsonObject.put("applyMoney",applyMoney);
            jsonObject.put("sourceClient","1");
        }catch (Exception e){
            e.printStackTrace();
        }

        return  jsonObject.toString();

    }
    public static  Map<String,Object> queryBillList(String billClassify,String billType,String billStatus,String date,int page){
        Map<String,Object> map =  new HashMap<>();
        // Each filter is added only when non-empty, with date sent under queryDate; paging is
        // fixed at 20 per page.
        if(!StringUtil.isEmpty(billClassify)){
            map.put("billClassify",billClassify);
        }
        if(!StringUtil.isEmpty(billType)){
            map.put("billType",""+billType);
        }
        if(!StringUtil.isEmpty(billStatus)){
            map.put("billStatus",billStatus);
        }
        if(!StringUtil.isEmpty(date)){
            map.put("queryDate",""+date);
        }
        map.put("pageNum",page);
        map.put("pageSize",20);
        return map;
    }
    public static  Map<String,Object> queryBillList1(String billClassify,String billType,String billStatus,String date){
        // Same filters as queryBillList, with no paging keys.
        Map<String,Object> map =  new HashMap<>();
        if(!StringUtil.isEmpty(billClassify)){
            map.put("billClassify",billClassify);
        }
        if(!StringUtil.isEmpty(billType)){
            map.put("billType",""+billType);
        }
        if(!StringUtil.isEmpty(billStatus)){
            map.put("billStatus",billStatus);
        }
        if(!StringUtil.isEmpty(date)){
            map.put("queryDate",""+date);
        }
        return map;
    }

    public static  String addWorkOrder(CreateWorkOrderBean createWorkOrderBean, List<WindowInfoBean.ListBean> list, List<String> imgList ){
        JSONObject jsonObject = new JSONObject();
        try {
            // Copies the bean's fields one-to-one into top-level keys; a getter that returns null
            // leaves its key out, since put with null removes the mapping.
            jsonObject.put("partnerId",createWorkOrderBean.getPartnerId());
            jsonObject.put("shopId",createWorkOrderBean.getShopId());
            jsonObject.put("product",createWorkOrderBean.getProduct());
            jsonObject.put("sourceType",createWorkOrderBean.getSourceType());
            jsonObject.put("sourceId",createWorkOrderBean.getSourceId());
            jsonObject.put("sourceNo",createWorkOrderBean.getSourceNo());
            jsonObject.put("sourceContent",createWorkOrderBean.getSourceContent());
            jsonObject.put("customerName",createWorkOrderBean.getCustomerName());
            jsonObject.put("customerMobile",createWorkOrderBean.getCustomerMobile());
            jsonObject.put("customerTel",createWorkOrderBean.getCustomerTel());
            jsonObject.put("num",createWorkOrderBean.getNum());
            jsonObject.put("deliveryAddress",createWorkOrderBean.getDeliveryAddress());
            jsonObject.put("deliveryStatus",createWorkOrderBean.getDeliveryStatus());
            jsonObject.put("deliverySignTime",createWorkOrderBean.getDeliverySignTime());
            jsonObject.put("deliveryNo",createWorkOrderBean.getDeliveryNo());
            jsonObject.put("couponId",createWorkOrderBean.getCouponId());
            jsonObject.put("address",createWorkOrderBean.getAddress());
            jsonObject.put("type",createWorkOrderBean.getType());
            jsonObject.put("remark",createWorkOrderBean.getRemark());

            // Each window entry becomes {"wom_supply_track": {...}} in the attributes array; the
            // key is left out when list is null or empty.
            if(list != null && list.size() > 0){
                JSONArray jar = new JSONArray();
                for(int i = 0;i < list.size();i++){
                    JSONObject jo = new JSONObject();
                    JSONObject joj = new JSONObject();
                    joj.put("hierarchy",list.get(i).getTrackNumbers());
                    joj.put("installMode",list.get(i).getInstallStr());
                    joj.put("layoutMode",list.get(i).getFullWallStr());
                    joj.put("length",list.get(i).getTrackLen());
                    joj.put("material",list.get(i).getInstallMaterials());
                    // name and type both take the track shape value.
                    joj.put("name",list.get(i).getTrackShape());
                    joj.put("powerPosition",list.get(i).getMotorLocation());
                    joj.put("remark",list.get(i).getRemark());
                    joj.put("switchMode",list.get(i).getSwitchStr());
                    // Both lengths are joined into one label, e.g. L1 of 2 and L2 of 3 give
                    // "L1长度：2L2长度：3", with no separator between the parts.
                    joj.put("totalLength","L1长度：" + list.get(i).getL1Len() + "L2长度：" + list.get(i).getL2Len());
                    joj.put("type",list.get(i).getTrackShape());
                    jo.put("wom_supply_track",joj);
                    jar.put(jo);
                }
                jsonObject.put("attributes",jar);
            }



            // Images become keys of one object, each mapped to "CREATEORDER"; empty strings are
            // skipped and a repeated path collapses to a single key.
            if(imgList != null && imgList.size() > 0){
                JSONObject imgsjo = new JSONObject();
                for(int i = 0;i < imgList.size();i++){
                    if(!StringUtil.isEmpty(imgList.get(i))){
                        imgsjo.put(imgList.get(i),"CREATEORDER");
                    }
                }

                jsonObject.put("imgs",imgsjo);
            }
        }catch (Exception e){
            // This catch takes every Exception, so a null bean or a null list element still yields
            // the partial body instead of a thrown error.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String findBanner(){
        JSONObject jsonObject = new JSONObject();
        try {
            // Both flags are fixed integers; the body takes no input.
            jsonObject.put("bannerClient",1);
            jsonObject.put("iflag",1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
