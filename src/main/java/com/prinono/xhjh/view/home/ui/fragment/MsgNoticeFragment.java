/*
 * Shows one type of message, given by the "bean" MsgListBean argument, fetched 20 per page through
 * MsgListPresenter for the session's partner id. On first visibility a Handler message clears the
 * list and starts an auto refresh. The refresh and load-more listeners set isRefresh and pageNum,
 * then call getListData. The presenter answers through showMsgList or showToast. Both call
 * onComplete first, which on a refresh empties the list so page 1 replaces the old rows. The
 * adapter's empty view shows when there are no rows.
 */
package com.prinono.xhjh.view.home.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.MsgAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.MsgBean;
import com.prinono.xhjh.bean.MsgListBean;
import com.prinono.xhjh.event.BaseEvent;
import com.prinono.xhjh.fragment.BaseFragment;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.home.ui.activity.MsgDetailsAc;
import com.prinono.xhjh.view.home.ui.infaceview.MsgListView;
import com.prinono.xhjh.view.home.ui.presenter.MsgListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class MsgNoticeFragment extends BaseFragment implements MsgListView {
    private static final String TAG = "WorkStatusFragment";
    @BindView(R.id.msg_refresh)
    SmartRefreshLayout pull;
    @BindView(R.id.msg_recyclerview)
    RecyclerView mRecyclerView;
    List<MsgBean.ListBean> list = new ArrayList<>();
    View v_nodata;
    private MsgAdapter adapter;
    Activity activity;
    Bundle args;
    private MsgListBean bean;
    /**
     * Page numbers start at 1; fetchSize is the page size sent with every request.
     */
    private int pageNum = 1, fetchSize = 20;
    private boolean isRefresh = true;
    private int pullFlag = 3;
    private MsgListPresenter mMsgListPresenter = new MsgListPresenter(this, this);
    /**
     * Whatever message arrives, it clears the list and triggers autoRefresh, whose onRefresh loads
     * page 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            list.clear();
            pull.autoRefresh();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
        // Requires arguments holding a serializable MsgListBean under "bean"; getArguments returns
        // null when none were set, and this line then throws.
        bean = (MsgListBean) args.getSerializable("bean");
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    protected void firstVisiableInitData() {
        // Posts through the handler rather than refreshing directly, so the load runs after the
        // current main-loop work.
        handler.sendEmptyMessage(1);
    }



    private void getListData(MsgListBean bean) {
        //获取消息列表
        mMsgListPresenter.selectMsgList(LasDApplication.getApp().getSession().get("partnerId"),bean.getN_type(), pageNum, fetchSize);
    }

    /**
     * On a refresh the list is emptied only here, when the reply arrives, so the old rows stay
     * visible while page 1 loads.
     */
    private void onComplete() {
        if (isRefresh) {
            list.clear();
            pull.finishRefresh();
        } else {
            pull.finishLoadmore();
        }
    }

    @Override
    protected void init() {

        v_nodata = View.inflate(getActivity(), R.layout.no_msg_data, null);
        list.clear();
         /*recycleView*/
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new MsgAdapter(getActivity(), list);
        // The adapter shows this view by itself when the list is empty, so dataBind only needs to
        // notify.
        adapter.setEmptyView(v_nodata);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               MsgBean.ListBean b = (MsgBean.ListBean) adapter.getItem(position);
               Intent  intent = new Intent(getActivity(),MsgDetailsAc.class);
               intent.putExtra("bean",b);
               startActivity(intent);
               // Marks the tapped record active on the same object held in the list, and the
               // notify redraws it.
               b.getRecord().setIsActive(1);
                adapter.notifyDataSetChanged();
            }
        });

        pull.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Advanced before the request; showToast undoes this if the request fails.
                pageNum++;
                getListData(bean);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                pageNum = 1;
                getListData(bean);
            }
        });
    }

    @Override
    protected void initBundleData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }

    private void dataBind() {

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking is paired: start in onResume, end in onPause, both keyed by the
        // class name.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String msg) {
        onComplete();
        // Rolls back only a load-more past page 1: page 2 fails, pageNum returns to 1. A failed
        // refresh has already emptied the list in onComplete, so the empty view appears.
        if (!isRefresh && pageNum > 1) {
            pageNum--;
        }
        dataBind();
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showMsgList(MsgBean msgBean) {
        onComplete();
        // Appends the page; for a refresh, onComplete has just cleared the list.
        list.addAll(msgBean.getList());
        dataBind();
    }
}
