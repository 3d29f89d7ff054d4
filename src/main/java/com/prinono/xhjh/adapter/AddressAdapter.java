/*
 * Binds area beans into rows of the item_addresss layout that show only the region name.
 */
package com.prinono.xhjh.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.AreaBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AreaBean, AddressAdapter.ViewHolder> {

    public AddressAdapter(List<AreaBean> data) {
        super(R.layout.item_addresss, data);
    }

    @Override
    protected void convert(AddressAdapter.ViewHolder holder, AreaBean bean) {
        holder.tv.setText(bean.getRegionName());
    }


    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            // The TextView is looked up once per created view, so convert only has to set the
            // text.
            tv = (TextView) view.findViewById(R.id.tv);
        }
    }
}
