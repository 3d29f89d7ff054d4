/*
 * Handles the repair form's server calls: creating a repair work order, loading repair-type
 * options, and uploading or deleting attached files. Each method builds an OkHttp request body and
 * attaches an HttpRxObserver whose callbacks report to IRepairView. It then subscribes through
 * HttpRxObservable with the activity cast to LifecycleProvider. The view receives every result
 * through callbacks, and no method keeps state between calls.
 */
package com.prinono.xhjh.view.workorder.ui.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.workorder.ui.activity.RepairAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IRepairView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RepairPresenter extends BasePresenter<IRepairView, RepairAc> {

    /**
     * Set in the constructor and passed as the context argument to the createLinkedWorkOrder
     * observer.
     */
    private Activity activity;

    public RepairPresenter(IRepairView iView, RepairAc activity) {
        super(iView, activity);
        this.activity = activity;
    }

    /**
     * HttpRequest.createRepair builds the JSON body from the product name, model, ipt_demo text
     * and the extra JSONObject. clickiFormId stays out of the body and goes to createRepair as a
     * separate argument.
     */
    public void createLinkedWorkOrder(String clickiFormId, String pru_name, String pru_model, String ipt_demo, JSONObject jsonObject) {
        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.createRepair(pru_name,pru_model,ipt_demo,jsonObject));

        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("createLinkedWorkOrder", activity) {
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
                LogUtils.w("onSuccess response:" + response);
                if (isView()){
                    // Concatenating with an empty string turns the response object into text.
                    // Every backslash-quote pair is then stripped, so the characters \"A1\" become
                    // A1 before they reach showData, while the toast below still shows the
                    // unmodified response.
                    String replace = ("" + response).replace("\\\"", "");
                    getView().showData(replace);
                    getView().showToast("维修单创建成功，工单号为："+response.toString());
                }
            }
        };

        HttpRxObservable
                .getObservable(ApiUtils.getApi("https://workorder.example/meop/").createRepair(clickiFormId,  body),
                        (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }

    /**
     * Same flow as the dispatch screen's dictionary load, but it requests code wom_repair_type and
     * passes the parsed list to showDictData.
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
        HttpRxObservable.getObservable(ApiUtils.getApi("https://workorder.example/meop/").findDict("wom_repair_type"), (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }

    public void upLoadFile(File file){
        // Builds a multipart form with a single part named file. The part header is written by
        // hand, so the part always carries the fixed filename file.jpg and content type image/png,
        // whatever the local file is called.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\""),body);
        RequestBody requestBody = builder.build();

        // This observer is built with only its tag, without the activity argument the create
        // call's observer receives.
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("upLoadFile") {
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
                // A parse failure is caught and only printed, so in that case the view gets
                // neither showUpLoadFile nor a toast. Network and server errors still arrive
                // through onError.
                try {
                    UpLoadFileBean upLoadFileBean = GsonUtils.getInstance().fromJson(response.toString(), UpLoadFileBean.class);
                    if (isView()){
                        getView().showUpLoadFile(upLoadFileBean);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };

        HttpRxObservable
                .getObservable(ApiUtils.getApi("https://workorder.example/meop/").uploadFile(requestBody),
                        ((LifecycleProvider) getActivity()))
                .subscribe(httpRxObserver);
    }

    /**
     * Asks the server to delete an uploaded file by sending fileKey as the value of one form field
     * named key. With a single map entry, the loop below adds exactly one form-data part.
     */
    public void delFile(String fileKey){
        Map<String,String> sonMap=new HashMap<>();
        sonMap.put("key",fileKey);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if(sonMap!=null){
            // map 里面是请求中所需要的 key 和 value
            for(String key:sonMap.keySet()){
                builder.addFormDataPart(key,sonMap.get(key));
            }
        }
        RequestBody requestBody=builder.build();

        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("delFile") {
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
                // showDelFile carries no data, so the view must already know which file was
                // removed.
                if (isView()){
                    getView().showDelFile();
                }
            }
        };

        HttpRxObservable
                .getObservable(ApiUtils.getApi("https://workorder.example/meop/").delFile(requestBody),
                        ((LifecycleProvider) getActivity()))
                .subscribe(httpRxObserver);
    }
}
