/*
 * A second set of Intent extra keys plus one int flag; only the string values matter to senders
 * and receivers, so they must stay distinct among extras of one Intent.
 */
package com.prinono.xhjh.util;

public class IntentUtils {
    public static final String PAY_NO = "pay_no";
    public static final String HOME_CUSTOMER_MOBILE= "HOME_CUSTOMER_MOBILE";
    public static final String HOME_CUSTOMER_DETAILADDRESS= "HOME_CUSTOMER_DETAILADDRESS";
    public static final String HOME_CUSTOMER_ADDRESS= "HOME_CUSTOMER_ADDRESS";
    public static final String HOME_CUSTOMER_NAME= "HOME_CUSTOMER_NAME";
    public static final String AREAS= "areas";
    public static final String ADDPRODUCTDIALOG_FLAG = "addproductdialog_flag";
    public static final String HOME_ADDWORKORDER = "HOME_ADDWORKORDER";
    public static final String PLAN_DATE_FLAG = "plan_date_flag";
    public static final String PRODUCTCLASSPOS = "productClassPos";
    /**
     * Same value as IntentConstant.SERVICE_ID, so either constant reads the same extra.
     */
    public static final String SERVICE_ID = "serviceId";
    public static final int BILLFLAG = 324;
}
