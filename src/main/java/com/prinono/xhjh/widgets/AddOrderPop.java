/*
 * Shows a full-screen popup with three cascading lists for picking a product class, then a brand,
 * then a model, and reports the choice through OnAddOrderPopListener. The host fills each list
 * through the set...List methods. It must then call the matching ...NoDataSetChanged method,
 * because the setters only change the backing lists. Picking a class asks the host for brands via
 * initBrand, picking a brand fills the model list from that brand's products, and picking a model
 * sends the comma-joined codes and labels to getProductParams and closes the popup. The fields
 * code and str hold the path chosen so far and are also handed out by the empty-view and footer
 * links.
 */
package com.prinono.xhjh.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.ProductBrandAdapter;
import com.prinono.xhjh.adapter.ProductClassAdapter;
import com.prinono.xhjh.adapter.ProductModelAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;

import java.util.ArrayList;
import java.util.List;

public class AddOrderPop extends PopupWindow implements View.OnClickListener {
    View view;
    @BindView(R.id.pop_addorder_tv_title_model)
    TextView tvTitleModel;
    @BindView(R.id.pop_addorder_recyclerview_one)
    RecyclerView popAddorderRecyclerviewOne;
    @BindView(R.id.pop_addorder_recyclerview_two)
    RecyclerView popAddorderRecyclerviewTwo;
    @BindView(R.id.pop_addorder_iv_two)
    ImageView ivTwo;
    @BindView(R.id.pop_addorder_recyclerview_three)
    RecyclerView popAddorderRecyclerviewThree;
    Context context;
    OnAddOrderPopListener onAddOrderPopListener;
    private int index;

    //产品类目
    private List<ProductClassBean> productClassBeanList = new ArrayList<>();
    private ProductClassAdapter productClassAdapter = null;
    //品牌
    private List<ProductBrandBean.ListBean> productBrandBeanList = new ArrayList<>();
    private ProductBrandAdapter productBrandAdapter = null;
    //型号
    private List<ProductBrandBean.ListBean.ProductsBean> productBrandProductsBeanList = new ArrayList<>();
    private ProductModelAdapter productModelAdapter = null;
    //空数据view
    View vNoDataBrand;
    View vNoDataModel;
    TextView tvSearchProduct;
    //没有更多数据
    View vProductFootBrand;
    View vProductFootModel;

    /**
     * Code and label of the current pick in each column; the pairs are joined in column order to
     * build code and str.
     */
    private String productClassCode = "";
    private String productClassStr = "";
    private String productBrandCode = "";
    private String productBrandStr = "";
    private String productModelCode = "";
    private String productModelStr = "";
    /**
     * Comma-joined path of picks so far, e.g. class id 5 then brand id 12 gives "5,12,"; a
     * trailing comma marks an unfinished path. Both stay null until a class is set or picked.
     */
    String code;
    String str;

    /**
     * Requires an Activity context, since the window size is read from its display and the cast
     * fails for any other context.
     */
    public AddOrderPop(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_addorder, null);
        this.setContentView(view);
        // Binding has to happen before initAdapter, which uses the bound RecyclerViews.
        ButterKnife.bind(this, view);

