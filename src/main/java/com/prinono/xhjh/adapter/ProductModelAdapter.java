/*
 * Lists the product names of a brand, coloring the selected one red and the rest dark gray.
 * Selection lives in each bean's select flag: setPos writes that flag for every data item and then
 * rebinds the whole list.
 */
package com.prinono.xhjh.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.ProductBrandBean;

import java.util.List;

public class ProductModelAdapter extends BaseQuickAdapter<ProductBrandBean.ListBean.ProductsBean, ProductModelAdapter.ViewHolder> {
    public ProductModelAdapter(List<ProductBrandBean.ListBean.ProductsBean> listBeans) {
        // Rows use the item_addresss layout, whose tv view holds the product name.
        super(R.layout.item_addresss, listBeans);
    }

    @Override
    protected void convert(ViewHolder helper, ProductBrandBean.ListBean.ProductsBean item) {
        helper.tv.setText(item.getProductName());
        if (item.isSelect()) {
            helper.tv.setTextColor(Color.parseColor("#ff0000"));
        } else {
            helper.tv.setTextColor(Color.parseColor("#333333"));
        }

    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }

    }

    public void setPos(int pos) {

        // The bound skips header and footer rows, so pos is a data index; one outside the range
        // leaves nothing selected.
        for (int i = 0; i < getItemCount() - (getHeaderLayoutCount() + getFooterLayoutCount()); i++) {
            if (i == pos) {
                getItem(i).setSelect(true);

            } else {
                getItem(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
