/*
 * Lists product categories with BaseQuickAdapter in item_addresss. Each subcategory name is red
 * when its bean is selected and dark gray otherwise. setPos sets that flag across all beans and
 * redraws.
 */
package com.prinono.xhjh.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.ProductClassBean;

import java.util.List;

/**
 * 产品类目列表. Uses item_addresss, whose text view has the id tv.
 */
public class ProductClassAdapter extends BaseQuickAdapter<ProductClassBean, ProductClassAdapter.ViewHolder> {
    public ProductClassAdapter(List<ProductClassBean> listBeans) {
        super(R.layout.item_addresss, listBeans);
    }

    @Override
    protected void convert(ViewHolder helper, ProductClassBean item) {
        // The color is set on both paths, so a recycled row matches its current bean.
        helper.tv.setText(item.getSubcategoryName());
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

    /**
     * Only one category stays selected; header and footer rows are not data.
     */
    public void setPos(int pos) {
        // The bound leaves out header and footer rows. With 6 categories and no header or footer,
        // i runs from 0 to 5; a pos of 6 or more leaves none selected.
        for (int i = 0; i < getItemCount() - (getHeaderLayoutCount() + getFooterLayoutCount()); i++) {
            getItem(i).setSelect(i == pos);
        }
        notifyDataSetChanged();
    }
}
