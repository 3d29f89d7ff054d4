/*
 * Lists top-up amounts as tiles with single-selection state kept on the beans. convert labels each
 * tile, then picks text size and background from the item's select flag and from whether the tile
 * sits at layout position 0, which has its own recommended-style backgrounds. setPos marks one
 * entry and clears the rest, and setResetData clears all of them. Both change the stored list and
 * refresh the whole adapter.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.TopUpMoneyBean;

import java.util.List;

public class TopUpMoneyAdapter extends BaseQuickAdapter<TopUpMoneyBean, TopUpMoneyAdapter.ViewHolder> {
    private Context context;
    /**
     * Same reference as the data given to the constructor, so flags changed through it are what
     * convert reads; the loops below assume it is not null.
     */
    private List<TopUpMoneyBean> list;

    public TopUpMoneyAdapter(Context context, List<TopUpMoneyBean> data) {
        super(R.layout.item_topup_money, data);
        this.context = context;
        this.list = data;
    }


    @Override
    protected void convert(ViewHolder helper, TopUpMoneyBean item) {
        // An amount of 50 is shown as "充50元".
        helper.tv.setText("充" + item.getRecharge_amount() + "元");
        // Selected tiles use 17 sp text and unselected ones 16 sp; each branch sets both size and
        // background, so recycled tiles reset fully.
        if (item.isIs_select()) {
            helper.tv.setTextSize(17);
            // This is the layout position, not the data index, so a header row would shift which
            // tile gets the recommended backgrounds.
            if (helper.getLayoutPosition() == 0) {
                helper.ll.setBackground(context.getResources().getDrawable(R.drawable.payment_recommend));
            } else {
                helper.ll.setBackground(context.getResources().getDrawable(R.drawable.topup_unselect_yellow_border));
            }
        } else {
            helper.tv.setTextSize(16);
            if (helper.getLayoutPosition() == 0) {
                helper.ll.setBackground(context.getResources().getDrawable(R.drawable.payment_recommend_unselect));
            } else {
                helper.ll.setBackground(context.getResources().getDrawable(R.drawable.topup_unselect_white_border));
            }
        }
    }

    public void setPos(int pos) {
        // A pos outside 0..size-1 clears every entry, the same result as setResetData.
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(i).setIs_select(true);
            } else {
                list.get(i).setIs_select(false);
            }
        }
        // A full refresh is used because the old and new selected tiles both change.
        notifyDataSetChanged();
    }

    public void setResetData() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_select(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the tile container and label once per inflated row; the container carries the
     * background and the label carries text and size.
     */
    public static class ViewHolder extends BaseViewHolder {
        TextView tv;
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            ll = view.findViewById(R.id.item_topup_ll);
            tv = view.findViewById(R.id.item_topup_tv);
        }

    }

}
