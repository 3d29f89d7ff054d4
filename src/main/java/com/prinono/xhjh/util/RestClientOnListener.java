package com.prinono.xhjh.util;

import java.util.ArrayList;

/**
 * Result of a batch request: the items in the order they were given, or the reason the batch could
 * not start.
 */
public interface RestClientOnListener<T> {

    void onSuccessCallBack(int code, String msg, ArrayList<T> data);

    void onFailureCallBack(int code, String msg);
}
