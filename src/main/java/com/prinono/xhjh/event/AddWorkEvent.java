/*
 * EventBus message carrying one int code that is set once and only read back.
 */
package com.prinono.xhjh.event;

/**
 * 下单EventBus：type 3 取消待支付订单，5 刷新店铺，其余按 type 重新提交工单
 */
public class AddWorkEvent extends BaseEvent {

    private int type;

    public AddWorkEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
