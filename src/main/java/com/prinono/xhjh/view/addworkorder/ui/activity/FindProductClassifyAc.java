/*
 * Shows a list of product subcategories and returns the user's final pick to the caller. onResume
 * clears the list and asks FindProductPresenter for categories, which come back through
 * showClassData and are drawn by dataBind. Tapping a row opens FindProductBrandAc for a result.
 * When that result arrives, the chosen subcategory name and category id are prefixed onto the
 * returned values, and the activity finishes with RESULT_OK. The empty-state text ends in a
 * clickable link that opens ScreenProductAc.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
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
import com.prinono.xhjh.adapter.ProductClassAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.view.addworkorder.infaceview.IFindProductView;
import com.prinono.xhjh.view.addworkorder.presenter.FindProductPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择商品分类
 */
public class FindProductClassifyAc extends BaseTitleActivity implements IFindProductView {

    private RecyclerView mRecyclerView;

    /**
     * The adapter is built on this same list instance, so it must be changed in place
     * (clear/addAll) rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<ProductClassBean> list = new ArrayList<>();
    private ProductClassAdapter adapter = null;
    /**
     * Set on item click and read back in onActivityResult, where they become the first
     * comma-separated part of the returned address_gray and address_code.
     */
    private String address;
    private String address_code;
    private String addressGray = "";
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
     * Looked up inside no_data in setData, so it is the empty-state message, not a separate view.
     */
    TextView tvSearchProduct;
    private FindProductPresenter mFindProductPresenter = new FindProductPresenter(this, this);

    /**
     * Runs on every resume, including the return from the brand screen. The old rows are cleared
     * and the adapter is notified first, so stale categories are not shown while the new request
     * is pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestData();
    }

    @Override
    protected void initTitle() {
        setTitleDefault("选择商品分类");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_findprovince;
    }

    @Override
    protected void init() {
        mRecyclerView = findViewById(R.id.findprovince_lv);
    }

    @Override
    protected void setData() {
        // Relies on no_data already being bound when setData runs.
        tvSearchProduct = no_data.findViewById(R.id.searchchatproblem_tv);
        setClick();
    }

    private void initDisplay() {
        no_data.setVisibility(View.GONE);
        network_disabled.setVisibility(View.GONE);
    }

    /**
     * Shows either the list or the no-data view, and hides the network-error view in both cases.
     * The adapter is created only on the first call; later calls just notify it.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(FindProductClassifyAc.this));
        if (adapter == null) {
            adapter = new ProductClassAdapter(list);
            mRecyclerView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        // Registered again on every dataBind; each call replaces the previous listener.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductClassBean bean = (ProductClassBean) adapter.getItem(position);
                address = bean.getSubcategoryName();
                // The code sent back is the category id, while the id passed to the brand screen
                // below is the subcategory id.
                address_code = bean.getCategoryId() + "";
                Intent intent = new Intent(FindProductClassifyAc.this, FindProductBrandAc.class);
                intent.putExtra("subcategoryId", bean.getSubcategoryId() + "");
                intent.putExtra("index", position);
                // The cast holds because the field is always an ArrayList. The whole category list
                // is forwarded together with the tapped index.
                intent.putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) list);
                // ScreenProductAc reads this session value for its title.
                LasDApplication.mApp.getSession().set("productClassName", bean.getSubcategoryName());
                // Request code 1 is the only one handled in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave this screen open. With row name "A" and a returned address_gray
        // of "B,C", the caller receives "A,B,C"; address_code is joined the same way from the
        // category id.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Intent intent = new Intent();
                addressGray = address + "," + data.getStringExtra("address_gray");
                intent.putExtra("address_code", address_code + "," + data.getStringExtra("address_code"));
                intent.putExtra("address_gray", addressGray);
                setResult(RESULT_OK, intent);
                this.finish();
            }
        }
    }

    /**
     * Presenter messages are not shown on this screen.
     */
    @Override
    public void showToast(String msg) {

    }


    @Override
    public void requestData() {
        // The categories arrive asynchronously through showClassData.
        mFindProductPresenter.selectProductClass();
    }

    @Override
    public void showClassData(List<ProductClassBean> areaBean) {
        list.clear();
        list.addAll(areaBean);
        dataBind();
    }

    @Override
    public void showBrandData(List<ProductBrandBean.ListBean> brandBeanList) {

    }

    @Override
    public void showModelData(List<ProductBrandBean.ListBean.ProductsBean> productsBeanList) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Turns the last four characters of the empty-state text into a yellow, underlined link that
     * opens ScreenProductAc. The trimmed text must be at least four characters long, or the span
     * start would be negative.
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
                Intent intent = new Intent(FindProductClassifyAc.this, ScreenProductAc.class);
                startActivity(intent);
            }
        }, spanText.length() - 4, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSearchProduct.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
        tvSearchProduct.setText(spanText);
        //控件设置TouchEvent
        tvSearchProduct.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
