/*
 * Brand picker screen. init reads the intent extras, then setData inflates the footer, makes the
 * empty-state link clickable and requests the brands. Brands are fetched for a subcategory through
 * FindProductPresenter and listed with a footer; an empty result shows a view linking to product
 * creation. Tapping a brand opens FindProductModelAc. onActivityResult combines the chosen brand
 * with the child screen's result, returns it with RESULT_OK and finishes.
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
import com.prinono.xhjh.adapter.ProductBrandAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.addworkorder.infaceview.IFindProductView;
import com.prinono.xhjh.view.addworkorder.presenter.FindProductPresenter;
import com.prinono.xhjh.view.my.ui.activity.AddProductAc;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择商品品牌
 */

public class FindProductBrandAc extends BaseTitleActivity implements IFindProductView {
    @BindView(R.id.searchchatproblem_ll_noresult)
    View no_data;
    @BindView(R.id.network_disabled)
    View network_disabled;
    /**
     * Sent to the brand request and forwarded to the model picker.
     */
    private String subcategoryId;
    private List<ProductBrandBean.ListBean> list = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ProductBrandAdapter adapter=null;
    /**
     * Built at construction with this activity as both the view and the lifecycle source.
     */
    private FindProductPresenter mFindProductPresenter = new FindProductPresenter(this,this);
    /**
     * Set by the item click and used to prefix the model picker's returned address.
     */
    private String address; //省、市、区点击的字段
    /**
     * Stays null until a brand is tapped; the result for request 323 checks for that.
     */
    private String address_code; //省、市、区的编码
    private String str;
    TextView tvSearchProduct;
    View vProductFoot;
    /**
     * Forwarded to AddProductAc by the empty-state link; the footer always sends 0.
     */
    private int index = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_findprovince;
    }

    @Override
    protected void initTitle() {
        setTitleDefault("选择商品品牌");
    }

    @Override
    protected void init() {
        // Defaults to 0 when the extra is absent.
        index = getIntent().getIntExtra("index",0);
        subcategoryId = getIntent().getStringExtra("subcategoryId");
        mRecyclerView = findViewById(R.id.findprovince_lv);
    }

    @Override
    protected void setData() {
        // Inflated without a parent so dataBind can attach it as the adapter footer.
        vProductFoot = View.inflate(this, R.layout.product_foot, null);
        // The link text lives inside the bound empty-state view.
        tvSearchProduct = no_data.findViewById(R.id.searchchatproblem_tv);
        setClick();
        requestData();
        vProductFoot.findViewById(R.id.product_foot_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindProductBrandAc.this,AddProductAc.class);
                // Passes the caller's product list through unchanged.
                intent.putParcelableArrayListExtra("productList",getIntent().getParcelableArrayListExtra("productList"));
                intent.putExtra("index",0);
                // Request code 323 is handled in onActivityResult.
                startActivityForResult(intent,323);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored and the picker stays open.
        if (resultCode == RESULT_OK) {
            // Request 1 comes back from the model picker. The brand name and id are prepended, so
            // brand "A" with model "M" returns "A,M".
            if (requestCode ==1 ) {
                Intent intent = new Intent();
                str = address + "," + data.getStringExtra("address_gray");
                intent.putExtra("address_gray", str);
                intent.putExtra("address_code", address_code+","+data.getStringExtra("address_code"));
                setResult(RESULT_OK, intent);
                finish();
            } else if(requestCode ==2 ) {
                Intent intent = new Intent();
                str =data.getStringExtra("address_gray");
                intent.putExtra("address_gray", str);
                intent.putExtra("address_code", address_code+","+data.getStringExtra("address_code"));
                setResult(RESULT_OK, intent);
                finish();
            }else if(requestCode ==323 ) {
                Intent intent = new Intent();
                str =data.getStringExtra("address_gray");
                intent.putExtra("address_gray", str);
                // When no brand was tapped, address_code is null; without this check the result
                // would start with "null,".
                intent.putExtra("address_code", address_code == null ? data.getStringExtra("address_code")
                        : address_code+","+data.getStringExtra("address_code"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showClassData(List<ProductClassBean> classBeanList) {

    }

    @Override
    public void showBrandData(List<ProductBrandBean.ListBean> brandBeanList) {
        // Replaces the whole list with the new brands before rebinding.
        list.clear();
        list.addAll(brandBeanList);
        dataBind();
    }

    @Override
    public void requestData() {
        mFindProductPresenter.selectProductBrand(subcategoryId);
    }

    private void initDisplay() {
        no_data.setVisibility(View.GONE);
        network_disabled.setVisibility(View.GONE);
    }

    @Override
    public void showModelData(List<ProductBrandBean.ListBean.ProductsBean> productsBeanList) {

    }

    /**
     * Switches between the empty view and the list, then creates the adapter on the first call and
     * refreshes it on later calls.
     */
    private void dataBind() {
        if(list.size()==0) {
            initDisplay();
            mRecyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }else {
            initDisplay();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // A new layout manager is set on each call.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (adapter == null) {
            adapter = new ProductBrandAdapter(list);
            mRecyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        adapter.addFooterView(vProductFoot);
        // The listener is replaced on each call, so only the latest one is active.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are ProductBrandBean.ListBean entries from list.
                ProductBrandBean.ListBean areaBean = (ProductBrandBean.ListBean) adapter.getItem(position);
                address = areaBean.getBrandName();
                // Converts the numeric brand id to a string.
                address_code = areaBean.getBrandId()+"";
                Intent intent = new Intent(FindProductBrandAc.this, FindProductModelAc.class);
                // The brand's products go with the intent, so the model picker needs no extra
                // request; the cast requires them to be an ArrayList of Parcelable.
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) areaBean.getProducts());
                intent.putExtra("subcategoryId",subcategoryId+"");
                intent.putParcelableArrayListExtra("productList",getIntent().getParcelableArrayListExtra("productList"));
                startActivityForResult(intent, 1);
            }
        });

        // Items fade in with the alpha animation.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    //点击搜索添加商品
    private void setClick(){
        // The span is built over the trimmed text of the empty-state message.
        SpannableString spanText = new SpannableString(tvSearchProduct.getText().toString().trim());
        // The span covers the last four characters, so the text must be at least four characters
        // long.
        spanText.setSpan(new ClickableSpan() {                //设置部分文字的点击事件
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(getResources().getColor(R.color.yellow));
                ds.setUnderlineText(true);       //显示下划线
            }
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(FindProductBrandAc.this,AddProductAc.class);
                intent.putParcelableArrayListExtra("productList",getIntent().getParcelableArrayListExtra("productList"));
                intent.putExtra("index",index);
                startActivityForResult(intent,323);
            }
        }, spanText.length() - 4, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvSearchProduct.setHighlightColor(Color.TRANSPARENT);            //设置TextView刷新光标位置的颜色为透明，这样就不会在点击其他位置的时候，也导致间接效果的点击
        tvSearchProduct.setText(spanText);
        // LinkMovementMethod is what delivers taps to the ClickableSpan.
        tvSearchProduct.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
