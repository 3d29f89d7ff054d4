/*
 * Renders brand names as option chips and keeps single-selection state on the items themselves.
 * convert reads each item's select flag to choose white text on an orange border or dark text on a
 * gray border. setPosSelect rewrites the flag on every data row and refreshes the list so the
 * colors follow.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.ScreenProductBean;

import java.util.List;

public class ScreenProductAdapter extends BaseQuickAdapter<ScreenProductBean.ListBean, ScreenProductAdapter.ViewHolder> {
    private Context context;


    public ScreenProductAdapter(Context context, List<ScreenProductBean.ListBean> data) {
        super(R.layout.item_gr_screenproduct, data);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder helper, ScreenProductBean.ListBean item) {
        helper.tv.setText(item.getBrandName());
        // Both branches set text color and background, so a recycled chip never keeps the previous
        // item's look.
        if (item.isSelect()) {
            helper.tv.setTextColor(context.getResources().getColor(R.color.white));
            helper.tv.setBackground(context.getResources().getDrawable(R.drawable.authentication_orange_options_border));
        } else {
            helper.tv.setTextColor(context.getResources().getColor(R.color.black_31302e));
            helper.tv.setBackground(context.getResources().getDrawable(R.drawable.authentication_gray_options_border));
        }
    }


    public void setPosSelect(int pos) {
        // The bound subtracts header and footer rows from getItemCount so i covers data indexes
        // only; 6 rows with 1 header and no footer give i = 0..4. A pos outside that range selects
        // nothing and clears every item.
        for (int i = 0; i < getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount(); i++) {
            if (i == pos) {
                getItem(i).setSelect(true);
            } else {
                getItem(i).setSelect(false);
            }
        }
        // A full refresh is used because both the newly selected row and the previously selected
        // one change.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.item_gr_myskills_tv);
        }

    }

}
