/*
 * Sends the product-library requests for an add-product screen and gives each result to an
 * IScreenProductView. The requests are brand lookups by subcategory, with or without a brand name,
 * image upload and delete, adding a product, linking a product to a partner, and listing
 * specifications for a subcategory. Each public method builds its request and creates an anonymous
 * HttpRxObserver. That observer's onError logs the code and message and toasts the message, and
 * its onSuccess parses or forwards the response. The method then subscribes the observer through
 * HttpRxObservable.getObservable, with the activity cast to LifecycleProvider. The view is touched
 * only when isView() is true. The methods share no state besides the stored activity. The images
 * addProduct takes are of the same UpLoadFileBean type that upLoadFile hands to the view.
 */
package com.prinono.xhjh.view.my.presenter;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.ProductStandardBean;
import com.prinono.xhjh.bean.ScreenProductBean;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.addworkorder.infaceview.IScreenProductView;
import com.prinono.xhjh.view.my.ui.activity.AddProductAc;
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

public class AddProductPresenterN extends BasePresenter<IScreenProductView, AddProductAc> {
    /**
     * Read only by ScreenProductSubCategoryId, which passes it to the observer's two-argument
     * constructor; every other use of the host goes through getActivity().
     */
    private AddProductAc activity;
    public AddProductPresenterN(IScreenProductView view, AddProductAc activity) {
        super(view, activity);
        this.activity = activity;
    }

    //按分类查询品牌
    public void ScreenProductSubCategoryId(String subcategoryId) {
        // Of this file's methods, only this one builds its observer with the activity as well as a
        // name. The ScreenProductBean's list goes to showData, the same view method the brand-name
        // search below feeds.
        HttpRxObserver httpRxObserver = new HttpRxObserver("ScreenProductSubCategoryId",activity) {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:"+ response.toString());
                ScreenProductBean screenProductBean = GsonUtils.getInstance().fromJson(response.toString(),ScreenProductBean.class);
                if (isView()) {
                    getView().showData(screenProductBean.getList());
                }
            }
        };
        // The cast requires the activity to implement LifecycleProvider. If it does not, a
        // ClassCastException is thrown while the arguments are evaluated, before getObservable
        // runs and before anything is subscribed.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/")
                .findProductBrandSubcategoryId(subcategoryId), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    //按分类和品牌名称查询
    public void ScreenProductSubCategoryIdBrandName(String subcategoryId,String brandName) {
        // Same flow as the subcategory lookup, narrowed by brandName, and the observer is built
        // from a name only.
        HttpRxObserver httpRxObserver = new HttpRxObserver("ScreenProductSubCategoryIdBrandName") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:"+ response.toString());
                ScreenProductBean screenProductBean = GsonUtils.getInstance().fromJson(response.toString(),ScreenProductBean.class);
                if (isView()) {
                    getView().showData(screenProductBean.getList());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/")
                .findProductBrandModelBrandName(subcategoryId,brandName), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    /**
     * Uploads one image as a multipart form with a single part named file. The part's filename is
     * fixed, whatever the local file is called. OkHttp reads the file's bytes only when the
     * request body is written, not while it is built here.
     */
    public void upLoadFile(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\""),
                RequestBody.create(MediaType.parse("image/png"),file));
        RequestBody requestBody = builder.build();
        HttpRxObserver httpRxObserver = new HttpRxObserver("upLoadFile") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {

                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }

            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                // Only this handler catches a parse failure. The error is printed and shown to the
                // view as a toast, so the screen hears of the failure.
                try {
                    UpLoadFileBean upLoadFileBean = GsonUtils.getInstance().fromJson(response.toString(), UpLoadFileBean.class);
                    if (isView()) {
                        //上传文件
                        getView().showUpLoadFile(upLoadFileBean);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (isView()) {
                        getView().showToast(e.toString());
                    }
                }
            }
        };
        // uploadFile receives the whole multipart body; the parsed UpLoadFileBean reaches the view
        // through showUpLoadFile.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").uploadFile(requestBody),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    /**
     * Deletes an uploaded file by its key. The key becomes one form field named key, built from a
     * one-entry map. onSuccess ignores the response body and only calls showDelFile.
     */
    public void delFile(String fileKey) {
        Map<String, String> fileMap = new HashMap<>();
        fileMap.put("key", fileKey);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fileMap != null) {
            for (String key : fileMap.keySet())
            {
                builder.addFormDataPart(key, fileMap.get(key));
            }
        }
        RequestBody requestBody = builder.build();
        HttpRxObserver httpRxObserver = new HttpRxObserver("delFile") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {

                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }

            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (isView()) {
                    getView().showDelFile();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").delFile(requestBody),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
    /**
     * 完善商品库
     * @param brandId 品牌主键
     * @param subcategoryId 分类子级主键
     * @param productKind 商品类别
     * @param brandName 品牌名称
     * @param productName 商品型号
     * @param proSpec 商品规格
     * @param imgList 商品图片数组
     */
    public void addProduct(String brandId, String subcategoryId, String productKind,String brandName,String productName, String proSpec,List<UpLoadFileBean> imgList) {
        // HttpRequest.addProduct turns all fields, including the image list, into one JSON string.
        // That string is sent as the body with Constant.JSON as its media type.
        String json = HttpRequest.addProduct(brandId, subcategoryId, productKind,brandName,productName, proSpec,imgList);
        RequestBody requestBody = RequestBody.create(Constant.JSON, json);
        HttpRxObserver httpRxObserver = new HttpRxObserver("addProduct") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (isView()) {
                    // The raw response text is passed on unparsed, so the view reads whatever it
                    // needs from it.
                    getView().showAddProduct(response.toString());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").addProduct(requestBody),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);

    }

    /**
     * 维修公司与商品库之间的关系
     * @param proId 商品主键
     */
    public void addBatchPartnerProduct(String proId) {
        // The product key is sent inside a JSON body built by HttpRequest; on success the view is
        // only notified, with no data.
        String json = HttpRequest.AddBatchPartnerProduct(proId);
        RequestBody requestBody = RequestBody.create(Constant.JSON, json);
        HttpRxObserver httpRxObserver = new HttpRxObserver("addBatchPartnerProduct") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (isView()) {
                    getView().showAddBatchPartnerProduct();
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").addBatchPartnerProduct(requestBody),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }



    //返回所有标准
    public void queryProSpec(String subcategoryId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("queryProSpec") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:"+ response.toString());
                // The anonymous TypeToken subclass keeps the List<ProductStandardBean> element
                // type, which erasure would drop from a plain class literal. The response must
                // therefore be a JSON array, not an object that wraps one.
                List<ProductStandardBean> productStandardBeans = GsonUtils.getInstance().fromJson(response.toString(), new TypeToken<List<ProductStandardBean>>() {}.getType());
                if (isView()) {
                    getView().showStandList(productStandardBeans);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").queryProSpec(subcategoryId),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
}
