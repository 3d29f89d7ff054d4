/*
 * Contract for views that can request their data and show a toast message.
 */
package com.prinono.xhjh.base;

public interface IBaseView {

    void requestData();

    void showToast(String msg);

}