        // A background drawable is set so that the focusable, outside-touchable window can be
        // closed by touching outside it.
        setBackgroundDrawable(new BitmapDrawable());
        // Width and height equal the default display's size, so the popup covers the whole screen.
        this.setWidth(((Activity) context).getWindowManager().getDefaultDisplay().getWidth());
        this.setHeight(((Activity) context).getWindowManager().getDefaultDisplay().getHeight());
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        view.findViewById(R.id.pop_addorder_ll).setOnClickListener(this);
        // initview must run before initAdapter, because the empty and footer views it inflates are
        // attached to the adapters there.
        initview(inflater);
        initAdapter();
    }

    /**
     * Inflates the empty-list views and list footers for the brand and model columns. Each link
     * hands the current code and str to onClickCallBack and then closes the popup, so the host
     * gets whatever path was reached before the tap. The listener must already be set, as it is
     * called without a null check.
     */
    private void initview(LayoutInflater inflater) {
        vNoDataBrand = inflater.inflate(R.layout.nodata_productbrand, null);
        vNoDataBrand.findViewById(R.id.nodata_product_tv_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddOrderPopListener.onClickCallBack(v, code, str);
                if (isShowing()) {
                    if (getContentView() != null) {
                        dismiss();
                    }
                }
            }
        });
        vNoDataModel = inflater.inflate(R.layout.nodata_productmodel, null);
        vNoDataModel.findViewById(R.id.nodata_product_tv_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddOrderPopListener.onClickCallBack(v, code, str);
                if (isShowing()) {
                    if (getContentView() != null) {
                        dismiss();
                    }
                }
            }
        });
        vProductFootBrand = inflater.inflate(R.layout.productbrand_foot, null);
        vProductFootBrand.findViewById(R.id.product_footbrand_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddOrderPopListener.onClickCallBack(v, code, str);
                if (isShowing()) {
                    if (getContentView() != null) {
                        dismiss();
                    }
                }
            }
        });
        vProductFootModel = inflater.inflate(R.layout.productmodel_foot, null);
        vProductFootModel.findViewById(R.id.product_footmodel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddOrderPopListener.onClickCallBack(v, code, str);
                if (isShowing()) {
                    if (getContentView() != null) {
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Only the pop_addorder_ll view is registered with this listener, and tapping it closes the
     * popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_addorder_ll:
                if (isShowing()) {
                    if (getContentView() != null) {
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Wires the three columns. Each column's click rebuilds code and str up to that column from
     * the stored class and brand values, so going back to an earlier column drops the later parts
     * of the path.
     */
    private void initAdapter() {
        //第一列
        popAddorderRecyclerviewOne.setLayoutManager(new LinearLayoutManager(context));
        productClassAdapter = new ProductClassAdapter(productClassBeanList);
        popAddorderRecyclerviewOne.setAdapter(productClassAdapter);
        productClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onAddOrderPopListener.setProductClassPos(position);

                productClassAdapter.setPos(position);
                // The code uses the category id, while the brand request below passes the
                // subcategory id.
                productClassCode = "" + productClassAdapter.getItem(position).getCategoryId();
                productClassStr = productClassAdapter.getItem(position).getSubcategoryName();
                code = "";
                code = productClassCode + ",";
                str = "";
                str = productClassStr + ",";
                // Hides the model column and its title and shows ivTwo instead of the brand list
                // until setProductBrandBeanList swaps them back. A previous brand pick remains in
                // productBrandCode but is no longer part of code or str.
                popAddorderRecyclerviewThree.setVisibility(View.GONE);
                tvTitleModel.setVisibility(View.GONE);
                ivTwo.setVisibility(View.VISIBLE);
                popAddorderRecyclerviewTwo.setVisibility(View.GONE);
                // Brands arrive through the host; they appear only after it calls
                // setProductBrandBeanList and then productBrandAdapterNoDataSetChanged.
                onAddOrderPopListener.initBrand("" + productClassAdapter.getItem(position).getSubcategoryId());
            }
        });

        //第二列
        popAddorderRecyclerviewTwo.setLayoutManager(new LinearLayoutManager(context));
        productBrandAdapter = new ProductBrandAdapter(productBrandBeanList);
        popAddorderRecyclerviewTwo.setAdapter(productBrandAdapter);
        //没有数据的布局
        productBrandAdapter.setEmptyView(vNoDataBrand);
        productBrandAdapter.addFooterView(vProductFootBrand);
        productBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the clicked brand, then rebuilds the path to class plus brand, e.g.
                // "5,12,".
                productBrandAdapter.setPos(position);
                productBrandCode = "" + productBrandAdapter.getItem(position).getBrandId();
                productBrandStr = productBrandAdapter.getItem(position).getBrandName();
                code = "";
                code = productClassCode + "," + productBrandCode + ",";
                str = "";
                str = productClassStr + "," + productBrandStr + ",";
                // Refills the model list from the clicked brand's getProductsInit, then refreshes
                // and shows the third column; an empty product list makes the adapter show
                // vNoDataModel.
                setProductBrandProductsBeanList(productBrandAdapter.getItem(position).getProductsInit());
                productModelAdapterNoDataSetChanged();
                popAddorderRecyclerviewThree.setVisibility(View.VISIBLE);
                tvTitleModel.setVisibility(View.VISIBLE);
            }
        });

        //第三列
        popAddorderRecyclerviewThree.setLayoutManager(new LinearLayoutManager(context));
        productModelAdapter = new ProductModelAdapter(productBrandProductsBeanList);
        popAddorderRecyclerviewThree.setAdapter(productModelAdapter);
        //没有数据的布局
        productModelAdapter.setEmptyView(vNoDataModel);
        //没有更多数据
        productModelAdapter.addFooterView(vProductFootModel);
        productModelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                productModelAdapter.setPos(position);
                // Saves the model's proId as a string in the application session under "proId"
                // before the host is notified.
                LasDApplication.mApp.getSession().set("proId", productModelAdapter.getItem(position).getProId() + "");
                productModelCode = "" + productModelAdapter.getItem(position).getProId();
                productModelStr = "" + productModelAdapter.getItem(position).getProductName();
                code = "";
                // Only a model pick yields a code without a trailing comma, e.g. "5,12,301". str
                // gets a fourth part, the product kind, after the model name.
                code = productClassCode + "," + productBrandCode + "," + productModelCode;
                str = "";
                str = productClassStr + "," + productBrandStr + "," + productModelStr + "," + productModelAdapter.getItem(position).getProductKind();
                onAddOrderPopListener.getProductParams(code, str);

                // Closes without the isShowing check used elsewhere, since an item click can only
                // happen while the popup is shown.
                dismiss();
            }
        });
    }

    //第一列adapter刷新
    public void productClassAdapterNoDataSetChanged() {
        productClassAdapter.notifyDataSetChanged();
    }

    //第二列adapter刷新
    public void productBrandAdapterNoDataSetChanged() {
        productBrandAdapter.notifyDataSetChanged();
    }

    //第三列adapter刷新
    public void productModelAdapterNoDataSetChanged() {
        productModelAdapter.notifyDataSetChanged();
    }

    //    初始化数据设置进Adapter里
    public void setProductClassBeanList(List<ProductClassBean> list, int pos) {
        productClassBeanList.clear();
        productClassBeanList.addAll(list);
        if (productClassBeanList != null && productClassBeanList.size() > 0) {
            productClassAdapter.setPos(pos);
            productClassCode = "" + productClassBeanList.get(pos).getCategoryId();
            productClassStr = "" + productClassBeanList.get(pos).getSubcategoryName();
            code = "";
            code = productClassCode + ",";
            str = "";
            str = productClassStr + ",";
        }
    }

    //    初始化数据设置进Adapter里
    public void setProductBrandBeanList(List<ProductBrandBean.ListBean> list) {
        ivTwo.setVisibility(View.GONE);
        popAddorderRecyclerviewTwo.setVisibility(View.VISIBLE);

        productBrandBeanList.clear();
        productBrandBeanList.addAll(list);
        if (productBrandBeanList != null && productBrandBeanList.size() > 0) {
            productBrandCode = "" + productBrandBeanList.get(0).getBrandId();
            productBrandStr = "" + productBrandBeanList.get(0).getBrandName();
        }
    }

    //    初始化数据设置进Adapter里
    public void setProductBrandProductsBeanList(List<ProductBrandBean.ListBean.ProductsBean> list) {
        productBrandProductsBeanList.clear();
        productBrandProductsBeanList.addAll(list);
    }

    public void setOnAddOrderPopListener(OnAddOrderPopListener onAddOrderPopListener) {
        this.onAddOrderPopListener = onAddOrderPopListener;
    }

    /**
     * getProductParams receives the full path, initBrand asks for the brands of a subcategory id,
     * onClickCallBack reports empty-view and footer taps with the partial path, and
     * setProductClassPos reports the picked class index.
     */
    public interface OnAddOrderPopListener {

        void getProductParams(String code, String label);

        void initBrand(String categoryId);

        void onClickCallBack(View view, String code, String label);

        void setProductClassPos(int pos);
    }
}
