/*
 * ListView adapter for key/value attribute rows. The constructor copies the map's values into a
 * list in the map's key iteration order, so row order depends on the map implementation passed in.
 * getView reuses rows through a tagged holder and shows "无" when a value is empty.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.FlexAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DoorAttrsAdapter extends BaseAdapter {

    private Context context;
    private List<FlexAttribute> list;

    public DoorAttrsAdapter(Context context, Map<String, FlexAttribute> list) {
        this.context = context;
        this.list = new ArrayList<>();
        // The adapter keeps its own list, so later changes to the map do not reach it. A null map
        // throws NullPointerException.
        for (String s : list.keySet()) {
            this.list.add(list.get(s));
        }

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
        ViewHolder holder;
        // A new row is inflated only when there is none to reuse; the holder stored in its tag
        // saves repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_doorattrs, null);
            holder.tvKey = (TextView) convertView.findViewById(R.id.item_doorattrs_tv_key);
            holder.tvValue = (TextView) convertView.findViewById(R.id.item_doorattrs_tv_value);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        FlexAttribute bean = list.get(position);

        holder.tvKey.setText(bean.getFieldName() + ":");
        String s = "";
        // TextUtils.isEmpty covers both null and "", so either shows "无" rather than a blank
        // value.
        if (TextUtils.isEmpty(bean.getFieldVal())) {
            s = "无";
        } else {
            s = bean.getFieldVal();
        }
        holder.tvValue.setText(s);


        return convertView;
    }

    class ViewHolder {
        TextView tvKey, tvValue;
    }
}
