/*
 * Lists the product models of one brand in a RecyclerView and handles a tap on a model. init calls
 * requestData, which asks the presenter for the models of subcategoryId and brandId. The presenter
 * calls showData back, which refills the shared list and rebinds it through dataBind. When flag is
 * 2, the host must be AddProductAc: an extra "添加新型号" entry is appended, and a tap closes the
 * host's drawer and then opens its popup. For any other flag, the tap returns brand, model name
 * and kind to the caller as a result and finishes the host.
 */
package com.prinono.xhjh.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.ScreenProductModelAdapter;
import com.prinono.xhjh.bean.ScreenProductModelBean;
import com.prinono.xhjh.view.my.ui.activity.AddProductAc;

import java.util.ArrayList;
import java.util.List;

/**
 * 型号选择
 */
@SuppressLint("ValidFragment")
public class ScreenProductFragment extends BaseFragment implements IScreenProductModelView {


    @BindView(R.id.fragment_screenproduct_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The adapter is created on the first dataBind; later binds only notify it, because it keeps
     * reading the same list instance.
     */
    ScreenProductModelAdapter adapter = null;
    private String subcategoryId;
    private String brandId;
    private String brandName;
    /**
     * This list is shared with the adapter, so showData clears and refills it in place rather than
     * replacing it.
     */
    private List<ScreenProductModelBean.ListBean> list = new ArrayList<>();
    ScreenProductModelPresenter mScreenProductModelPresenter = new ScreenProductModelPresenter(this, this);
    /**
     * A value of 2 selects workbench mode, in which getActivity() is cast to AddProductAc.
     */
    private int flag;//2 工作台

    public ScreenProductFragment(String subcategoryId, String brandId, String brandName, int flag) {
        this.subcategoryId = subcategoryId;
        this.brandId = brandId;
        this.brandName = brandName;
        this.flag = flag;
    }



    @Override
    protected int getContentView() {
        return R.layout.fragment_screenproduct;
    }

    @Override
    protected void firstVisiableInitData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        requestData();
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onClick(View v) {

    }


    private void dataBind() {
        // An empty list hides the RecyclerView and calls showToast, whose override in this class
        // has an empty body.
        if (list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            showToast("暂无相关型号数据");
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//RecyclerView布局实例，普通布局
        if (adapter == null) {
            adapter = new ScreenProductModelAdapter(getActivity(), list);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The animation and click listener are applied again on every bind; each call replaces the
        // previous listener.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScreenProductModelBean.ListBean bean = (ScreenProductModelBean.ListBean) adapter.getItem(position);
                final String modelName = bean.getProductName();
                final int productKind = bean.getProductKind();
                // proId becomes a string by concatenation, so the placeholder entry yields "-911".
                final String proId = "" + bean.getProId();
                final List<ScreenProductModelBean.ListBean.AttachmentsBean> attachmentsBeanList = bean.getAttachmentsImg();//产品图集
                if (flag == 2) {//工作台
                    ((AddProductAc) getActivity()).setDraw();//退出左侧滑出侧边栏
                    // A new Handler on the click thread runs showPop 200 ms after setDraw. The
                    // final 1 argument is passed through to showPop unchanged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((AddProductAc) getActivity()).showPop(brandName, modelName, productKind, proId, attachmentsBeanList, 1);//弹框填充数值
                        }
                    }, 200);

                } else {
                    Intent intent = new Intent();
                    // The extra "address_gray" holds brand, model and kind joined by commas. For
                    // example, brand "A", model "B" and kind 2 give "A,B,2".
                    intent.putExtra("address_gray", brandName + "," + bean.getProductName() + "," + bean.getProductKind());//品牌 型号
                    getActivity().setResult(FragmentActivity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void requestData() {
        // The result arrives asynchronously through showData, or through showToast on error.
        mScreenProductModelPresenter.findProductBrandModel(subcategoryId, brandId);
    }

    @Override
    public void showData(List<ScreenProductModelBean.ListBean> listBeanList) {
        list.clear();
        // The placeholder with id -911 is added to the incoming listBeanList before copying, so it
        // appears last; the caller's list is modified as well.
        if (flag == 2) {
            ScreenProductModelBean.ListBean listBean = new ScreenProductModelBean.ListBean();
            listBean.setProductName("添加新型号");
            listBean.setProId(-911);//显示添加新型号项
            listBeanList.add(listBean);
        }
        list.addAll(listBeanList);
        dataBind();
    }
}
