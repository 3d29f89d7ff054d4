/*
 * EventBus message carrying one int code, set in the constructor and never changed.
 */
package com.prinono.xhjh.event;

/**
 * 报修EventBus：type 0 重新提交报修，1 取消待支付订单
 */
public class RepairEvent extends BaseEvent {

    private int type;

    public RepairEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
