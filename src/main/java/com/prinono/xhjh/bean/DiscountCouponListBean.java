package com.prinono.xhjh.bean;

/**
 * A merchant's coupon: its excution status plus the coupon itself.
 */
public class DiscountCouponListBean {

    private String excutionStatus;//1 暂未使用，2 已使用，3 已失效
    private CouponBean coupon;

    public String getExcutionStatus() {
        return excutionStatus;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    /**
     * in_type is not a server field: the coupon screen stamps it with its tab's value, and "1"
     * hides the use button.
     */
    public static class CouponBean {

        private String couponTitle;//优惠券标题
        private String couponType;//含 "2" 为代金券，否则为折扣券
        private String cashAmount;//代金券面值
        private String discount;//折扣，0.8 为 8 折
        private String limitAmount;//最高抵扣
        private String limitDescibe;//使用限制描述
        private String activeDate;//生效时间 yyyy-MM-dd HH:mm:ss
        private String invalidDate;//失效时间 yyyy-MM-dd HH:mm:ss
        private String in_type;

        public String getCouponTitle() {
            return couponTitle;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public String getDiscount() {
            return discount;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public String getLimitDescibe() {
            return limitDescibe;
        }

        public String getActiveDate() {
            return activeDate;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public String getIn_type() {
            return in_type;
        }

        public void setIn_type(String in_type) {
            this.in_type = in_type;
        }
    }
}
