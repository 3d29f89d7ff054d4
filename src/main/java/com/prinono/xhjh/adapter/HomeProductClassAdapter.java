/*
 * Shows product subcategory names as a single-choice list where the selected entry is drawn bold.
 * setPos marks one data item as selected by writing the select flag on every item, then rebinds
 * the whole list. convert reads that flag only to pick the typeface; color and size are the same
 * in both states.
 */
package com.prinono.xhjh.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.ProductClassBean;

import java.util.List;

public class HomeProductClassAdapter extends BaseQuickAdapter<ProductClassBean, HomeProductClassAdapter.ViewHolder> {
    public HomeProductClassAdapter(List<ProductClassBean> listBeans) {
        super(R.layout.item_home_productclass, listBeans);
    }

    @Override
    protected void convert(ViewHolder helper, ProductClassBean item) {
        helper.tv.setText(item.getSubcategoryName());
        if (item.isSelect()) {
            helper.tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.tv.setTextColor(Color.parseColor("#666666"));
            helper.tv.setTextSize(13);
        } else {
            helper.tv.setTextSize(13);
            helper.tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.tv.setTextColor(Color.parseColor("#666666"));
        }

    }

    public void setPos(int pos) {

        // The bound subtracts header and footer rows so i runs over data items only; a pos outside
        // that range leaves every item unselected.
        for (int i = 0; i < getItemCount() - (getFooterLayoutCount() + getHeaderLayoutCount()); i++) {
            if (i == pos) {
                getItem(i).setSelect(true);
            } else {
                getItem(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.item_home_product_class_tv);
        }

    }
}
