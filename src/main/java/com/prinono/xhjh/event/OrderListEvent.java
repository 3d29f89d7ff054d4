package com.prinono.xhjh.event;

/**
 * order NEED REFRESH  eventBus
 */
public class OrderListEvent {
}
