/*
 * Holds one bill record: account names and numbers on the paying and receiving sides, status and
 * type codes, money amounts, dates and audit fields, all as strings. It can be built three ways:
 * the no-argument constructor leaves everything null, the 30-argument constructor sets every field
 * by position, and the Parcel constructor restores fields written by writeToParcel. The Parcel
 * constructor and writeToParcel must list the 30 fields in the same sequence, recordId first and
 * gift_money last. Getters and setters do no conversion or fallback, so an unset field reads as
 * null.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：账单明细
 */

public class BillRecordsBean implements Parcelable {

    /**
     * Record identifier kept as a string; nothing in this class checks that it is present.
     */
    private String recordId;

    private String partnerId;

    private String partnerName;

    private String recordNo;

    private String payNo;

    private String workorderId;

    private String payAccountName;

    private String payAccountNo;

    private String recAccountName;

    private String recAccountNo;

    private String recordName;

    /**
     * The account type, status and type codes are untyped strings; this class defines no allowed
     * values, so any comparison against them is left to callers.
     */
    private String payAccountType;

    private String recAccountType;

    private String recordStatus;

    private String recordType;

    private String childType;

    private String billType;

    private String sourceClient;

    /**
     * applyMoney, actualMoney, fee and currentBalanceMoney are unparsed strings; no relation among
     * them, such as actual money plus fee, is computed or checked here.
     */
    private String applyMoney;

    private String actualMoney;

    private String fee;

    private String currentBalanceMoney;

    /**
     * payDate and the create and update times are strings with no date parsing, so their format is
     * whatever was set or received.
     */
    private String payDate;

    /**
     * The name descibe is also the stem of getDescibe and setDescibe, so renaming the field means
     * renaming public methods that callers use.
     */
    private String descibe;

    private String sign;

    private String createPeople;

    private String createTm;

    private String updatePeople;

    private String updateTm;
    /**
     * gift_money keeps its underscore in the accessor names getGift_money and setGift_money.
     */
    private String gift_money;

    /**
     * All 30 parameters are strings assigned strictly by position in the order the fields are
     * declared; swapping two arguments at a call site still compiles and silently stores values in
     * the wrong fields.
     */
    public BillRecordsBean(String recordId, String partnerId, String partnerName, String recordNo, String payNo, String workorderId, String payAccountName, String payAccountNo, String recAccountName, String recAccountNo, String recordName, String payAccountType, String recAccountType, String recordStatus, String recordType, String childType, String billType, String sourceClient, String applyMoney, String actualMoney, String fee, String currentBalanceMoney, String payDate, String descibe, String sign, String createPeople, String createTm, String updatePeople, String updateTm, String gift_money) {
        this.recordId = recordId;
        this.partnerId = partnerId;
        this.partnerName = partnerName;
        this.recordNo = recordNo;
        this.payNo = payNo;
        this.workorderId = workorderId;
        this.payAccountName = payAccountName;
        this.payAccountNo = payAccountNo;
        this.recAccountName = recAccountName;
        this.recAccountNo = recAccountNo;
        this.recordName = recordName;
        this.payAccountType = payAccountType;
        this.recAccountType = recAccountType;
        this.recordStatus = recordStatus;
        this.recordType = recordType;
        this.childType = childType;
        this.billType = billType;
        this.sourceClient = sourceClient;
        this.applyMoney = applyMoney;
        this.actualMoney = actualMoney;
        this.fee = fee;
        this.currentBalanceMoney = currentBalanceMoney;
        this.payDate = payDate;
        this.descibe = descibe;
        this.sign = sign;
        this.createPeople = createPeople;
        this.createTm = createTm;
        this.updatePeople = updatePeople;
        this.updateTm = updateTm;
        this.gift_money = gift_money;
    }

    /**
     * Reads 30 strings by position, recordId through gift_money; since a Parcel stores no field
     * names, any change here must be matched in writeToParcel or every later field shifts.
     */
    protected BillRecordsBean(Parcel in) {
        recordId = in.readString();
        partnerId = in.readString();
        partnerName = in.readString();
        recordNo = in.readString();
        payNo = in.readString();
        workorderId = in.readString();
        payAccountName = in.readString();
        payAccountNo = in.readString();
        recAccountName = in.readString();
        recAccountNo = in.readString();
        recordName = in.readString();
        payAccountType = in.readString();
        recAccountType = in.readString();
        recordStatus = in.readString();
        recordType = in.readString();
        childType = in.readString();
        billType = in.readString();
        sourceClient = in.readString();
        applyMoney = in.readString();
        actualMoney = in.readString();
        fee = in.readString();
        currentBalanceMoney = in.readString();
        payDate = in.readString();
        descibe = in.readString();
        sign = in.readString();
        createPeople = in.readString();
        createTm = in.readString();
        updatePeople = in.readString();
        updateTm = in.readString();
        gift_money = in.readString();
    }

