/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.prinono.xhjh.bean;

public class BaseBean {
}
