/*
 * Shows one product name per row using the item_addresss layout; no selection or click handling is
 * set up here, and the holder finds the text view once per inflated row.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.ScreenProductModelBean;

import java.util.List;

public class ScreenProductModelAdapter extends BaseQuickAdapter<ScreenProductModelBean.ListBean, ScreenProductModelAdapter.ViewHolder> {
    private Context context;


    public ScreenProductModelAdapter(Context context, List<ScreenProductModelBean.ListBean> data) {
        super(R.layout.item_addresss, data);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder helper, ScreenProductModelBean.ListBean item) {
        helper.tv.setText(item.getProductName());

    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }

    }

}
