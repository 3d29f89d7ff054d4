/*
 * EventBus message carrying one int code that subscribers read through getType.
 */
package com.prinono.xhjh.event;

/**
 * 钱包EventBus：type 为非 0 时只刷新数据，不跳转
 */
public class WalletEvent extends BaseEvent {

    private int type;

    public WalletEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
