/*
 * Renders work-order cards. The card shows the payment status and its color, product name with a
 * kind suffix, order id, amount due after coupon, contact, address, source icon, order type,
 * appointment time, flow status, and which action views are visible. When an order has ended, a
 * warranty badge compares now with the completion time plus 365 days. All of this binding runs
 * inside one try block, so a bad field stops the rest of that card without crashing. setBg maps
 * urgency codes to circle drawables, and startAnim staggers row entrance animations.
 */
package com.prinono.xhjh.adapter;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.WorkOrderListBean;
import com.prinono.xhjh.util.DateUtil;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.Tool;

import java.util.Calendar;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class ToDayOrderWorkAdapter extends BaseQuickAdapter<WorkOrderListBean.ListBean, ToDayOrderWorkAdapter.ViewHolder> {
    private Context context;

    public ToDayOrderWorkAdapter(Context context, @Nullable List<WorkOrderListBean.ListBean> data) {
        super(R.layout.item_main_todayorderwork, data);
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder helper, WorkOrderListBean.ListBean item) {
        // Any exception, such as a NumberFormatException from the amounts or a
        // NullPointerException from a null string, is printed and swallowed; views set before the
        // throw keep the new values, later ones keep whatever the recycled card showed.
        try {
            // 优先处理支付状态
            if (item.getReceivableFlag() == 0) { // 支付中
                helper.tvPayStatus.setText("支付中");
                helper.tvPayStatus.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_6));
            } else {
                if (item.getReceivableFlag() == 1) {    // 待支付
                    // A contains test, so any payType with the character 2 in it, such as "12",
                    // counts; a null payType throws and ends the bind.
                    if (item.getPayType().contains("2")) {
                        helper.tvPayStatus.setText("待支付(未生效)");
                    } else {
                        helper.tvPayStatus.setText("待支付");
                    }
                    helper.tvPayStatus.setTextColor(context.getResources().getColor(R.color.red));
                } else if (item.getReceivableFlag() == 4) {
                    helper.tvPayStatus.setText("交易关闭");    // 交易关闭
                    helper.tvPayStatus.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_9));
                } else if (item.getReceivableFlag() == 3) {    // 已支付
                    helper.tvPayStatus.setText("已支付");
                    helper.tvPayStatus.setTextColor(context.getResources().getColor(R.color.green));
                }

                //设置按钮布局的显示
                if (item.getPayType().contains("2")) {
                    // When payType contains "2", pending (1) and closed (4) orders hide the button
                    // row; every other case shows it here.
                    if (item.getReceivableFlag() == 1 || item.getReceivableFlag() == 4) {  //待支付或交易关闭
                        helper.vll.setVisibility(View.GONE);
                    } else {
                        helper.vll.setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.vll.setVisibility(View.VISIBLE);
                }
            }
            //设置商品名称
            String proTypeStr = "";
            // Any kind string containing "1" gets the bz suffix; all others, including an empty
            // one, get fb.
            if (item.getProductKind().contains("1")) {
                proTypeStr = "(" + context.getResources().getString(R.string.bz) + ")";
            } else {
                proTypeStr = "(" + context.getResources().getString(R.string.fb) + ")";
            }
            // Subcategory "A", brand "B" and kind "1" give "A-B(" + bz text + ")".
            helper.tvShopName.setText(item.getSubcategoryName() + "-" + item.getBrandName() + proTypeStr);

            //设置工单号
            helper.tvWorkOrderId.setText(item.getId());
            // The quantity is fixed text, not read from the item.
            helper.tvCntLock.setText("x1");
            //设置应收
            helper.tvMoney.setText(context.getString(R.string.rmb_X, Double.parseDouble(item.getReceivableMoney()) - Double.parseDouble(item.getCouponMoney())));
            //设置用户信息
            helper.tvUserInfo.setText(item.getLinkmanName() + "    " + item.getLinkmanMobile());
            //设置地址
            helper.tvAddress.setText(item.getAddress());

            //根据工单来源设置图标
            if (TextUtils.isEmpty(item.getSourceType())) {
                // Empty and "NONE" sources share the default icon; an unrecognized source leaves
                // the previous icon in place.
                helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.today_workorder_select));
            } else if (item.getSourceType().equals("TMALL")) {
                helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.tmall_icon));
            } else if (item.getSourceType().equals("NONE")) {
                helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.today_workorder_select));
            } else if (item.getSourceType().equals("LINK")) {
                helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.weixiu));
            } else if (item.getSourceType().equals("JD")) {
                helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.jd_icon));
            }

            helper.tvOrderType.setText(Tool.setOrderTypeStr(item.getType()));

            // Without a plan date a fallback text is shown; otherwise DateUtil formats the date
            // and the time slot is appended after a space.
            String strPlaned = "";
            //预约日期
            if (StringUtil.isEmpty(item.getPlanDate())) {
                strPlaned = "暂无日期信息";
            } else {
                strPlaned = DateUtil.getFormatDateStr(item.getPlanDate(), 435) + " " + item.getTimeSlotVal();
            }
            //设置预约时间
            helper.tvPlanDate.setText(strPlaned);
            //设置工单状态
            helper.tvWorkStatus.setText(Tool.setDateText(item.getFlowStatus()));
            // A null status throws at the contains call below, ending the bind before any
            // status-based visibility is set.
            String status = item.getFlowStatus();
            //工单状态为已申请,已下发,已拒绝,已分享时显示分单
            if ("REQUESTED,ISSUED,REFUSED,SHARED".contains(status)) {
                helper.tvFenDan.setVisibility(View.VISIBLE);
            } else {
                helper.tvFenDan.setVisibility(View.GONE);
            }

            // Ended orders show the repair action, hide dispatch and show the warranty badge.
            if (status.equals("END")) {
                helper.tvWeiXiu.setVisibility(View.VISIBLE);
                helper.tvPaiDan.setVisibility(View.GONE);
                helper.ivZbq.setVisibility(View.VISIBLE);

                //完工后365天内为质保期
                Calendar calendar = Calendar.getInstance();
                // The completion time comes from the flow record matched to END by Tool.getDateStr
                // and is parsed with this pattern; a card finished 100 days ago has about 265 days
                // left, one finished 400 days ago has a negative remainder.
                long endMills = DateUtil.dateToStamp(Tool.getDateStr(status, item.getFlowRecordings()), "yyyy-MM-dd HH:mm:ss");
                calendar.setTimeInMillis(endMills);
                calendar.add(Calendar.DAY_OF_MONTH, 365);
                long mills = calendar.getTimeInMillis() - System.currentTimeMillis();

                // A remainder of exactly zero counts as expired.
                if (mills > 0) { //保质
                    helper.ivZbq.setBackground(context.getResources().getDrawable(R.drawable.zbz));
                } else {
                    helper.ivZbq.setBackground(context.getResources().getDrawable(R.drawable.zbgq));
                }

            } else if (status.equals("-1")) {  //status=-1，工单已作废
                // Status "-1" hides both actions and shows the void badge in the warranty image
                // slot.
                helper.tvPaiDan.setVisibility(View.GONE);
                helper.tvWeiXiu.setVisibility(View.GONE);
                helper.ivZbq.setVisibility(View.VISIBLE);
                helper.ivZbq.setBackground(context.getResources().getDrawable(R.drawable.yizuofei)); //已作废
            } else {
                helper.tvWeiXiu.setVisibility(View.GONE);
                // Apart from END and "-1", only IDENTIFY hides the dispatch action.
                if (status.equals("IDENTIFY")) {   //IDENTIFY状态不显示派单
                    helper.tvPaiDan.setVisibility(View.GONE);
                } else {
                    helper.tvPaiDan.setVisibility(View.VISIBLE);
                }
                helper.ivZbq.setVisibility(View.GONE);
                // Only this branch hides the rating area; the END and "-1" branches leave it as
                // the recycled card had it.
                helper.llPj.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try, so the button row ends hidden on every card, even when binding
        // threw.
        helper.vll.setVisibility(View.GONE);    //隐藏按钮布局

    }

    /**
     * 设置圆球bg
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBg(String urgencyType, TextView tv) {
        // Gray is the default; "2" gives red, "1" gives green, and empty or any other code stays
        // gray. setBackground requires API 16, which is why the method carries the Jelly Bean
        // annotation.
        int Bg = R.drawable.circle_gray;
        if (TextUtils.isEmpty(urgencyType)) {
            Bg = R.drawable.circle_gray;
        } else if (urgencyType.equals("2")) {
            Bg = R.drawable.circle_red;
        } else if (urgencyType.equals("1")) {
            Bg = R.drawable.circle_green;
        }
        tv.setBackground(context.getResources().getDrawable(Bg));
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        // Same stagger as the other adapters: rows below getLoadMoreViewCount() wait index × 40
        // ms.
        if (index < getLoadMoreViewCount()) {
            anim.setStartDelay(index * 40);
        }
    }

    /**
     * Caches the card's views once per inflated row; convert uses only a subset of them.
     */
    public static class ViewHolder extends BaseViewHolder {
        LinearLayout ll;
        ImageView ivShow;
        TextView tvVissib;
        TextView tvPayStatus;  //支付状态
        TextView tvOrderType;  //工单类型

        TextView tvShopName;  //商品名称

        TextView tvWeiXiu;   //维修
        TextView tvFenDan;  //分单
        TextView tvPaiDan;  //派单

        LinearLayout llOne;//第一行

        View vll;//按钮布局
        TextView tvWorkStatus;//工单状态
        TextView tvAddress;//地址

        TextView tvSuoName;//锁具名称

        TextView tvPlanDate;//预约上门

        TextView tvTeamType;

        TextView tvMoney;//钱

        TextView tvCntLock;  //锁具数量

        TextView tvWorkOrderId;//工单号

        ImageView ivIcon;//图标 店

        LinearLayout llMoney;//左上角钱的区域
        LinearLayout llTeam;

        TextView tvPj;//文字评价
        ImageView ivPj;//评价图标
        LinearLayout llPj;//评价
        ImageView ivZbq;//质保期图标
        View Vline;//虚线
        TextView tvUserInfo;//用户信息
        TextView tvCuiDan;    //催单

        TextView tvPlanDateStr;  //期望服务时间


        public ViewHolder(View view) {
            super(view);

            // Kept as a plain View because only its visibility is changed.
            vll = view.findViewById(R.id.item_orderlist_ll_btn);
            tvPayStatus = view.findViewById(R.id.todayorderwork_tv_paystatus);
            tvOrderType = view.findViewById(R.id.todayorderwork_tv_ordertype);

            tvFenDan = view.findViewById(R.id.item_main_todayorderwork_tv_fendan);
            tvShopName = view.findViewById(R.id.item_orderlist_tvshopname);

            tvWeiXiu = view.findViewById(R.id.item_main_todayorderwork_tv_weixiu);
            tvPaiDan = view.findViewById(R.id.item_main_todayorderwork_tv_paidan);
            tvPlanDateStr = view.findViewById(R.id.item_orderlist_tvplandate_str);
            llOne = view.findViewById(R.id.todayorderwork_ll_one);
            tvWorkStatus = view.findViewById(R.id.item_main_todayorderwork_tvworkstatus);
            tvAddress = view.findViewById(R.id.item_orderlist_tvaddress);
            tvSuoName = view.findViewById(R.id.item_orderlist_tvsuoname);
            tvPlanDate = view.findViewById(R.id.item_orderlist_tvplandate);
            tvTeamType = view.findViewById(R.id.item_main_todayorderwork_tvteamtype);
            tvMoney = view.findViewById(R.id.item_orderlist_tvmoney);
            tvCntLock = view.findViewById(R.id.item_orderlist_tvcnt_lock);
            tvWorkOrderId = view.findViewById(R.id.item_orderlist_tvworkid);
            ivIcon = view.findViewById(R.id.item_orderlist_ivdianicon);
            llMoney = view.findViewById(R.id.item_orderlist_llmoney);
            llTeam = view.findViewById(R.id.item_orderlist_llteam);
            tvPj = view.findViewById(R.id.item_orderlist_tv_pj);
            ivPj = view.findViewById(R.id.item_orderlist_iv_xing);
            llPj = view.findViewById(R.id.item_orderlist_ll_pj);
            ivZbq = view.findViewById(R.id.item_orderlist_iv_zbq);
            Vline = view.findViewById(R.id.orderlist_view_line);
            tvUserInfo = view.findViewById(R.id.item_orderlist_tvuserinfo);
            tvCuiDan = view.findViewById(R.id.item_main_todayorderwork_tv_cuidan);
        }

    }
}
