/*
 * Shows filter options from a list of DictBean in a grid. An option has an orange border when its
 * select flag is set and a gray one otherwise. The adapter keeps no selected index of its own, so
 * callers of setPos must track the previous position and pass it back.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.DictBean;

import java.util.List;

/**
 * 工单筛选选项（工单类型 / 支付状态）网格. The selection lives in each bean's flag.
 */
public class SearchWorkOrderAdapter extends BaseAdapter {

    private List<DictBean> list;
    private Context context;

    public SearchWorkOrderAdapter(List<DictBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ordertype, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.item_ordertype_tv);
        DictBean bean = list.get(position);
        tv.setText(bean.getDictLabel());
        // Set on every bind, so a reused cell takes the border of its current bean.
        tv.setBackgroundResource(bean.isSelect() ? R.drawable.authentication_orange_ordertype_border
                : R.drawable.authentication_gray_options_border);
        return convertView;
    }

    /**
     * Tapping the lit item again turns it off; tapping another lights it and turns off the one at
     * oldPos (-1 when nothing was chosen yet).
     */
    public void setPos(int pos, int oldPos) {
        // Example: with option 2 lit, setPos(2, 2) turns it off, setPos(3, 2) lights 3 and clears
        // 2, and setPos(0, -1) only lights 0. Only oldPos is range-checked; a pos outside the list
        // throws.
        if (pos == oldPos) {
            list.get(pos).setSelect(!list.get(pos).isSelect());
        } else {
            list.get(pos).setSelect(true);
            if (oldPos >= 0 && oldPos < list.size()) {
                list.get(oldPos).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
