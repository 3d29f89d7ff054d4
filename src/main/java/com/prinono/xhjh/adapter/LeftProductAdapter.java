/*
 * Lists product brands with BaseQuickAdapter and reads each row's selected state from its bean.
 * setPos rewrites that flag on every data bean and redraws. The colors follow the beans, not any
 * index kept in the adapter.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.ProductBrandBean;

import java.util.List;

/**
 * Brand column of the product page. The selected brand gets a white row and dark text, the
 * others a gray row.
 */
public class LeftProductAdapter extends BaseQuickAdapter<ProductBrandBean.ListBean, LeftProductAdapter.ViewHolder> {
    /**
     * Used only to read color resources in convert.
     */
    private Context context;

    public LeftProductAdapter(Context context, @Nullable List<ProductBrandBean.ListBean> data) {
        super(R.layout.item_fragmentproduct_left, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, ProductBrandBean.ListBean item) {
        // Both branches set background and text color, so a recycled row carries nothing over from
        // the brand it showed before.
        helper.tv.setText(item.getBrandName());
        if (item.isSelect()) {
            helper.tv.setBackgroundColor(Color.WHITE);
            helper.tv.setTextColor(context.getResources().getColor(R.color.black_28));
        } else {
            helper.tv.setBackgroundColor(context.getResources().getColor(R.color.gray3));
            helper.tv.setTextColor(context.getResources().getColor(R.color.lasding_txt_black_6));
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.fragmentproduct_left_tv);
        }

    }

    /**
     * Only the brand at pos stays selected; header and footer rows are not data.
     */
    public void setPos(int pos) {
        // Example: 4 brands plus a header give 5 items, so i runs 0 to 3 over the data. pos 2
        // selects the third brand and clears the rest; a pos outside 0 to 3 clears them all.
        for (int i = 0; i < getItemCount() - (getHeaderLayoutCount() + getFooterLayoutCount()); i++) {
            getItem(i).setSelect(i == pos);
        }
        notifyDataSetChanged();
    }
}
