package com.prinono.xhjh.event;

/**
 * 更新账单列表
 */
public class UpdateBillListEvent {
}
