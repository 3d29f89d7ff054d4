/*
 * Shows dictionary labels as selectable order-type options, with an orange border on the selected
 * one and a gray border on the rest. setPos sets the select flag on the item at pos, clears it on
 * every other data item, and rebinds the list so convert redraws each background.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.DictBean;

import java.util.List;

public class OrderTypeAdapter extends BaseQuickAdapter<DictBean, OrderTypeAdapter.ViewHolder> {
    private Context context;

    public OrderTypeAdapter(Context context, @Nullable List<DictBean> data) {
        super(R.layout.item_ordertype, data);
        this.context = context;
    }


    /**
     * Both branches set the background, because a recycled row would otherwise keep the previous
     * item's border.
     */
    @Override
    protected void convert(ViewHolder holder, DictBean item) {
        holder.tv.setText(item.getDictLabel());
        if (item.isSelect()) {
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.authentication_orange_ordertype_border));
        } else {
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.authentication_gray_options_border));

        }
    }


    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.item_ordertype_tv);
        }

    }

    public void setPos(int pos) {
        // Header and footer rows are subtracted so only data items are indexed; a pos out of range
        // clears all selections.
        for (int i = 0; i < getItemCount() - (getHeaderLayoutCount() + getFooterLayoutCount()); i++) {
            if (pos == i) {
                getItem(i).setSelect(true);

            } else {
                getItem(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