    /**
     * Android looks up this static field named CREATOR to rebuild single instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<BillRecordsBean> CREATOR = new Creator<BillRecordsBean>() {
        @Override
        public BillRecordsBean createFromParcel(Parcel in) {
            return new BillRecordsBean(in);
        }

        @Override
        public BillRecordsBean[] newArray(int size) {
            return new BillRecordsBean[size];
        }
    };

    /**
     * Like every getter in this class, returns the stored value unchanged, so null when never set.
     */
    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getWorkorderId() {
        return workorderId;
    }

    public void setWorkorderId(String workorderId) {
        this.workorderId = workorderId;
    }

    public String getPayAccountName() {
        return payAccountName;
    }

    public void setPayAccountName(String payAccountName) {
        this.payAccountName = payAccountName;
    }

    public String getPayAccountNo() {
        return payAccountNo;
    }

    public void setPayAccountNo(String payAccountNo) {
        this.payAccountNo = payAccountNo;
    }

    public String getRecAccountName() {
        return recAccountName;
    }

    public void setRecAccountName(String recAccountName) {
        this.recAccountName = recAccountName;
    }

    public String getRecAccountNo() {
        return recAccountNo;
    }

    public void setRecAccountNo(String recAccountNo) {
        this.recAccountNo = recAccountNo;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getPayAccountType() {
        return payAccountType;
    }

    public void setPayAccountType(String payAccountType) {
        this.payAccountType = payAccountType;
    }

    public String getRecAccountType() {
        return recAccountType;
    }

    public void setRecAccountType(String recAccountType) {
        this.recAccountType = recAccountType;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getSourceClient() {
        return sourceClient;
    }

    public void setSourceClient(String sourceClient) {
        this.sourceClient = sourceClient;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCurrentBalanceMoney() {
        return currentBalanceMoney;
    }

    public void setCurrentBalanceMoney(String currentBalanceMoney) {
        this.currentBalanceMoney = currentBalanceMoney;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getDescibe() {
        return descibe;
    }

    public void setDescibe(String descibe) {
        this.descibe = descibe;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCreatePeople() {
        return createPeople;
    }

    public void setCreatePeople(String createPeople) {
        this.createPeople = createPeople;
    }

    public String getCreateTm() {
        return createTm;
    }

    public void setCreateTm(String createTm) {
        this.createTm = createTm;
    }

    public String getUpdatePeople() {
        return updatePeople;
    }

    public void setUpdatePeople(String updatePeople) {
        this.updatePeople = updatePeople;
    }

    public String getUpdateTm() {
        return updateTm;
    }

    public void setUpdateTm(String updateTm) {
        this.updateTm = updateTm;
    }

    /**
     * Returns gift_money unchanged; unlike the money getters in AccountBalanceBean there is no "0"
     * fallback for an empty value.
     */
    public String getGift_money() {
        return gift_money;
    }

    public void setGift_money(String gift_money) {
        this.gift_money = gift_money;
    }

    /**
     * Leaves all 30 fields null, to be filled later through the setters.
     */
    public BillRecordsBean() {
    }

    /**
     * Returns 0 because the record flattens only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 30 fields in the exact sequence the Parcel constructor reads them; flags are
     * ignored, and null strings are written so they read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recordId);
        dest.writeString(partnerId);
        dest.writeString(partnerName);
        dest.writeString(recordNo);
        dest.writeString(payNo);
        dest.writeString(workorderId);
        dest.writeString(payAccountName);
        dest.writeString(payAccountNo);
        dest.writeString(recAccountName);
        dest.writeString(recAccountNo);
        dest.writeString(recordName);
        dest.writeString(payAccountType);
        dest.writeString(recAccountType);
        dest.writeString(recordStatus);
        dest.writeString(recordType);
        dest.writeString(childType);
        dest.writeString(billType);
        dest.writeString(sourceClient);
        dest.writeString(applyMoney);
        dest.writeString(actualMoney);
        dest.writeString(fee);
        dest.writeString(currentBalanceMoney);
        dest.writeString(payDate);
        dest.writeString(descibe);
        dest.writeString(sign);
        dest.writeString(createPeople);
        dest.writeString(createTm);
        dest.writeString(updatePeople);
        dest.writeString(updateTm);
        dest.writeString(gift_money);
    }
}
