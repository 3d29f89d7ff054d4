/*
 * Collects string keys for Intent extras and int codes used to pass data between screens. Each
 * string must match the key the receiving side reads, so renaming a constant is harmless but
 * changing its value breaks the hand-off.
 */
package com.prinono.xhjh.util;

public class IntentConstant {
    /**
     * Same string as IntentUtils.SERVICE_ID and as the literal extra key NotificationManagerUtils
     * uses for the work order id.
     */
    public static final String SERVICE_ID = "serviceId";//工单关联id
    public static final String ADDRESS = "address";//地址
    public static final String STATUS_KEY = "status";//状态
    public static final int STATUS_VALUE = 1;//状态值
    public static final String TIMETILLIS = "timeTillis";//时间值
    public static final String FLOWSTATUS = "flowStatus";//流程状态
    public static final String HXM = "HXM";
    public static final String APPLYID = "applyId";
    public static final int EDITPRO = 2;//产品编辑状态
    public static final String WindowInfoList = "WindowInfoList";//窗型对象
    public static final String LockInfoList = "LockInfoList";//锁点对象

    public static final String ACOOUNTBEAN = "ACOOUNTBEAN";
    public static final int WINDOWINF_FLAG = 888;
    public static final String WINDOWINF_TYPE = "WINDOWINF_TYPE";
    public static final String WINDOWINFOBEAN = "WINDOWINFOBEAN";
    public static final String TRACKINFOBEAN = "TRACKINFOBEAN";
    public static final String WORKORDERDETAILBEAN = "workorderdetailbean";
    public static final int updateLockInfo = 0x00A6;
    public static final int updateWindowInfo = 0x00A7;
    public static final String LOCKINFOBEAN = "lockinfobean";



}
