/*
 * Fetches one message's details by target id, notice type and id. It parses the reply into
 * MsgDetailsBean and passes it to the MsgDetailsView while isView() holds; errors are logged and
 * shown as toasts. It holds a single request method and keeps no state between calls.
 */
package com.prinono.xhjh.view.home.ui.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.MsgDetailsBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.home.ui.activity.MsgDetailsAc;
import com.prinono.xhjh.view.home.ui.infaceview.MsgDetailsView;

import io.reactivex.disposables.Disposable;

public class MsgDetailsPresenter extends BasePresenter<MsgDetailsView, MsgDetailsAc> {

    public MsgDetailsPresenter(MsgDetailsView view, MsgDetailsAc activity) {
        super(view, activity);
    }

    /**
     * All three strings are passed unchanged to findDetail, with a literal "2" inserted after
     * targetid; no argument is checked for null or empty.
     */
    public void selectMsgDetails(String targetid, String noticetype, String id) {
        // Besides its log tag, this observer is also given getActivity(), which the one-argument
        // observers in the other presenters are not.
        final HttpRxObserver observer = new HttpRxObserver("selectMsgDetails", getActivity()) {
            @Override
            protected void onStart(final Disposable d) {
                if (isView()) {
                }
            }
            @Override
            protected void onError(ApiException ee) {
                LogUtils.w("onError code:" + ee.getCode() + " msg:" + ee.getMsg());
                if (isView()) {
                    getView().showToast(ee.getMsg());
                }
            }
            @Override
            protected void onSuccess(Object response) {
                MsgDetailsBean msgDetailsBean = GsonUtils.getInstance().fromJson(response.toString(), MsgDetailsBean.class);
                if (isView()) {
                    getView().showMsgDetailsBean(msgDetailsBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findDetail(targetid, "2", noticetype,id), getActivity()).subscribe(observer);
    }





}
