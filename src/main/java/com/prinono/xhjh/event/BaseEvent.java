/*
 * Empty common superclass that HomeEvent, HomeInitEvent, MyEvent, UpdateEevent, UpdateInfoEvent
 * and UpdateProductEvent extend.
 */
package com.prinono.xhjh.event;

public class BaseEvent {
}
