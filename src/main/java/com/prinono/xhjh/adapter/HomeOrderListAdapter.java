/*
 * Binds each work order from a HomeOrderListBean list into one row of the item_main_todayorderwork
 * layout. The nested ViewHolder finds the row's widgets once. convert then fills them from the
 * item: lock count, fee, shop, order id, contact and address. It also sets a status label or plan
 * date chosen by workorderStatus, a source icon chosen by sourceType, and, for status 9, a
 * warranty badge computed from the closed time. The stored context supplies every drawable, and
 * startAnim staggers row animations by position.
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
import com.prinono.xhjh.bean.HomeOrderListBean;
import com.prinono.xhjh.util.DateUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Class-wide API 16 floor, because View.setBackground, used throughout, was added in that level.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)

public class HomeOrderListAdapter extends BaseQuickAdapter<HomeOrderListBean.ListBean, HomeOrderListAdapter.ViewHolder> {


    /**
     * Supplies the resources for the drawables set in convert and setBg; it is assigned only in
     * the constructor.
     */
    private Context context;

    /**
     * Data may be null per the annotation; the base adapter is given the row layout id, and each
     * row is held by the nested ViewHolder type.
     */
    public HomeOrderListAdapter(Context context, @Nullable List<HomeOrderListBean.ListBean> data) {
        super(R.layout.item_main_todayorderwork, data);
        this.context = context;

    }

    /**
     * Called on every bind of a recycled row, so widget state that depends on the item is set on
     * both sides of each branch, as the status-9 visibility branches do.
     */
    @Override
    protected void convert(ViewHolder helper, HomeOrderListBean.ListBean item) {

        // The int cast keeps any fractional part out of the text, so a count of 3 prints as x3.
        helper.tvCntLock.setText("x" + (int) item.getCntLock());
        // Zero and negative fees both show 0; a positive fee is printed through string
        // concatenation.
        helper.tvMoney.setText(item.getCostPartner() > 0 ? item.getCostPartner() + "" : "0");
        helper.tvShopName.setText(item.getShopName());
        helper.tvWorkOrderId.setText(item.getWorkorderId() + "");
        helper.tvUserInfo.setText(item.getLinkmanName() + "\t" + item.getLinkmanMobile());
        helper.tvAddress.setText(item.getAddress());

        // Statuses 0, 1, 32, 28, 34 and -1 each show a fixed label; 33 and any unlisted code fall
        // through to the plan date text.
        if (item.getWorkorderStatus() == 0) {
            helper.tvPlanDate.setText("已创建");
        } else if (1 == item.getWorkorderStatus() || 32 == item.getWorkorderStatus()) {
            helper.tvPlanDate.setText("已分单");
        } else if (item.getWorkorderStatus() == 33) {
            helper.tvPlanDate.setText(item.getPlanDate());
        } else if (item.getWorkorderStatus() == 28) {
            helper.tvPlanDate.setText("已接单");
        } else if (item.getWorkorderStatus() == 34) {
            helper.tvPlanDate.setText("预约中");
        } else if (item.getWorkorderStatus() == -1) {
            helper.tvPlanDate.setText("已作废");
        } else {
            helper.tvPlanDate.setText(item.getPlanDate());
        }

        // Null, empty and NONE share the default icon, while TMALL, link and JD each get their
        // own; matches are case-sensitive, and any other value sets no background in this call.
        if (TextUtils.isEmpty(item.getSourceType())) {
            helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.today_workorder_select));
        } else if (item.getSourceType().equals("TMALL")) {
            helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.tmall_icon));

        } else if (item.getSourceType().equals("NONE")) {
            helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.today_workorder_select));

        } else if (item.getSourceType().equals("link")) {
            helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.weixiu));

        } else if (item.getSourceType().equals("JD")) {
            helper.ivIcon.setBackground(context.getResources().getDrawable(R.drawable.jd_icon));

        }
        // Status 9 swaps the dispatch label for the repair label and shows the warranty badge;
        // other statuses hide the badge and the llPj row.
        if (item.getWorkorderStatus() == 9) {
            helper.tvWeiXiu.setVisibility(View.VISIBLE);
            helper.tvPaiDan.setVisibility(View.GONE);
            helper.ivZbq.setVisibility(View.VISIBLE);
            // The warranty window is the closed time, parsed with the pattern yyyy-MM-dd HH:mm:ss,
            // plus 365 calendar days. If that moment is still after now, zbz is shown, otherwise
            // zbgq; an order closed 100 days ago is still inside the window.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(DateUtil.parseDate(item.getClosedTime(), "yyyy-MM-dd HH:mm:ss").getTime());
            calendar.add(Calendar.DATE, 365);
            if ((calendar.getTimeInMillis() - System.currentTimeMillis()) > 0) {

                helper.ivZbq.setBackground(context.getResources().getDrawable(R.drawable.zbz));
            } else {

                helper.ivZbq.setBackground(context.getResources().getDrawable(R.drawable.zbgq));
            }
        } else {
            helper.tvWeiXiu.setVisibility(View.GONE);
            helper.tvPaiDan.setVisibility(View.VISIBLE);
            helper.ivZbq.setVisibility(View.GONE);
            helper.llPj.setVisibility(View.GONE);
        }
        // Set on every bind, so a recycled row never keeps another order's urge marker.
        helper.tvCuiDan.setVisibility(item.isUrge() ? View.VISIBLE : View.GONE);
    }


    /**
     * Looks up the row's widgets once per created row view so convert can read these fields
     * directly; fields with no lookup here, such as ivShow, ll and tvVissib, stay null.
     */
    public static class ViewHolder extends BaseViewHolder {
        TextView tvShopName, tvWeiXiu, tvPaiDan, tvPlanDateStr, tvWorkStatus, tvAddress, tvSuoName, tvPlanDate, tvTeamType, tvMoney, tvCntLock, tvVissib, tvWorkOrderId, tvPj, tvUserInfo, tvCuiDan;
        LinearLayout llOne, llMoney, llTeam, llPj;
        ImageView ivIcon, ivShow, ivPj, ivZbq;
        LinearLayout ll;
        View Vline;

        public ViewHolder(View view) {
            super(view);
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

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBg(String str, TextView tv) {
        int Bg = R.drawable.circle_gray;
        if (TextUtils.isEmpty(str)) {
            Bg = R.drawable.circle_gray;
        } else if (str.equals("2")) {
            Bg = R.drawable.circle_red;
        } else if (str.equals("1")) {
            Bg = R.drawable.circle_green;
        }
        tv.setBackground(context.getResources().getDrawable(Bg));
    }

    /**
     * Runs the base animation setup, then delays rows whose index is below getLoadMoreViewCount()
     * by 40 ms per index, so index 3 starts after 120 ms.
     */
    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        if (index < getLoadMoreViewCount()) {
            anim.setStartDelay(index * 40);
        }
    }


}
