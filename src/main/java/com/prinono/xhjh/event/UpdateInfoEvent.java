package com.prinono.xhjh.event;

/**
 * update user info eventbus
 */
public class UpdateInfoEvent  extends BaseEvent {
}
