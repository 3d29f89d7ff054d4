/*
 * Holds a partner's integer quota counters together with string fields recording who created and
 * updated the record and when. The class only stores values. It computes no totals, checks no sign
 * or range, and keeps no link between totalQuota, balanceQuota and the other counters, so any such
 * rule must be kept by the code that sets them.
 */
package com.prinono.xhjh.bean;

public class QuotaBean {

    /**
     * All counters are plain int and read as 0 until set. A caller that adds to them wraps past
     * 2147483647 into negative values without any error.
     */
    private int rechargeQuota;
    private int consumeQuota;
    private int  exchangeQuota;

    /**
     * partnerName and partnerId are set independently, and nothing checks that they belong
     * together.
     */
    private String partnerName;
    private String remark;
    private int totalQuota;
    private int balanceQuota;
    /**
     * Creation and update times are kept as the strings supplied; nothing here parses or formats
     * them.
     */
    private String createTm;
    private int partnerId;
    /**
     * quotaType is an int code whose values are not interpreted anywhere in this class.
     */
    private int quotaType;
    private int punishQuota;
    private int oweQuota;
    private String updateTm;
    private String updatePeople;
    private int giftQuota;
    private String createPeople;
    private int lineId; //线路ID


    public int getRechargeQuota() {
        return rechargeQuota;
    }

    public void setRechargeQuota(int rechargeQuota) {
        this.rechargeQuota = rechargeQuota;
    }

    public int getConsumeQuota() {
        return consumeQuota;
    }

    public void setConsumeQuota(int consumeQuota) {
        this.consumeQuota = consumeQuota;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBalanceQuota() {
        return balanceQuota;
    }

    public void setBalanceQuota(int balanceQuota) {
        this.balanceQuota = balanceQuota;
    }

    public String getCreateTm() {
        return createTm;
    }

    public void setCreateTm(String createTm) {
        this.createTm = createTm;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public int getPunishQuota() {
        return punishQuota;
    }

    public void setPunishQuota(int punishQuota) {
        this.punishQuota = punishQuota;
    }

    public int getOweQuota() {
        return oweQuota;
    }

    public void setOweQuota(int oweQuota) {
        this.oweQuota = oweQuota;
    }

    public String getUpdateTm() {
        return updateTm;
    }

    public void setUpdateTm(String updateTm) {
        this.updateTm = updateTm;
    }

    public String getUpdatePeople() {
        return updatePeople;
    }

    public void setUpdatePeople(String updatePeople) {
        this.updatePeople = updatePeople;
    }

    public int getGiftQuota() {
        return giftQuota;
    }

    public void setGiftQuota(int giftQuota) {
        this.giftQuota = giftQuota;
    }

    public String getCreatePeople() {
        return createPeople;
    }

    public void setCreatePeople(String createPeople) {
        this.createPeople = createPeople;
    }

    public int getQuotaType() {
        return quotaType;
    }

    public void setQuotaType(int quotaType) {
        this.quotaType = quotaType;
    }

    public int getExchangeQuota() {
        return exchangeQuota;
    }

    public void setExchangeQuota(int exchangeQuota) {
        this.exchangeQuota = exchangeQuota;
    }

    public int getTotalQuota() {
        return totalQuota;
    }

    public void setTotalQuota(int totalQuota) {
        this.totalQuota = totalQuota;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }
}
