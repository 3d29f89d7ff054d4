/*
 * Shows one tab of coupons whose status comes from the DiscountCouponBean passed under the "bean"
 * argument. The first time the page becomes visible, a Handler message clears the list and the
 * status views. It then asks DisCouPonPresenter for coupons of that status for the session's
 * partnerId, and pull-to-refresh repeats the same request. The answer arrives in showCouPon, which
 * tags each coupon with the bean's field value and appends it to the list. dataBind then shows
 * either the list or the empty view.
 */
package com.prinono.xhjh.view.my.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.DiscountCouponAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseLazyLoadingFragment;
import com.prinono.xhjh.bean.DiscountCouponBean;
import com.prinono.xhjh.bean.DiscountCouponListBean;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.infaceview.IDisCouPonView;
import com.prinono.xhjh.view.my.presenter.DisCouPonPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponFragment extends BaseLazyLoadingFragment implements IDisCouPonView,OnRefreshListener {

    private static final String TAG="DiscountCouponFragment";
    /*优惠券集合类*/
    DiscountCouponAdapter adapter=null;
    Activity activity;
    /*传递过来的对象 利用 序列化serializable*/
    private DiscountCouponBean bean;
    /*传递过来的数据*/
    Bundle args;
    /*优惠券集合*/
    private List<DiscountCouponListBean> list=new ArrayList<>();
    /*优惠券Presenter*/
    private DisCouPonPresenter mDisCouPonPresenter=new DisCouPonPresenter(this,this);
    private int pageNum=1;
    private int fetchSize=20;
    private boolean isRefresh=true;
    private int pullFlag=3;
    /**
     * 刷新控件
     */
    @BindView(R.id.discountcoupon_refresh)
    SmartRefreshLayout refreshLayout;
    /*优惠券页面*/
    @BindView(R.id.discountcoupon_recyclerview)
    RecyclerView mRecyclerView;
    /*背景视图*/
    @BindView(R.id.no_data)
    View no_data;
    /**
     * 无网络的背景视图
     */
    @BindView(R.id.network_disabled)
    View network_disabled;
    /*从标签页面传递过来的值*/
    private int index;

    /**
     * Arguments must be set and must hold a DiscountCouponBean under "bean". A null Bundle throws
     * here, and a missing entry leaves bean null, so the later request fails on bean.getStatus().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*初始化接收传递过来参数*/
        args=getArguments();
        bean=(DiscountCouponBean)args.getSerializable("bean");
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity=activity;
        super.onAttach(activity);
    }

    @Override
    protected void firstVisiableInitData() {
        // The load is posted through the handler, so it runs on a later message-loop pass instead
        // of inside this callback.
        handler.sendEmptyMessage(1);
    }

    /*利用Handler 做加载效果*/
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            list.clear();
            network_disabled.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
            getListData(bean);
        }
    };


    @Override
    protected int getContentView() {
        return R.layout.fragment_discountcoupon;
    }

    @Override
    protected void initTitle() {

    }


    @Override
    protected void initView(View view) {
        list.clear();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same list object that getListData clears and showCouPon fills.
        // Each of those changes is followed by notifyDataSetChanged.
        adapter=new DiscountCouponAdapter(getActivity(),list);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
    }

    @Override
    protected void setData() {}



    /**
     * 结束刷新加载跟新等状态
     */
    private void onComplete(){
        if(isRefresh){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 获取优惠券页面的数据
     */

    private void getListData(DiscountCouponBean bean){
        /*重新刷新加载页面就把数据list集合通bean清空*/
        list.clear();
        // Notifying right after clearing removes old rows while the request is pending. The new
        // rows come back through showCouPon.
        adapter.notifyDataSetChanged();
            mDisCouPonPresenter.getCouPon(LasDApplication.mApp.getSession().get("partnerId"), bean.getStatus());
    }

    /**
     * Runs after each response. initDisplay first hides every state view, and both branches then
     * show the refresh layout again so pull-to-refresh stays reachable on an empty result.
     * network_disabled stays hidden either way.
     */
    private void dataBind(){
        if(list.size()==0){
            initDisplay();
            mRecyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else{
            initDisplay();
            refreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 隐藏所有状态视图
     */
    private void initDisplay(){
        no_data.setVisibility(View.GONE);
        network_disabled.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * 从IView抽取出来的toll
     * @param msg
     */
    @Override
    public void showToast(String msg) {
          ToastUtil.showShort(msg);
    }

    /**
     * 请求数据方法*/
    @Override
    public void requestData() {

    }


    /**
     * 调用接口成功后得到数据
     * @param couponListBean
     */
    @Override
    public void showCouPon(List<DiscountCouponListBean> couponListBean) {
        // Ends the refresh indicator on every response, including an empty one.
        refreshLayout.finishRefresh();
        // A null or empty response adds nothing, so the list cleared in getListData stays empty
        // and dataBind shows no_data. For example, three returned coupons each get in_type set to
        // bean.getField(), the list grows to three rows, and the RecyclerView is shown.
        if(couponListBean!=null&&couponListBean.size()>0){
            for(int i=0;i<couponListBean.size();i++){
                couponListBean.get(i).getCoupon().setIn_type(bean.getField());
            }
            list.addAll(couponListBean);
        }
        dataBind();
    }


    /**
     * 刷新后调用加载
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
       // Reloads with the same bean; the list is emptied before the new request goes out.
       getListData(bean);
    }
}
