/*
 * Lists window track entries, one row each, as a single line of nine fields joined with hyphens.
 * The edit and delete icons are registered as child views, so taps on them reach the host's
 * item-child-click listener with the row position. The row text has no handler here.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.WindowInfoBean;

import java.util.List;

/**
 * Package com.prinono.xhjh.adapter
 */
public class WindowInfoAdapter extends BaseQuickAdapter<WindowInfoBean.ListBean, WindowInfoAdapter.ViewHolder> {
    private Context context;

    public WindowInfoAdapter(Context context, List<WindowInfoBean.ListBean> data) {
        super(R.layout.item_gd, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, WindowInfoBean.ListBean bean) {
        // Joins the fields in this fixed order with no labels, and a null field prints as "null".
        // For example, room Bedroom and track length 200 give "Bedroom-…-200-…".
        holder.tv.setText(bean.getRoom() + "-" + bean.getTrackShape() + "-" + bean.getMotorLocation()
                + "-" + bean.getAngleOrientation() + "-" + bean.getTrackLen() + "-" + bean.getL1Len()
                + "-" + bean.getL2Len() + "-" + bean.getWindowWith() + "-" + bean.getTrackNumbers());
        // Registers the delete and edit ids with the base adapter instead of setting listeners, so
        // the host handles both by view id.
        holder
                .addOnClickListener(R.id.item_gd_iv_del)
                .addOnClickListener(R.id.item_gd_iv_edit);
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tv;
        ImageView ivEdit, ivDel;

        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.item_gd_tv);
            ivEdit = (ImageView) view.findViewById(R.id.item_gd_iv_edit);
            ivDel = (ImageView) view.findViewById(R.id.item_gd_iv_del);
        }
    }

}
