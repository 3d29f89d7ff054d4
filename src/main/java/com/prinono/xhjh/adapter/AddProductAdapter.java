/*
 * Shows product subcategories as rows, each with a name and an image, and highlights the selected
 * row. The selection is kept in each bean's select flag, not in the adapter. convert reads that
 * flag to choose yellow text with the enabled image, or white text with the disabled image. setPos
 * rewrites the flags on all data items and then redraws the whole list.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.ProductClassBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Description：添加产品
 */
public class AddProductAdapter extends BaseQuickAdapter<ProductClassBean, AddProductAdapter.ViewHolder> {

    private Context context;

    public AddProductAdapter(Context context, @Nullable List<ProductClassBean> data) {
        super(R.layout.item_addproduct, data);
        this.context = context;
    }

    @Override
    protected void convert(AddProductAdapter.ViewHolder holder, ProductClassBean bean) {
        holder.tv.setText(bean.getSubcategoryName());
        if (bean.isSelect()) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.yellow_ffdd4f));
            ImageLoader.getInstance().displayImage(bean.getProductImgBean().getEnabled(), holder.iv);
        } else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
            ImageLoader.getInstance().displayImage(bean.getProductImgBean().getDisabled(), holder.iv);
        }
    }

    public void setPos(int pos) {
        // The bound subtracts header and footer counts from getItemCount, so the loop covers only
        // data items and pos is a data index, not a layout position. With 5 items, pos 2 selects
        // the third bean and clears the other four, while a pos outside 0..4 clears every flag.
        for (int i = 0; i < getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount(); i++) {
            if (pos == i) {
                getItem(i).setSelect(true);
            } else {
                getItem(i).setSelect(false);
            }
        }
        // The flags alone change nothing on screen, so a full refresh re-runs convert for every
        // visible row.
        notifyDataSetChanged();
    }


    public static class ViewHolder extends BaseViewHolder {
        TextView tv;
        ImageView iv;

        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.item_addproduct_tv);
            iv = (ImageView) view.findViewById(R.id.item_addproduct_iv);
        }
    }
}
