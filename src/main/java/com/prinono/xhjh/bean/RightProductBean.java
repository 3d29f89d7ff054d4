/*
 * Declares an empty class: no fields, and only the implicit constructor.
 */
package com.prinono.xhjh.bean;

public class RightProductBean {
}
