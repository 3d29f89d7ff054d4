package com.prinono.xhjh.network.utils;

/**
 * 网络状态监听 - 订阅使用
 */

public interface NetStateListener {
    /**
     * Called with true when a network connection is present, false otherwise.
     */
    void onNetChanged(boolean isNetConnected);
}
