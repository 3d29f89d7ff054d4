/*
 * Declares ImgFilterUtils, a class with no fields or methods.
 */
package com.prinono.xhjh.util;

public class ImgFilterUtils {

}
