/*
 * Empty class with no fields or methods, extending only Object.
 */
package com.prinono.xhjh.event;

public class BillListEvent {
}
