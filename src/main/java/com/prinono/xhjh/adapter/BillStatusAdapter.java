/*
 * Shows option chips labelled with region names, each with an orange border when selected and a
 * gray one otherwise. Selection lives in each bean's flag. setIndex stores a target position and a
 * switch; while the switch is true, each bind rewrites its bean's flag so that only the row at
 * that layout position is marked. setIndex does not refresh the list, so the caller must notify
 * the adapter afterwards for the change to appear.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.SkillsBean;

import java.util.List;

public class BillStatusAdapter extends BaseQuickAdapter<SkillsBean, BillStatusAdapter.ViewHolder> {

    private Context context;
    /**
     * -1 matches no layout position, so until setIndex is called with the switch on, no row is
     * forced into the selected state.
     */
    private int index = -1;
    private boolean b;


    public BillStatusAdapter(List<SkillsBean> data, Context context) {
        super(R.layout.item_gr_billstatus, data);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BillStatusAdapter.ViewHolder holder, SkillsBean bean) {

        if (bean.isFlag()) {
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.border_orage_solid));
        } else {
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.authentication_gray_options_border));
        }
        // When b is set, the index decides the state and overwrites both the bean's flag and the
        // background chosen just above. Layout positions count headers, so with one header the
        // first data row sits at position 1.
        if (b) {

            if (index == holder.getLayoutPosition()) {
                bean.setFlag(true);
                holder.tv.setBackground(context.getResources().getDrawable(R.drawable.border_orage_solid));
            } else {
                bean.setFlag(false);
                holder.tv.setBackground(context.getResources().getDrawable(R.drawable.authentication_gray_options_border));
            }
        }
        holder.tv.setText(bean.getRegion_name());
    }


    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.item_gr_myskills_tv);
        }
    }

    public void setIndex(int position, boolean b) {
        index = position;
        this.b = b;
    }

}
