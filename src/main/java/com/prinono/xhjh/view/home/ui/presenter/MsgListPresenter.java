/*
 * Loads one page of messages for a target id and notice type and passes the parsed MsgBean to the
 * MsgListView while isView() holds; errors are logged and shown as toasts. Paging is left to the
 * caller: pageNum and pageSize go directly into the request. Unlike HomeOrderListPresenter, no
 * has-next-page flag is kept here, so every successful reply is shown.
 */
package com.prinono.xhjh.view.home.ui.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.MsgBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.home.ui.fragment.MsgNoticeFragment;
import com.prinono.xhjh.view.home.ui.infaceview.MsgListView;

import io.reactivex.disposables.Disposable;

public class MsgListPresenter extends BasePresenter<MsgListView, MsgNoticeFragment> {



    public MsgListPresenter(MsgListView view, MsgNoticeFragment activity) {
        super(view, activity);
    }
    /**
     * pageNum and pageSize are sent as given, with no range check on either value.
     */
    public void selectMsgList(String targetid, String noticetype, int pageNum, int pageSize) {
        final HttpRxObserver observerManageInfo = new HttpRxObserver("orderList") {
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
                // Parsed once and passed whole, so the view receives the bean itself rather than
                // an extracted list.
                MsgBean msgBeans = GsonUtils.getInstance().fromJson(response.toString(), MsgBean.class);
                if (isView()) {
                    getView().showMsgList(msgBeans);
                }
            }
        };
        // Arguments are sent in the order targetid, "2", noticetype, then the page.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findMessage(targetid, "2", noticetype, pageNum, pageSize), getActivity()).subscribe(observerManageInfo);
    }


}
