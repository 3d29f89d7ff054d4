/*
 * Sends the merchant's profile edits, image uploads and file deletions to the server and reports
 * each outcome to an IEditMerchantView. Each of the three public methods builds its own request
 * body and creates an HttpRxObserver tagged with the method's name and the activity. It then
 * subscribes that observer to the observable HttpRxObservable.getObservable builds from the
 * ApiUtils service and the activity cast to LifecycleProvider. Callbacks reach the view only after
 * isView() passes: errors are logged and shown as a toast carrying the server message, and
 * successes go to a view callback specific to each method. The class declares no fields of its
 * own, so the methods can be called in any order.
 */
package com.prinono.xhjh.view.my.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IEditMerchantView;
import com.prinono.xhjh.view.my.ui.activity.EditMerchantAc;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The view type receives every result, and the activity type is what each request casts to
 * LifecycleProvider; that cast throws ClassCastException if the object getActivity() returns does
 * not implement it.
 */
public class EditMerchantInfoPresenter extends BasePresenter<IEditMerchantView,EditMerchantAc> {

    public EditMerchantInfoPresenter(IEditMerchantView view, EditMerchantAc activity) {
        super(view, activity);
    }
    /**
     * Chooses the endpoint's method segment from flag: 1 gives "edit", and any other value, such
     * as 0 or 2, gives "perfect". The remaining fields and the two JSONObjects go to
     * HttpRequest.updatePartner1, and the string it returns becomes the body, sent with
     * Constant.JSON as its media type.
     */
    public void updatePartner1(int flag,String partner_name,String userName,String idCard,String address,String province,String city,String district, JSONObject licensejo, JSONObject idcardjo){
        String method;
        if (flag==1){
            method = "edit";
        }else {
            method = "perfect";
        }
        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.updatePartner1(partner_name, userName, idCard, address, province, city, district, licensejo, idcardjo));
        HttpRxObserver rxObserver = new HttpRxObserver("updatePartner1",getActivity()){
            @Override
            protected void onStart(Disposable d) {
                if(isView()){

                }
            }

            @Override
            protected void onError(ApiException e) {
                // Failures arrive as ApiException; the code is only logged, while the message is
                // what the user sees.
                LogUtils.w("onError code:"+e.getCode()+" msg:"+e.getMsg());
                if (isView()){
                getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:"+bean.toString());
                if (isView()){
                // Both the edit and the perfect path report success through showPerfectInfo, and
                // the response is only logged, not parsed, so the view gets no data back.
                getView().showPerfectInfo();
                }
            }
        };
        // Subscribing is what starts the request. The activity goes in as the LifecycleProvider so
        // the observable can be bound to its lifecycle.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").editOrPerfectPartnerInfo(method,body),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }
    public void upLoadFile(File file){

        // The body holds exactly one form part, named "file", that wraps the given file. Its
        // filename and media type are fixed strings, so the server sees the same name whatever the
        // local file is called.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addPart(
               Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\"")
             , RequestBody.create(MediaType.parse("image/png"), file)
        );
        RequestBody body = builder.build();

        HttpRxObserver rxObserver = new HttpRxObserver("upLoadFile",getActivity()){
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
                try {
                    // The payload is turned back into a string and parsed as UpLoadFileBean. A
                    // parse failure is printed and reported to the view as a toast.
                    UpLoadFileBean upLoadFileBean = GsonUtils.getInstance().fromJson(bean.toString(), UpLoadFileBean.class);
                    if (isView()){
                        getView().showUpLoadFile(upLoadFileBean);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (isView()){
                        getView().showToast(e.toString());
                    }
                }
            }
        };

        // Unlike the other two requests, this success path parses the response, and parse errors
        // are caught rather than left to reach the observer.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").uploadFile(body),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }
    /**
     * Sends the key as the only field of a multipart form body. The map holds just that one entry,
     * so the loop adds a single part. Success reaches the view only as a showDelFile call, with no
     * data.
     */
    public void delFile(String key){
        Map<String,String>  params = new HashMap<>();
        params.put("key",key);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (params != null) {
            for (String keys : params.keySet()) {
                builder.addFormDataPart(keys, params.get(keys));
            }
        }
        RequestBody body = builder.build();
        HttpRxObserver rxObserver = new HttpRxObserver("delFile",getActivity()){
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
                if (isView()){
                    getView().showDelFile();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").delFile(body),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }
}
