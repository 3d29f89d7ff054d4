/*
 * Sends product-related requests and routes each reply to an IScreenProductView: brand lookup by
 * subcategory, model lookup by brand, image upload and delete, product creation and batch partner
 * adding. Each method builds its request body, pairs it with an anonymous HttpRxObserver whose
 * onError logs and toasts the server message and whose onSuccess parses or forwards the response,
 * then subscribes through HttpRxObservable together with getActivity(). Every callback checks
 * isView() before touching the view, so when it is false the reply is only logged. The imgList
 * that addProduct takes has the same type that upLoadFile hands to showUpLoadFile.
 */
package com.prinono.xhjh.view.my.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.ScreenProductBean;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.fragment.BaseFragment;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.addworkorder.infaceview.IScreenProductView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddProductPresenter extends BasePresenter<IScreenProductView, BaseFragment> {
    /**
     * Host fragment given at construction, the same one handed to BasePresenter.
     */
    private BaseFragment activity;

    public AddProductPresenter(IScreenProductView view, BaseFragment fragmentActivity) {
        super(view, fragmentActivity);
        this.activity = fragmentActivity;
    }

    /**
     * 根据子类查询产品品牌
     */
    public void ScreenProductSubCategoryId(String subcategoryId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("ScreenProductSubCategoryId") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Logs code and message, then shows the server's message as a toast only when the
                // view is present.
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                // The response arrives as Object, so it is turned back into text and reparsed; its
                // toString must yield JSON matching ScreenProductBean, and a parse failure is not
                // caught in this method.
                ScreenProductBean screenProductBean = GsonUtils.getInstance().fromJson(response.toString(), ScreenProductBean.class);
                if (isView()) {
                    // Both lookup methods deliver through this same showData, so the view must
                    // itself track whether it asked for brands or for models.
                    getView().showData(screenProductBean.getList());
                }
            }
        };
        // The API base address is fixed here, and the returned Observable is wrapped with the host
        // fragment by HttpRxObservable before the observer subscribes.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.vendor.example/meop/").findProductBrandSubcategoryId(subcategoryId), getActivity()).subscribe(httpRxObserver);
    }

    /**
     * 查询品牌下面型号
     */
    public void ScreenProductSubCategoryIdBrandName(String subId, String brandName) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("ScreenProductSubCategoryIdBrandName") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                // Parsed the same way as the brand lookup, so a model reply must also match
                // ScreenProductBean.
                ScreenProductBean screenProductBean = GsonUtils.getInstance().fromJson(response.toString(), ScreenProductBean.class);
                if (isView()) {
                    getView().showData(screenProductBean.getList());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.vendor.example/meop/").findProductBrandModelBrandName(subId, brandName), getActivity()).subscribe(httpRxObserver);
    }

    public void upLoadFile(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every upload is a single form part named file with filename file.jpg, whatever the local
        // file is called, so the server sees the same name each time.
        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\""), RequestBody.create(MediaType.parse("image/png"), file));
        // OkHttp reads the file when the body is written, so a missing or unreadable file fails
        // then, not while building.
        RequestBody requestBody = builder.build();
        HttpRxObserver httpRxObserver = new HttpRxObserver("upLoadFile") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                // A response that fails to parse is printed here, and a toast follows instead of
                // showUpLoadFile.
                try {
                    UpLoadFileBean Bean = GsonUtils.getInstance().fromJson(response.toString(), UpLoadFileBean.class);
                    if (isView()) {
                        // The parsed bean goes to the view, which can keep it to build the imgList
                        // later passed to addProduct.
                        getView().showUpLoadFile(Bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isView()) {
                        getView().showToast("上传失败");
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.vendor.example/meop/").uploadFile(requestBody), getActivity()).subscribe(httpRxObserver);
    }

    /**
     * 删除文件
     */
    public void delFile(String key) {
        // The key is put in a map and every map entry becomes a form field; with one entry,
        // delFile("k1") sends a form holding only key=k1.
        Map<String, String> maps = new HashMap<>();
        maps.put("key", key);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (maps != null) {
            for (String mapKey : maps.keySet()) {
                builder.addFormDataPart(mapKey, maps.get(mapKey));
            }
        }
        RequestBody body = builder.build();
        HttpRxObserver httpRxObserver = new HttpRxObserver("delFile") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                // Success carries no parsed data; the view is only told the delete went through.
                if (isView()) {
                    getView().showDelFile();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.vendor.example/meop/").delFile(body), getActivity()).subscribe(httpRxObserver);
    }

    /**
     * 新增产品
     *
     * @param brandId
     * @param subcategoryId
     * @param productKind
     * @param brandName
     * @param productName
     * @param proSpec
     * @param imgList
     */
    public void addProduct(String brandId, String subcategoryId, String productKind, String brandName, String productName, String proSpec, List<UpLoadFileBean> imgList) {

        // HttpRequest.addProduct turns every argument, image list included, into one JSON string
        // sent as the body under Constant.JSON.
        RequestBody requestBodys = RequestBody.create(Constant.JSON, HttpRequest.addProduct(brandId, subcategoryId, productKind, brandName, productName, proSpec, imgList));
        HttpRxObserver httpRxObserver = new HttpRxObserver("addProduct") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (isView()) {
                    // The raw response text is passed on unparsed, leaving any parsing to the
                    // view.
                    getView().showAddProduct(response.toString());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.vendor.example/meop/").addProduct(requestBodys), getActivity()).subscribe(httpRxObserver);
    }

    /**
     * 批量添加合作商产品
     *
     * @param proId 产品id
     */
    public void addBatchPartnerProduct(String proId) {
        // The single product id is turned into a JSON body by HttpRequest.AddBatchPartnerProduct.
        RequestBody requestBodyss = RequestBody.create(Constant.JSON, HttpRequest.AddBatchPartnerProduct(proId));
        HttpRxObserver httpRxObserver = new HttpRxObserver("addBatchPartnerProduct") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (isView()) {
                    // As with delete, success only signals completion and passes no data to the
                    // view.
                    getView().showAddBatchPartnerProduct();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.vendor.example/meop/").addBatchPartnerProduct(requestBodyss), getActivity()).subscribe(httpRxObserver);
    }

}
