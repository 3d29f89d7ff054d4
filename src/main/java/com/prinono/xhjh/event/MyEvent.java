package com.prinono.xhjh.event;

/**
 * 我的模块EventBus
 */
public class MyEvent extends BaseEvent {
}
