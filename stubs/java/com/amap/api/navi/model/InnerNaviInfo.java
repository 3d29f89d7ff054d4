// Stands in for AMap navigation's InnerNaviInfo (com.amap.api.navi): only the first-commit file
// com/amap/api/col/n3/ll.java names it, as a parameter type, and the served navi jar needs native code.
package com.amap.api.navi.model;

/** Guidance state handed to a navigation view. */
public class InnerNaviInfo {
}
