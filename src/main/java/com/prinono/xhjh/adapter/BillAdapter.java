/*
 * Renders bill rows: the bill date with a label prefix, the total amount formatted through the rmb
 * string resource plus a yuan suffix, and two text labels picked from the bill's type and status
 * codes.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.BillBean;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillBean.ListBean, BillAdapter.ViewHolder> {
    private Context context;

    public BillAdapter(Context context, @Nullable List<BillBean.ListBean> data) {
        super(R.layout.item_bill, data);
        this.context = context;
    }

    @Override
    protected void convert(BillAdapter.ViewHolder holder, BillBean.ListBean bean) {
        holder.tvDate.setText("账单日期:" + bean.getBillDate());
        // getTotalMoney is parsed as a double before formatting. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException, both from inside
        // convert.
        holder.tvMoney.setText(context.getResources().getString(R.string.rmb, Double.parseDouble(bean.getTotalMoney())) + "元");

        // Codes are matched with contains, not equals, so a type such as "14" takes the first
        // branch and shows "日账单". Any type without a "1" shows "月账单", whether it holds a "4" or
        // not.
        if (bean.getBillType().contains("1")) {
            holder.tvWorkOrderType.setText("日账单");
        } else if (bean.getBillType().contains("4")) {
            holder.tvWorkOrderType.setText("月账单");
        } else {
            holder.tvWorkOrderType.setText("月账单");
        }

        // When the status holds none of "1", "2" or "3", no branch sets the label, so a reused row
        // keeps the status text it showed before.
        if (bean.getBillStatus().contains("1")) {
            holder.tvPayStatus.setText("待支付");
        } else if (bean.getBillStatus().contains("2")) {
            holder.tvPayStatus.setText("支付成功");
        } else if (bean.getBillStatus().contains("3")) {
            holder.tvPayStatus.setText("暂无");
        }

    }


    public static class ViewHolder extends BaseViewHolder {
        TextView tvDate, tvWorkOrderType, tvPayStatus, tvMoney;

        public ViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.item_bll_tv_billdate);
            tvWorkOrderType = (TextView) view.findViewById(R.id.item_bll_tv_workrodertype);
            tvPayStatus = (TextView) view.findViewById(R.id.item_bll_tv_paystatus);
            tvMoney = (TextView) view.findViewById(R.id.item_bll_tv_money);
        }
    }

}
