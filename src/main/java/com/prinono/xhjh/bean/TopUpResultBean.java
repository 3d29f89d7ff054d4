/*
 * Carries a top-up record between Android components as a Parcel. It holds record and payment
 * numbers, payer and receiver account details, type and status codes, money figures, audit fields
 * and a timeout. Every field is a String, including the money figures and times, so nothing here
 * parses, rounds or checks amounts. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order, and CREATOR ties them together for the framework.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopUpResultBean implements Parcelable {

    /**
     * Identifiers are strings, so values such as recordId keep leading zeros or letters as given.
     * partnerId is a String here while QuotaBean keeps partnerId as an int, so moving a value
     * between them needs a conversion.
     */
    private String recordId;
    private String partnerId;
    private String partnerName;
    private String recordNo;
    private String payNo;
    private String workorderId;
    /**
     * The payer side and the receiver side each carry a name, account number and account type in
     * parallel fields.
     */
    private String payAccountName;
    private String payAccountNo;
    private String recAccountName;
    private String recAccountNo;
    private String recordName;
    private String payAccountType;
    private String recAccountType;
    /**
     * Status and type values are raw strings that this class maps to no meanings, so any
     * comparison must match the stored text exactly.
     */
    private String recordStatus;
    private String recordType;
    private String childType;
    private String billType;
    private String sourceClient;
    /**
     * Money figures stay strings and no arithmetic happens here. A caller adding applyMoney "100"
     * and giftMoney "20" must parse both first; joining the strings would give "10020". Empty or
     * non-numeric text fails at that parsing step, not here.
     */
    private String applyMoney;
    private String giftMoney;
    private String actualMoney;
    private String fee;
    private String currentBalanceMoney;
    /**
     * payDate and the create and update times are stored as the text supplied, with no format
     * check.
     */
    private String payDate;
    private String descibe;
    /**
     * sign is carried as a plain string; nothing here computes or verifies it.
     */
    private String sign;
    private String createPeople;
    private String createTm;
    private String updatePeople;
    private String updateTm;
    /**
     * timeOut is a String as well, so any numeric or date use needs parsing by the caller.
     */
    private String timeOut;

    /**
     * Rebuilds the record by reading each string in writeToParcel's order. If writeToParcel gained
     * a string before applyMoney and this constructor did not read it, applyMoney would receive
     * the new string and each later field would get the value meant for the field before it.
     */
    protected TopUpResultBean(Parcel in) {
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
        giftMoney = in.readString();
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
        // timeOut is last both here and in writeToParcel, so a field appended at the end must go
        // at the end of both lists.
        timeOut = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild records and arrays; newArray only allocates
     * and leaves every slot null.
     */
    public static final Creator<TopUpResultBean> CREATOR = new Creator<TopUpResultBean>() {
        @Override
        public TopUpResultBean createFromParcel(Parcel in) {
            return new TopUpResultBean(in);
        }

        @Override
        public TopUpResultBean[] newArray(int size) {
            return new TopUpResultBean[size];
        }
    };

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

    public String getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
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

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds only strings and no file descriptors.
        return 0;
    }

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
        dest.writeString(giftMoney);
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
        dest.writeString(timeOut);
    }
}
