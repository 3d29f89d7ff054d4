/*
 * A full-screen popup that takes no focus has a day field and a month field, and each opens its
 * own picker fragment through the FragmentManager passed in. Both pickers receive both text views:
 * the day picker gets day then month, and the month picker gets month then day plus the context.
 * Tapping the outer container dismisses the popup.
 */
package com.prinono.xhjh.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinono.xhjh.R;
import com.prinono.xhjh.fragment.DatePickerFragment;

/**
 * 时间类型选择
 */

public class BillTypeDialog extends PopupWindow implements View.OnClickListener {

    TextView tvDay;
    TextView tvMonth;

    private Context context;
    View view;
    private FragmentManager fragmentManager;
    DisplayMetrics dm2;

    public BillTypeDialog(Context context, FragmentManager manager){
        super(context);
        this.context = context;
        this.fragmentManager = manager;
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_billtype, null);
        setContentView(view);
        ButterKnife.bind(BillTypeDialog.this,view);
        setBackgroundDrawable(new BitmapDrawable());
        /**宽度*/
        setWidth(((Activity)context).getWindowManager().getDefaultDisplay().getWidth());
        // The popup covers the Activity's full default display, so the context must be an
        // Activity.
        setHeight(((Activity)context).getWindowManager().getDefaultDisplay().getHeight());
        setFocusable(false);
        setOutsideTouchable(false);
        tvDay = (TextView) view.findViewById(R.id.pop_bill_tv_day);
        tvMonth = (TextView) view.findViewById(R.id.pop_bill_tv_month);
        view.findViewById(R.id.pop_screening_main_ll).setOnClickListener(this);
        view.findViewById(R.id.pop_bill_tv_day).setOnClickListener(this);
        view.findViewById(R.id.pop_bill_tv_month).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_screening_main_ll:
                dismiss();
                break;
            case R.id.pop_bill_tv_day:
                // Each tap creates a new picker; the tags billtype_day and billtype_month name the
                // shown fragments in the FragmentManager.
                DatePickerFragment datePickerFragment = new DatePickerFragment(tvDay,tvMonth,5);
                datePickerFragment.show(fragmentManager,"billtype_day");
                break;
            case R.id.pop_bill_tv_month:
                // The month picker receives the views in the reverse order from the day picker,
                // with the month view first.
                DatePickerMonthFragment dd = new DatePickerMonthFragment(tvMonth,tvDay,context);
                dd.show(fragmentManager,"billtype_month");
                break;
            default:
                break;
        }
    }

}
