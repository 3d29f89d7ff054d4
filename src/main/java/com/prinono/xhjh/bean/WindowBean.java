package com.prinono.xhjh.bean;

/**
 * Element type of AddWorkOrderFragment.removeDuplicateWithOrder. No caller reads any field, and
 * duplicates are told apart by Object identity.
 */
public class WindowBean {
}
