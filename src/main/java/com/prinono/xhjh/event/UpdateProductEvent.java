/*
 * Empty BaseEvent subclass; it declares no fields or methods of its own.
 */
package com.prinono.xhjh.event;

public class UpdateProductEvent extends BaseEvent {
}
