/*
 * Lists the product models handed over in the intent's "list" extra and returns the chosen one to
 * the caller. No network request is made here, since requestData and showModelData are empty.
 * Tapping a model finishes the screen at once with its name, kind and id. The footer and the
 * empty-state link both open AddProductAc with request code 323, and that screen's result is
 * forwarded unchanged in the same comma-prefixed shape.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.ProductModelAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AreaBean;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.addworkorder.infaceview.IFindProductView;
import com.prinono.xhjh.view.addworkorder.presenter.FindProductPresenter;
import com.prinono.xhjh.view.my.ui.activity.AddProductAc;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择商品型号
 */
public class FindProductModelAc extends BaseTitleActivity implements IFindProductView {

    private RecyclerView mRecyclerView;

    /**
     * Replaced in init by the intent's "list" extra, so callers must supply that extra: dataBind
     * calls size() on it.
     */
    private List<ProductBrandBean.ListBean.ProductsBean> list = new ArrayList<>();
    private ProductModelAdapter adapter = null;
    private String address;
    private String address_code;
    private AreaBean areaBean;
    private String addressGray;
    private String subcategoryId;
    /**
     * 无数据时展示的界面
     */
    @BindView(R.id.searchchatproblem_ll_noresult)
    View no_data;

    /**
     * 网络异常时展示的界面
     */
    @BindView(R.id.network_disabled)
    View network_disabled;
    /**
     * Inflated in setData before dataBind, because dataBind attaches it as the adapter footer.
     */
    View vProductFoot;
    TextView tvSearchProduct;
    private FindProductPresenter mFindProductPresenter = new FindProductPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_findprovince;
    }

    @Override
    protected void init() {
        // Read here but not passed on anywhere.
        subcategoryId = getIntent().getStringExtra("subcategoryId");
        list = getIntent().getParcelableArrayListExtra("list");
        mRecyclerView = findViewById(R.id.findprovince_lv);
    }

    @Override
    protected void setData() {
        // Has to come before dataBind, which adds this view as the footer.
        vProductFoot = View.inflate(FindProductModelAc.this, R.layout.product_foot, null);
        tvSearchProduct = no_data.findViewById(R.id.searchchatproblem_tv);
        setClick();
        dataBind();
        vProductFoot.findViewById(R.id.product_foot_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FindProductModelAc.this, AddProductAc.class);
                // Forwards the "productList" extra this activity itself received, starting at
                // index 0.
                intent.putParcelableArrayListExtra("productList", getIntent().getParcelableArrayListExtra("productList"));
                intent.putExtra("index", 0);
                startActivityForResult(intent, 323);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Intent intent = new Intent();
                addressGray = address + "," + data.getStringExtra("address_gray");
                intent.putExtra("address_gray", addressGray);
                intent.putExtra("address_code", address_code + "," + data.getStringExtra("address_code"));
                setResult(RESULT_OK, intent);
                this.finish();
            } else if (requestCode == 323) {
                Intent intent = new Intent();
                // Unlike the request-code-1 branch, no locally chosen name is prefixed. If
                // AddProductAc returns code "88", the caller gets ",88", the same leading-comma
                // form the item click produces.
                addressGray = data.getStringExtra("address_gray");
                intent.putExtra("address_gray", addressGray);
                intent.putExtra("address_code", "," + data.getStringExtra("address_code"));
                setResult(RESULT_OK, intent);
                this.finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitle() {
        setTitleDefault("选择商品型号");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }


    /**
     * Intentionally has no request: the data comes only from the intent.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void showClassData(List<ProductClassBean> areaBean) {

    }

    @Override
    public void showBrandData(List<ProductBrandBean.ListBean> brandBeanList) {

    }

    @Override
    public void showModelData(List<ProductBrandBean.ListBean.ProductsBean> list) {
    }


    private void initDisplay() {
        no_data.setVisibility(View.GONE);
        network_disabled.setVisibility(View.GONE);
    }

    /**
     * Called once, from setData. It toggles between the list and the no-data view, and creates the
     * adapter on that first call.
     */
    private void dataBind() {
        if (list.size() == 0) {
            initDisplay();
            mRecyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        } else {
            initDisplay();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(FindProductModelAc.this));
        if (adapter == null) {
            adapter = new ProductModelAdapter(list);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Adds the footer that lets the user add a product missing from the list.
        adapter.addFooterView(vProductFoot);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With name "X", kind "Y" and proId 12, the caller receives address_gray "X,Y" and
                // address_code ",12". The proId is also stored in the session.
                ProductBrandBean.ListBean.ProductsBean areaBean = (ProductBrandBean.ListBean.ProductsBean) adapter.getItem(position);
                address = areaBean.getProductName();
                address_code = areaBean.getProId() + "";
                LasDApplication.mApp.getSession().set("proId", areaBean.getProId() + "");
                Intent intent = new Intent();
                intent.putExtra("address_gray", address + "," + areaBean.getProductKind());
                intent.putExtra("address_code", "," + address_code);
                setResult(RESULT_OK, intent);
                FindProductModelAc.this.finish();
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Makes the last four characters of the empty-state text a yellow, underlined link with the
     * same action as the footer. The trimmed text needs at least four characters.
     */
    private void setClick() {
        SpannableString spanText = new SpannableString(tvSearchProduct.getText().toString().trim());
        spanText.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow));
                ds.setUnderlineText(true);

            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(FindProductModelAc.this, AddProductAc.class);
                intent.putParcelableArrayListExtra("productList", getIntent().getParcelableArrayListExtra("productList"));
                intent.putExtra("index", 0);
                startActivityForResult(intent, 323);
            }
        }, spanText.length() - 4, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSearchProduct.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
        tvSearchProduct.setText(spanText);
        //控件设置TouchEvent
        tvSearchProduct.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
