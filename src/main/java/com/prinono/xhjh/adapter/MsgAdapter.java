/*
 * Binds message notices into item_msg rows: title, description, a time, and a read marker. convert
 * prefers the grant time and falls back to the creation time when the grant time is null or empty.
 * A record whose isActive value is 0 gets the highlight title color and a visible label icon,
 * while any other value uses the dark color and hides the icon.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.ListBean, MsgAdapter.ViewHolder> {

    private Context context;

    public MsgAdapter(Context context, List<MsgBean.ListBean> data) {
        super(R.layout.item_msg, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MsgBean.ListBean msgBeans) {
        holder.tvTitle.setText(msgBeans.getNotifyTitle());
        holder.tvBody.setText(msgBeans.getNotifyDescribe());
        holder.tvTime.setText(TextUtils.isEmpty(msgBeans.getGrantTime()) ? msgBeans.getCrtTime() : msgBeans.getGrantTime());

        // getRecord() must be non-null for every item, since isActive is read without a check;
        // both branches set color and visibility so recycled rows are reset.
        if (msgBeans.getRecord().getIsActive() == 0) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.yellow_ffdd4f));
            holder.ivLabel.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_31302e));
            holder.ivLabel.setVisibility(View.GONE);

        }


    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tvTitle, tvBody, tvTime;
        ImageView ivLabel;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.item_msg_tv_title);
            tvBody = view.findViewById(R.id.item_msg_tv_content);
            tvTime = view.findViewById(R.id.item_msg_tv_date);
            ivLabel = view.findViewById(R.id.item_msg_iv_label);
        }
    }
}
