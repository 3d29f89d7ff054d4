package com.prinono.xhjh.bean;

/**
 * Pay order created for an Alipay payment. sign is JSON text holding a SginBean.
 */
public class WalletBean {

    private String recordId;//流水ID
    private String recordNo;//流水号
    private String sign;//支付签名 JSON 文本

    public String getRecordId() {
        return recordId;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public String getSign() {
        return sign;
    }

    /**
     * The parsed sign: type "APP" means SDK is the order string for the in-app payment.
     */
    public static class SginBean {

        private String SDK;
        private String type;

        public String getSDK() {
            return SDK;
        }

        public String getType() {
            return type;
        }
    }
}
