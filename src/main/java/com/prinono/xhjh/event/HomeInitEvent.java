package com.prinono.xhjh.event;

/**
 * 首页初始化
 */
public class HomeInitEvent extends BaseEvent {
}
