/*
 * Loads the attachment images of the partner stored in the application session and hands them to
 * an IMerchantInfoView. The request map carries the session's partnerId and an attachType of -1.
 * The response is parsed into a list of MerchantImgInfoBean, and the view gets it only if isView()
 * passes. The presenter is typed against BaseTitleActivity, so any activity of that type can host
 * it, as long as it implements LifecycleProvider for the cast made when subscribing.
 */
package com.prinono.xhjh.view.my.presenter;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.MerchantImgInfoBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IMerchantInfoView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantInfoPresenter extends BasePresenter<IMerchantInfoView,BaseTitleActivity> {

    public MerchantInfoPresenter(IMerchantInfoView view, BaseTitleActivity activity) {
        super(view, activity);
    }
    public void selectAccessoryImgs() {
        Map<String ,Object> map = new HashMap<>();
        // partnerId is read from the session on every call rather than cached, so each request
        // uses the value present at that moment.
        map.put("partnerId", LasDApplication.mApp.getSession().get("partnerId"));
        map.put("attachType",-1);
        // Unlike the edit presenters, this observer is built from the tag alone, without the
        // activity.
        HttpRxObserver rxObserver = new HttpRxObserver("selectAccessoryImgs"){
            @Override
            protected void onStart(Disposable d) {
                if(isView()){

                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:"+e.getCode()+" msg:"+e.getMsg());
                if (isView()){
                getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:"+bean.toString());

                Type listType = new TypeToken<List<MerchantImgInfoBean>>() {
                }.getType();
                // The whole response string is parsed as a JSON array; the TypeToken keeps
                // MerchantImgInfoBean as the element type.
                List<MerchantImgInfoBean> productClassBeanList1 = GsonUtils.getInstance().fromJson(bean.toString(), listType);
                if (isView()){
                    getView().showImgsData(productClassBeanList1);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findAttachment(map),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }


}
