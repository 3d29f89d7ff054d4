/*
 * Lists skills as tags whose look follows each SkillsBean's flag: blue solid with white text when
 * set, gray border with dark text when not. setIndex can switch on single-highlight mode. In that
 * mode each bind rewrites the item's flag so only the row at the stored index stays set, and the
 * beans' flags follow the highlight. setIndex does not refresh the list, so the caller notifies
 * afterwards.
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

public class MySkillsAdapter extends BaseQuickAdapter<SkillsBean, MySkillsAdapter.ViewHolder> {
    private Context context;
    /**
     * When false, flags are shown as stored; when true, index decides them on each bind.
     */
    private boolean highlightEnabled;
    /**
     * -1 matches no row, so enabling highlight while index is still -1 clears the flag of every
     * bound item.
     */
    private int index = -1;

    public MySkillsAdapter(List<SkillsBean> list, Context context) {
        super(R.layout.item_gr_myskills, list);
        this.context = context;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void convert(ViewHolder helper, SkillsBean item) {
        if (item.isFlag()) {
            helper.tv.setBackground(context.getResources().getDrawable(R.drawable.border_blue_solid));
            helper.tv.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            helper.tv.setBackground(context.getResources().getDrawable(R.drawable.gray_border));
            helper.tv.setTextColor(context.getResources().getColor(R.color.black_3));

        }
        if (highlightEnabled) {
            // getLayoutPosition counts header rows, so index must be given in adapter positions,
            // not data indexes.
            if (index == helper.getLayoutPosition()) {
                item.setFlag(true);
                helper.tv.setTextColor(context.getResources().getColor(R.color.white));
                helper.tv.setBackground(context.getResources().getDrawable(R.drawable.border_blue_solid));
            } else {
                item.setFlag(false);
                helper.tv.setTextColor(context.getResources().getColor(R.color.black_3));
                helper.tv.setBackground(context.getResources().getDrawable(R.drawable.gray_border));
            }
        }
        helper.tv.setText(item.getRegion_name());
    }

    public static class ViewHolder extends BaseViewHolder {
        TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.item_gr_myskills_tv);
        }
    }

    public void setIndex(int position, boolean highlightEnabled) {
        this.index = position;
        this.highlightEnabled = highlightEnabled;
    }
}
