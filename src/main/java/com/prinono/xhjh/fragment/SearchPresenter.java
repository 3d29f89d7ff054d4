/*
 * Fetches the dictionary entries of one type and hands them to the attached view. findDict builds
 * an observer whose callbacks check isView() before touching the view, then subscribes it to the
 * findDict request made against the COUPON_TOKEN_URL base. Errors reach the view as a toast of the
 * exception's message, results as a DictBean list tagged with the requested type.
 */
package com.prinono.xhjh.fragment;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView, SearchFragment> {


    public SearchPresenter(ISearchView view, SearchFragment activity) {
        super(view, activity);
    }

    public void findDict(final String type) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("findDict"){

            @Override
            protected void onStart(Disposable disposable) {
                if (isView()){
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (isView()){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                // The anonymous TypeToken keeps List<DictBean> as the target type, which a plain
                // List.class would lose; parsing runs even if the view is already gone.
                List<DictBean> dictBeanList = GsonUtils.getInstance().fromJson(data.toString(),new TypeToken<List<DictBean>>(){}.getType());
                if (isView()){
                    // Passing type back lets one view tell apart answers when several dictionary
                    // types are requested.
                    getView().showDictData(dictBeanList,type);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi(ApiUtils.COUPON_TOKEN_URL).findDict(type),getActivity()).subscribe(httpRxObserver);
    }
}
