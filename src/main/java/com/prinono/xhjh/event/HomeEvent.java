package com.prinono.xhjh.event;

/**
 * 首页EventBus
 */
public class HomeEvent extends BaseEvent {
}
