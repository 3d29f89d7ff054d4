/*
 * Drives the dispatch screen's server calls: loading teams for a region, loading the plan-slot
 * dictionary, and submitting two kinds of assignment for a work order. Each public method builds a
 * request and wraps its callbacks in an HttpRxObserver. It then subscribes that observer through
 * HttpRxObservable, passing the host activity cast to LifecycleProvider. Results reach the screen
 * only through IPaiDanView callbacks, and each callback touches the view only when isView() is
 * true. No method returns data, and nothing but the activity reference is kept between calls.
 */
package com.prinono.xhjh.view.workorder.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.TeamBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.workorder.ui.activity.PaiDanAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IPaiDanView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class PaiDanPresenter extends BasePresenter<IPaiDanView,PaiDanAc> {

    /**
     * Set in the constructor and passed to most observers as their second argument, while the
     * lifecycle argument always comes from getActivity() in the base class.
     */
    private Activity activity;
    public PaiDanPresenter(IPaiDanView iView, PaiDanAc activity) {
        super(iView, activity);
        this.activity = activity;
    }

    public void findAreaTeam(String provinceCode, String cityCode, String districtCode){
        // HttpRequest.findByRegion turns the three region codes into a JSON string, which is sent
        // with the Constant.JSON media type.
        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.findByRegion(provinceCode,cityCode,districtCode));
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("findAreaTeam",activity) {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) return;
            }
            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode()+" msg:"+e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                // The response is re-read from its string form. The anonymous TypeToken subclass
                // keeps the List<TeamBean> element type that erasure would otherwise drop, so Gson
                // builds TeamBean objects rather than generic maps.
                List<TeamBean> paiDanData = new Gson().fromJson(response.toString(),new TypeToken<List<TeamBean>>(){}.getType());
                if (isView()){
                    getView().showPaiDanData(paiDanData);
                }
            }
        };

        // The LifecycleProvider cast throws ClassCastException if the activity does not implement
        // that interface, and every method in this class relies on the same cast.
        HttpRxObservable
                .getObservable(ApiUtils.getApi("https://workorder.example/meop/").findByRegion(body),
                        ((LifecycleProvider) getActivity()))
                .subscribe(httpRxObserver);
    }

    /**
     * Submits an assignment of work order woId to userId for the given plan date and slot. All
     * four values go into one JSON body built by HttpRequest.getPaiDanPrams.
     */
    public void PaiDan(String woId,String userId,String planDate,String planSlot){
        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.getPaiDanPrams(woId,userId,planDate,planSlot));
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("paidan",activity) {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) return;
            }
            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode()+" msg:"+e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                // On success the response is only logged, never parsed. The view gets a fixed
                // confirmation toast followed by showData().
                if (isView()){
                    getView().showToast("派单成功！");
                    getView().showData();
                }
            }
        };

        HttpRxObservable
                .getObservable(ApiUtils.getApi("https://workorder.example/meop/").assign(body),
                        ((LifecycleProvider) getActivity()))
                .subscribe(httpRxObserver);
    }

    /**
     * Loads the plan-slot options by requesting dictionary code wom_plan_slot. Unlike the other
     * observers here, this one takes its context from getActivity() rather than the stored field.
     */
    public void findDict(){
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("findDict", getActivity()) {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) return;
            }
            @Override
            protected void onError(ApiException e) {
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }
            @Override
            protected void onSuccess(Object response) {
                List<DictBean> dictBeanList = GsonUtils.getInstance().fromJson(response.toString(), new TypeToken<List<DictBean>>(){}.getType());
                if (isView()) {
                    getView().showDictData(dictBeanList);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://workorder.example/meop/").findDict("wom_plan_slot"), (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }

    /**
     * Works like PaiDan but sends only the work order and user ids, calls the share endpoint, and
     * shows its own confirmation toast on success.
     */
    public void FenDan(String woId,String userId){
        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.getFenDanPrams(woId,userId));
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("paidan",activity) {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) return;
            }
            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode()+" msg:"+e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (isView()){
                    getView().showToast("分单成功！");
                    getView().showData();
                }
            }
        };

        HttpRxObservable
                .getObservable(ApiUtils.getApi("https://workorder.example/meop/").share(body),
                        ((LifecycleProvider) getActivity()))
                .subscribe(httpRxObserver);
    }

}
