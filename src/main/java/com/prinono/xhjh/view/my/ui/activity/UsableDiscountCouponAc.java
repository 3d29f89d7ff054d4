/*
 * Lists the discount coupons the user can apply. It starts from a list passed in the intent and
 * reloads from the presenter for the areas passed alongside it. An empty starting list and every
 * pull-to-refresh both post the same handler message. That message empties the list, hides the
 * status views and asks the presenter for coupons. The presenter answers through
 * showUsableCouPonDataList, which ends the refresh animation, replaces the list contents and
 * updates which views are visible.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.UsableDiscountCouponAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.UsableDisCouPonBean;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.infaceview.IUsableDiscountCouPonView;
import com.prinono.xhjh.view.my.presenter.UsableDisCouPonPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可使用优惠券
 */
public class UsableDiscountCouponAc extends BaseTitleActivity implements IUsableDiscountCouPonView, OnRefreshListener {


    private static final String TAG = "DiscountCouponFragment";

    @BindView(R.id.discountcoupon_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.discountcoupon_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    View no_data;

    @BindView(R.id.network_disabled)
    View network_disabled;
    Activity activity;
    Bundle args;

    UsableDiscountCouponAdapter adapter = null;
    private ArrayList<UsableDisCouPonBean> list = new ArrayList<>();
    private boolean isRefresh = true;
    private int pullFlag = 3;
    private UsableDisCouPonPresenter mUsableDisCouPonPresenter=new UsableDisCouPonPresenter(this,this);
    private String[] areas;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_usablediscountcoupon;
    }

    @Override
    protected void init() {
        list.clear();
        // Either extra may be absent; a missing list is replaced by an empty one just below, while
        // areas goes to the presenter unchanged.
        list=getIntent().getParcelableArrayListExtra("list");
        areas=getIntent().getStringArrayExtra("areas");
        list=list==null?new ArrayList<UsableDisCouPonBean>():list;
        if (list.size()==0)
        {
            // The message is queued rather than handled at once, so handleMessage runs after init
            // has finished and the adapter it uses exists.
            handler.sendEmptyMessage(0);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // From here on the list is changed only in place (clear, addAll) and then followed by
        // notifyDataSetChanged, so keep it the same object.
        adapter = new UsableDiscountCouponAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        dataBind();
    }
    @Override
    protected void initTitle() {
        setTitleDefault("优惠券");
    }

    @Override
    protected void setData() {
        refreshLayout.setOnRefreshListener(this);

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The single entry point for reloading; the message content is ignored, so any message
     * triggers a full reload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            list.clear();
            adapter.notifyDataSetChanged();
            network_disabled.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
            getListData();
        }

    };

    /**
     * Stops whichever indicator is running: the pull-down refresh when isRefresh is set, otherwise
     * load-more.
     */
    private void onComplete() {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    private void getListData() {
        if (list.size()>0){list.clear();}
        mUsableDisCouPonPresenter.getCoupon1(areas);
    }


    /////////////无数据时 处理
    private void dataBind() {
        // With no coupons the list is hidden and the no-data view shown; with coupons only the
        // list is made visible, because the handler hides no_data before each reload.
        if (list.size()==0){
            mRecyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }


    private void initDisplay() {
        no_data.setVisibility(View.GONE);
        network_disabled.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-down goes through the same handler message as an empty starting list.
        handler.sendEmptyMessage(0);
    }

    /**
     * 数据
     *
     * @param disCouPonBeanList
     */
    @Override
    public void showUsableCouPonDataList(List<UsableDisCouPonBean> disCouPonBeanList) {

        onComplete();
        // Replaces the contents rather than appending, so repeated refreshes never duplicate
        // coupons.
        if (list.size()>0){list.clear();}
        list.addAll(disCouPonBeanList);
        dataBind();
    }


}
