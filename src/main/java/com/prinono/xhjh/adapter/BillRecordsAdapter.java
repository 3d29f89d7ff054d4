/*
 * Renders account transaction records: a type label, the creation time, the balance after the
 * record, and the signed, coloured amount. convert takes the type code before any ".", maps it to
 * a label, a sign and a colour, and formats each money value through the rmb string resource.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.RecordListBean;

import java.util.List;

public class BillRecordsAdapter extends BaseQuickAdapter<RecordListBean.ListBean, BillRecordsAdapter.ViewHolder> {

    private Context context;

    public BillRecordsAdapter(Context context, @Nullable List<RecordListBean.ListBean> data) {
        super(R.layout.item_billingrecords, data);
        this.context = context;

    }

    @Override
    protected void convert(BillRecordsAdapter.ViewHolder holder, RecordListBean.ListBean bean) {

        // Defaults are an empty label, "+" and green; they stay in place when the type is empty or
        // matches no branch.
        String orderType = "";
        // The record type is the text before the first "." character; a code without a '.' is
        // used as it is.
        String recordType = bean.getRecordType().contains(".") ? bean.getRecordType().substring(0, bean.getRecordType().indexOf(".")) : bean.getRecordType();
        String sign = "+";
        String desc = "";
        int color = context.getResources().getColor(R.color.green);
        if (!TextUtils.isEmpty(recordType)) {
            // Branches are tried in order with contains, so a prefix holding several digits takes
            // the first match. For example, "13" shows 充值 with "+", while "3.2" reduces to "3" and
            // shows 消费 with "-" in red.
            if (recordType.contains("1")) {
                orderType = "充值";
                sign = "+";
                color = context.getResources().getColor(R.color.green);

            } else if (recordType.contains("2")) {
                orderType = "退款";
                sign = "+";
                color = context.getResources().getColor(R.color.green);

            } else if (recordType.contains("3")) {
                orderType = "消费";
                sign = "-";
                color = context.getResources().getColor(R.color.red);

            } else if (recordType.contains("4")) {
                orderType = "工单";
                sign = "-";
                color = context.getResources().getColor(R.color.red);

            } else if (recordType.contains("5")) {
                // Type 5 changes only the label and keeps the default "+" sign and green colour.
                orderType = "账单支付";
            }

        }

        holder.tvBillType.setText(orderType);
        holder.tvBillDate.setText(bean.getCrtTime());
        // The balance and actual amount are parsed as doubles; null or non-numeric text throws
        // from convert.
        holder.tvBalanceOf.setText("余额" + context.getResources().getString(R.string.rmb, Double.parseDouble(bean.getCurrentBalanceMoney())));

        holder.tvCost.setTextColor(color);

        // Gift money, when present, is appended in parentheses after the signed amount. For
        // example, actual "10" and gift "2" give "+", then the rmb-formatted 10.0, then "（2)".
        if (!TextUtils.isEmpty(bean.getGiftMoney())) {

            desc = "（" + bean.getGiftMoney() + ")";
        }
        holder.tvCost.setText(sign + context.getResources().getString(R.string.rmb, Double.parseDouble(bean.getActualMoney())) + desc);

    }


    public static class ViewHolder extends BaseViewHolder {
        TextView tvBillType, tvBillDate, tvBalanceOf, tvCost;

        public ViewHolder(View view) {
            super(view);

            tvBillType = (TextView) view.findViewById(R.id.item_bill_tv_billtype);
            tvBillDate = (TextView) view.findViewById(R.id.item_bill_tv_billdate);
            tvBalanceOf = (TextView) view.findViewById(R.id.item_bill_tv_balanceof);
            tvCost = (TextView) view.findViewById(R.id.item_bill_tv_cost);
        }
    }
}
