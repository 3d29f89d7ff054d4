/*
 * Shows the details of one work order. A service id is read from the launching intent,
 * WorkOrderDetailsPresenter is asked to load that order, and the screen is filled in
 * showWorkOrderDetail, one of the IOrderDetailsView callbacks. The loaded bean is kept in a field
 * that the click handlers share; they pass it on to the screens for dispatching, transferring,
 * repairing, paying and editing contact details. The details are reloaded after an
 * OrderDeatilsEvent or an urge result. Contact edits come back through onActivityResult or the
 * address dialog's update callback, and both of these only rewrite the contact text views.
 */
package com.prinono.xhjh.view.workorder.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.DoorAttrsAdapter;
import com.prinono.xhjh.adapter.GridViewImgAdapter;
import com.prinono.xhjh.adapter.ImgGridViewAdapter;
import com.prinono.xhjh.adapter.WorkOrderStatusAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseInitBundleActivity;
import com.prinono.xhjh.bean.UrgeBean;
import com.prinono.xhjh.bean.WorkOrderDetailsBean;
import com.prinono.xhjh.bean.WorkOrderStatusBean;
import com.prinono.xhjh.event.OrderDeatilsEvent;
import com.prinono.xhjh.event.OrderListEvent;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.workorder.ui.infaceview.IOrderDetailsView;
import com.prinono.xhjh.view.workorder.ui.presenter.WorkOrderDetailsPresenter;
import com.prinono.xhjh.widgets.MyGridView;
import com.prinono.xhjh.widgets.TitleView;
import com.prinono.xhjh.widgets.UpdateAddressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class WorkOrderDetailsAc extends BaseInitBundleActivity implements UpdateAddressDialog.UpdateAddressInfoListener, IOrderDetailsView {

    @BindView(R.id.title)                     TitleView             title;
    @BindView(R.id.workdetails_scrollview)    ScrollView            scrollView;
    @BindView(R.id.pull_shenhe)               SmartRefreshLayout    pull;
    @BindView(R.id.workdetails_hsv)           RecyclerView          hsv;
    @BindView(R.id.orderdetails_tv_fendan)    TextView              tvFd;
    @BindView(R.id.orderdetails_iv)           ImageView             ivLabel;
    @BindView(R.id.orderdetails_tv_reminder)  TextView              tvReminder;
    @BindView(R.id.orderdetails_pay)          ImageView             ivPay;
    @BindView(R.id.neworder_gr_remarkimg)     MyGridView            myGridViewRemarkImg;
    @BindView(R.id.orderdetails_ll_imgs)      View                  vImgs;
    @BindView(R.id.orderdetails_ll_visi)      View                  vViSill;
    @BindView(R.id.orderdetails_gr)           GridView              imgs_gr;
    @BindView(R.id.mensuoinfo_tv)             TextView              tvMenSuo;
    @BindView(R.id.mensuoinfo_gr)             GridView              gr_suo;
    @BindView(R.id.neworder_tv_beizhu)        TextView              tvReMark;
    @BindView(R.id.orderdetails_tv_productkind) TextView              tvKind;
    @BindView(R.id.orderdetails_tv_sendorder) TextView            tvSendOrder;
    TextView              tvMoney;
    TextView tvUserName;
    TextView tvUserPhone;
    TextView tvAdress;
    TextView tvYuTime;
    TextView tvProductName;
    TextView tvProductModel;
    TextView tvBrandName;
    TextView tvOrderType;
    ImageView ivIcon;
    TextView tvWorkId;

    ArrayList<String> imgs=new ArrayList<>();
    private WorkOrderDetailsBean bean;
    View ll;
    /**
     * The presenter is built during field initialisation with this activity passed twice, so it
     * exists before any lifecycle method runs.
     */
    private WorkOrderDetailsPresenter mWorkOrderDetailsPresenter = new WorkOrderDetailsPresenter(this,this);
    private ImgGridViewAdapter imgAdapter;
    WorkOrderStatusAdapter workOrderStatusAdapter = null;
    /**
     * Request code for the install-info edit screen; onActivityResult reacts only to results that
     * carry this code.
     */
    private final static int UPDATEINSTALL_INFO = 2443;
    /**
     * Replaced by the intent extra in initBundleData. requestData sends whatever this holds to the
     * presenter, so the extra must be read before setData triggers the first load.
     */
    private String serviceId = "";
    private List<String> imgList = new ArrayList<>();  //返单之后的图片列表
    private List<String> reMarkImgList = new ArrayList<>(); //备注中的图片列表
    private List<WorkOrderStatusBean> workOrderStatusBeanList = new ArrayList<>(); //状态内容加载

    /**
     * 初始化
     */
    @Override
    protected void init() {
        //TextView
        tvOrderType = findViewById(R.id.neworder_tv_ordertypestr);
        //ImageView
        ivIcon = findViewById(R.id.neworder_iv_icon);
        //TextView
        tvWorkId = findViewById(R.id.neworder_tv_workid);
        //TextView
        tvMoney = findViewById(R.id.orderdetails_tv_money);
        //TextView
        tvUserName = findViewById(R.id.neworder_tv_username);
        //TextView
        tvUserPhone = findViewById(R.id.neworder_tv_userphone);
        //TextView
        tvYuTime = findViewById(R.id.neworder_tv_worktime);
        //TextView
        tvAdress = findViewById(R.id.neworder_tv_workadress);
        //TextView
        tvProductName = findViewById(R.id.orderdetails_tv_productname);
        //TextView
        tvProductModel = findViewById(R.id.orderdetails_tv_productmodel);
        //TextView
        tvBrandName = findViewById(R.id.orderdetails_tv_brandname);
        //View
        ll = findViewById(R.id.ll);
    }

    /**
     * 初始化Bundle
     */
    @Override
    protected void initBundleData() {
        // If the extra is absent, getStringExtra gives null, which replaces the empty default.
        serviceId = getIntent().getStringExtra("serviceId");
    }

    /**
     * 初始化控件的内容
     */
    @Override
    protected void setData() {
        LasDApplication.mApp.AddTemporaryActivity(this);
        // This is the first load of the order. The refresh listener set below does not call
        // requestData.
        requestData();
        pull.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh calls SelectAppraise and then ends the refresh animation
                // straight away, without waiting for any result.
                SelectAppraise(serviceId);
                pull.finishRefresh();
            }
        });
    }

    /**
     * 更改安装信息方法
     * @param name
     * @param phone
     * @param address
     */
    @Override
    public void update(String name, String phone, String address) {
        // Only the text views change. The bean keeps its old contact fields, so a tap on the phone
        // number still dials the bean's number.
        tvUserName.setText(name);
        tvUserPhone.setText(phone);
        tvAdress.setText(address);
    }

    /**
     * 显示Toast View实现
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        // The result arrives later through showWorkOrderDetail. Each call rebuilds the whole
        // screen from the new bean.
        mWorkOrderDetailsPresenter.loadWorkOrder(serviceId);
    }

    @Override
    public void showWorkOrderDetail(WorkOrderDetailsBean bean) {

        // A null result leaves the previous bean in place, so the click handlers keep working with
        // the last loaded order.
        if (bean != null)
            this.bean = bean;
        if(bean!=null){
            // A product kind string containing "1" anywhere selects the bz text; any other value,
            // including "2", selects fb.
            tvKind.setText(bean.getProductKind().contains("1")? context.getResources().getString(R.string.bz):context.getResources().getString(R.string.fb));
            tvBrandName.setText(bean.getBrandName());
            tvProductName.setText(bean.getSubcategoryName());
            tvProductModel.setText(bean.getProductName());
            vViSill.setVisibility(View.VISIBLE);
            // Only pay types containing "2" look at the receivable flag. Flag 1 shows the pay icon
            // and hides the section, flag 4 hides both, and any other flag shows the section
            // without the icon.
            if(bean.getPayType().contains("2")){
                if(bean.getReceivableFlag()==1){
                    ivPay.setVisibility(View.VISIBLE);
                    vViSill.setVisibility(View.GONE);
                }else if (bean.getReceivableFlag()==4){
                    vViSill.setVisibility(View.GONE);
                    ivPay.setVisibility(View.GONE);
                }else
                {
                    vViSill.setVisibility(View.VISIBLE);
                    ivPay.setVisibility(View.GONE);
                }

            }else {
                ivPay.setVisibility(View.GONE);
            }

            workOrderStatusBeanList.clear();
            // The timeline always has seven fixed steps in this order. Each step takes its time
            // from the flow record map under its key, or the "暂无时间" text when the map has no entry
            // for it.
            workOrderStatusBeanList.add(new WorkOrderStatusBean(R.drawable.order_state_a, R.drawable.order_state_a_gray, "已创建", "REQUESTED", bean.getFlowRecordingsMap().get("REQUESTED") == null ? "暂无时间" : bean.getFlowRecordingsMap().get("REQUESTED"), 0));
            workOrderStatusBeanList.add(new WorkOrderStatusBean(R.drawable.order_state_b, R.drawable.order_state_b_gray, "待接单", "SHARED", bean.getFlowRecordingsMap().get("SHARED") == null ? "暂无时间" : bean.getFlowRecordingsMap().get("SHARED"), 0));
            workOrderStatusBeanList.add(new WorkOrderStatusBean(R.drawable.order_state_c, R.drawable.order_state_c_gray, "待预约", "RECEIVED", bean.getFlowRecordingsMap().get("RECEIVED") == null ? "暂无时间" : bean.getFlowRecordingsMap().get("RECEIVED"), 0));
            workOrderStatusBeanList.add(new WorkOrderStatusBean(R.drawable.order_state_d, R.drawable.order_state_d_gray, "待上门", "ASSIGNED", bean.getFlowRecordingsMap().get("ASSIGNED") == null ? "暂无时间" : bean.getFlowRecordingsMap().get("ASSIGNED"), 0));
            workOrderStatusBeanList.add(new WorkOrderStatusBean(R.drawable.order_state_e, R.drawable.order_state_e_gray, "待安装", "LEAVE", bean.getFlowRecordingsMap().get("LEAVE") == null ? "暂无时间" : bean.getFlowRecordingsMap().get("LEAVE"), 0));
            workOrderStatusBeanList.add(new WorkOrderStatusBean(R.drawable.order_state_f, R.drawable.order_state_f_gray, "待核销", "REACHED", bean.getFlowRecordingsMap().get("REACHED") == null ? "暂无时间" : bean.getFlowRecordingsMap().get("REACHED"), 0));
            workOrderStatusBeanList.add(new WorkOrderStatusBean(R.drawable.order_state_g, R.drawable.order_state_g_gray, "待回访", "IDENTIFY", bean.getFlowRecordingsMap().get("IDENTIFY") == null ? "暂无时间" : bean.getFlowRecordingsMap().get("IDENTIFY"), 0));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            hsv.setLayoutManager(linearLayoutManager);
            // The adapter receives the current flow status and works out which step is current;
            // its getPos result is used for scrolling below.
            workOrderStatusAdapter = new WorkOrderStatusAdapter(this, workOrderStatusBeanList, bean.getFlowStatus());
            hsv.setAdapter(workOrderStatusAdapter);
            int pos = workOrderStatusAdapter.getPos();
            // The first and last steps scroll to themselves. Any middle step scrolls to the step
            // before it, so the previous step stays visible. For example, pos 3 scrolls to
            // position 2.
            if (pos == 0 || pos == workOrderStatusBeanList.size() - 1) {
                hsv.scrollToPosition(pos);
            } else {
                hsv.scrollToPosition(pos - 1);
            }
            scrollView.smoothScrollBy(0, 0);
            // The amount is the receivable money minus the coupon money, both parsed as doubles.
            // For example, "100" and "20" give 80.0, which is formatted through the rmb_X string.
            // A null or non-numeric value makes parseDouble throw here.
            tvMoney.setText(getResources().getString(R.string.rmb_X, Double.parseDouble(bean.getReceivableMoney()) - Double.parseDouble(bean.getCouponMoney())));
            tvReMark.setText(TextUtils.isEmpty(bean.getRemark())?"暂无信息":bean.getRemark());

            // An empty or null contact name or mobile is shown as the literal text "null".
            tvUserName.setText(TextUtils.isEmpty(bean.getLinkmanName())?"null":bean.getLinkmanName());
            tvUserPhone.setText(TextUtils.isEmpty(bean.getLinkmanMobile())?"null":bean.getLinkmanMobile());
            // With a plan date, the date is formatted by DateUtil and then the time slot is
            // appended after a space.
            tvYuTime.setText(bean.getPlanDate()==null?"暂无信息":DateUtil.getFormatDateStr(bean.getPlanDate(), 435) + " " +bean.getTimeSlotVal());


            tvAdress.setText(TextUtils.isEmpty(bean.getAddress())?"无":bean.getAddress());

            // Concatenating with "" never gives an empty string (a null id becomes "null"), so the
            // id text is always set from the id.
            tvWorkId.setText(TextUtils.isEmpty(bean.getId()+"")?"":bean.getId()+"");

            // Source types are matched exactly and in this order. For example, "3" gives the Tmall
            // icon and "4" the JD icon. Any unmatched value falls through to the install-order
            // text with the same icon as WX.
            if(bean.getSourceType().equals("TMALL")||bean.getSourceType().equals("2")||bean.getSourceType().equals("3")){
                ivIcon.setBackground(getResources().getDrawable(R.drawable.tmall_icon));
                tvOrderType.setText("工单信息:天猫单");
            }else if (bean.getSourceType().equals("LINK")){
                ivIcon.setBackground(getResources().getDrawable(R.drawable.weixiu));
                tvOrderType.setText("工单信息:维修单");
            }else if(bean.getSourceType().equals("JD")||bean.getSourceType().equals("4")){
                ivIcon.setBackground(getResources().getDrawable(R.drawable.jd_icon));
                tvOrderType.setText("工单信息:京东单");
            }else if(bean.getSourceType().equals("WX")){
                ivIcon.setBackground(getResources().getDrawable(R.drawable.gongdan_xq));
                tvOrderType.setText("工单信息:微信单");
            }else {
                ivIcon.setBackground(getResources().getDrawable(R.drawable.gongdan_xq));
                tvOrderType.setText("工单信息:安装单");
            }


            if (bean.getFlowStatus().contains("ASSIGNED,LEAVE,REACHED,IDENTIFY,END")) {
            }
            // This tests whether the status is a substring of "END", the reverse of the other
            // checks. A status of "END" switches the button text to repair and hides the transfer
            // button.
            if ("END".contains(bean.getFlowStatus())) {//维修
                tvSendOrder.setText("维修");
                tvFd.setVisibility(View.GONE);
            } else {
                // The transfer button shows only when the status is found within this list. For
                // example, "SHARED" shows it, while "RECEIVED" hides it.
                if ("REQUESTED,ISSUED,REFUSED,SHARED".contains(bean.getFlowStatus())) {//转单
                    tvFd.setVisibility(View.VISIBLE);
                } else {
                    tvFd.setVisibility(View.GONE);
                }
                // At IDENTIFY the section is hidden and the send-order button is left as it was.
                // Every other non-END status shows the button with the dispatch text.
                if ("IDENTIFY".contains(bean.getFlowStatus())) {
                    vViSill.setVisibility(View.GONE);
                } else {
                    tvSendOrder.setVisibility(View.VISIBLE);
                    tvSendOrder.setText("派单");
                }

            }
            // The first entry with door-check data fills the grid; if no entry has it, the
            // placeholder text is shown.
            if (bean.getAttributes() != null&&bean.getAttributes().size()>0) {
                    for (int i = 0; i < bean.getAttributes().size(); i++) {
                        // Each entry that lacks the key sets the placeholder state, and the first
                        // entry that has the key replaces it and stops the loop. For example, with
                        // three entries where only the second has the key, the grid shows that
                        // entry's data.
                        if (bean.getAttributes() != null && bean.getAttributes().get(i).containsKey("wom_door_check")) {
                            gr_suo.setVisibility(View.VISIBLE);
                            tvMenSuo.setVisibility(View.GONE);
                            DoorAttrsAdapter attrsAdapter = new DoorAttrsAdapter(context, bean.getAttributes().get(i).get("wom_door_check"));
                            gr_suo.setAdapter(attrsAdapter);
                            break;
                        }else {
                            gr_suo.setVisibility(View.GONE);
                            tvMenSuo.setVisibility(View.VISIBLE);
                        }
                    }
               }else {
                gr_suo.setVisibility(View.GONE);
                tvMenSuo.setVisibility(View.VISIBLE);
            }
            // Images under DONE fill the completion grid. The path list is cleared before it is
            // refilled, so a reload replaces the paths instead of adding them again.
            if (bean.getImgs() != null&&bean.getImgs().getDONE()!=null&&(bean.getImgs().getDONE()).size()>0) {
                vImgs.setVisibility(View.VISIBLE);
                if (bean.getImgs() != null&&bean.getImgs().getDONE()!=null&&(bean.getImgs().getDONE()).size()>0) {
                    imgList.clear();
                    for (int i = 0; i < bean.getImgs().getDONE().size(); i++) {
                        imgList.add(bean.getImgs().getDONE().get(i).getPath());
                    }
                }
                imgs_gr.setAdapter(new GridViewImgAdapter(imgList, this, getWindow().getWindowManager()));
            }else {
                vImgs.setVisibility(View.GONE);

            }
            // Images under CREATE fill the remark grid with the same clear-then-refill rule, using
            // their own list so the two grids never share paths.
            if (bean.getImgs() != null&&bean.getImgs().getCREATE()!=null&&(bean.getImgs().getCREATE()).size()>0) {
                myGridViewRemarkImg.setVisibility(View.VISIBLE);
                if (bean.getImgs() != null&&bean.getImgs().getCREATE()!=null&&(bean.getImgs().getCREATE()).size()>0) {
                    reMarkImgList.clear();
                    for (int i = 0; i < bean.getImgs().getCREATE().size(); i++) {
                        reMarkImgList.add(bean.getImgs().getCREATE().get(i).getPath());
                    }
                }
                myGridViewRemarkImg.setAdapter(new GridViewImgAdapter(reMarkImgList, this, getWindow().getWindowManager()));
            }else {
                myGridViewRemarkImg.setVisibility(View.GONE);
            }
        }


        // This runs after every branch, including a null bean, so the section always ends up
        // hidden whatever the visibility settings above chose.
        vViSill.setVisibility(View.GONE);
    }

    /**
     * 订单催单实现
     * @param urgeBean
     */
    @Override
    public void showUrgeData(UrgeBean urgeBean) {
        // Other screens subscribed to OrderListEvent are told to refresh, and then this order is
        // reloaded to show its updated state.
        EventBus.getDefault().post(new OrderListEvent());
        requestData();
    }
    private void SelectAppraise(String serviceId) {
    }

    /**
     * 添加星
     * @param ll
     * @param index
     */
    private void addXing(LinearLayout ll, int index) {

        // Five star images are always appended to ll, and ll is not cleared first. Stars 1 to
        // index use the selected image and the rest use the unselected one. For example, index 3
        // gives three selected and two unselected stars; 0 gives none selected, and 5 or more
        // gives all selected.
        for (int i = 1; i <= 5; i++) {
            ImageView iv = new ImageView(this);
            iv.setPadding(20, 0, 20, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The fixed 60-by-60 size replaces the WRAP_CONTENT values given to the constructor.
            params.width = 60;
            params.height = 60;
            if (i > index) {
                iv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.xing_unselect));
            } else {
                iv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.xing_select));
            }
            iv.setLayoutParams(params);
            ll.addView(iv);
        }
    }

    /**
     * onActivityResult
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For an OK result with the edit request code, data is read
        // without a null check, and the three extras overwrite only the displayed contact text,
        // not the bean.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATEINSTALL_INFO:
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    String address = data.getStringExtra("address");

                    tvUserName.setText(name);
                    tvUserPhone.setText(phone);
                    tvAdress.setText(address);

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 初始化title
     */
    @Override
    protected void initTitle() {
        // A right-hand cancel action is set up with a toast handler and then hidden by the next
        // line, so it is not shown on this screen.
        setTitleRightSearch("工单详情", "取消订单", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToast("取消订单");

            }
        });
        title.hiddenRightTextButton();
    }

    /**
     * 获取ContentViewId
     * @return 资源ID
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_workdetails;
    }

    /**
     * 刷新工单
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(OrderDeatilsEvent event) {
        // Delivered on the main thread, so requestData can be called here directly, and the reload
        // then redraws the whole screen.
        requestData();
    }

    /**
     * 销毁Activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's handler is cleared before the adapter reference is dropped. The null check
        // covers the case where no order was ever shown, because the adapter is only created in
        // showWorkOrderDetail.
        if (workOrderStatusAdapter != null) {
            workOrderStatusAdapter.setHandlerNull();
            workOrderStatusAdapter = null;
        }
    }

    /**
     * onClick实现
     * @param v
     */
    @Override
    @OnClick({2131755665, 2131755663, 2131755662, 2131755653, 2131755642, 2131755664, 2131755640, 2131755641})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.neworder_tv_userphone:
                // Nothing happens until a bean with a non-empty contact mobile has loaded.
                if (bean != null && !TextUtils.isEmpty(bean.getLinkmanMobile())) {
                    Tool.callPhone(this,bean.getLinkmanMobile());
                }
                break;
            case R.id.orderdetail_tv_update_address:
                //修改安装信息跳转
                Intent updateinstallIntent = new Intent(this,UpdateInstallInfoAc.class);
                updateinstallIntent.putExtra("bean",bean);
                // Started for a result, so the edited contact details come back through
                // onActivityResult with UPDATEINSTALL_INFO.
                startActivityForResult(updateinstallIntent,UPDATEINSTALL_INFO);
                break;
            case R.id.orderdetails_ll_looksample:
                //进入看板详情页
                startActivity(new Intent(this, LookSamplelAc.class));
                break;
            case R.id.orderdetails_tv_fendan:	//转单
                Intent intent = new Intent(this, PaiDanAc.class);
                intent.putExtra("bean", bean);
                // The transfer path reuses the dispatch screen and adds the plan_date_flag extra,
                // which the plain dispatch path below does not send.
                intent.putExtra("plan_date_flag", "plan_date_flag");
                startActivity(intent);
                break;
            case R.id.orderdetails_tv_sendorder:
                if (bean == null)
                    break;
                // Appending "" turns a null status into the text "null", so the END check below
                // cannot throw.
                String status = bean.getFlowStatus()+"";
                if (TextUtils.isEmpty(status))
                    status = "";
                // An END order goes to the repair screen with both the service id and the bean,
                // and the break skips the dispatch path.
                if(status.equals("END")){
                    Intent repairIntent = new Intent(this,RepairAc.class);
                    repairIntent.putExtra("serviceId",serviceId);
                    repairIntent.putExtra("bean",bean);
                    startActivity(repairIntent);
                    break;
                }

                Intent paiDanIntent = new Intent(this, PaiDanAc.class);
                paiDanIntent.putExtra("bean", bean);
                startActivity(paiDanIntent);

                break;
            case R.id.orderdetails_pay:
                if (bean == null)
                    break;
                Intent payIntent = new Intent(this, ChoosePaymentAc.class);
                // Only the receivable number is passed on; the payment screen gets no other order
                // data from here.
                payIntent.putExtra("pay_no", bean.getReceivableNo());
                startActivity(payIntent);
                break;
            default:
                break;
        }
    }
}
