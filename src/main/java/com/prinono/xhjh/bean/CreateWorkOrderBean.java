/*
 * A plain mutable holder in which every field is a String that starts null. Each getter returns
 * exactly what its setter stored, with no checks, trimming or defaults, so a field that was never
 * set reaches the request builder as null.
 */
package com.prinono.xhjh.bean;

/**
 * Fields of a new work order, filled by the add-work-order screen and turned into the request
 * body by HttpRequest.addWorkOrder. type "1" is an install order, any other value a survey.
 */
public class CreateWorkOrderBean {

    /**
     * The ID fields are opaque text. Nothing here checks that they are present or well formed
     * before the order is sent.
     */
    private String partnerId;//品牌商ID
    private String shopId;//店铺ID
    private String product;//产品ID
    private String sourceType;//工单来源
    private String sourceId;
    private String sourceNo;//SN码
    private String sourceContent;
    private String customerName;//客户姓名
    private String customerMobile;//客户手机
    private String customerTel;
    /**
     * The quantity is kept as text like every other field. A value such as "2" is stored as given,
     * and nothing here checks that it parses as a number.
     */
    private String num;//数量
    /**
     * This is stored separately from address further down. The two fields never copy or fall back
     * to each other, so setting one leaves the other null.
     */
    private String deliveryAddress;//安装地址
    private String deliveryStatus;
    private String deliverySignTime;
    private String deliveryNo;
    private String couponId;//优惠券ID
    private String address;
    /**
     * The type is compared as text, so only the exact string "1" selects an install order. Null,
     * "01" or " 1" all fall into the other case.
     */
    private String type;//工单类型
    private String remark;//备注

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceNo() {
        return sourceNo;
    }

    public void setSourceNo(String sourceNo) {
        this.sourceNo = sourceNo;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliverySignTime() {
        return deliverySignTime;
    }

    public void setDeliverySignTime(String deliverySignTime) {
        this.deliverySignTime = deliverySignTime;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    /**
     * Any string is accepted here, null included. The install-or-survey choice is made later from
     * whatever is stored.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The remark is stored as given. An empty string and null stay distinct, since no normalising
     * happens here.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
