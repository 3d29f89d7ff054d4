/*
 * Builds a year-and-month picker dialog and, on 确定, passes the result to the labels and listener
 * given at construction. These arrive only through the three-argument constructor. When the system
 * recreates the fragment through the empty constructor, the labels stay null and are skipped. The
 * listener is then taken from the hosting activity, if it implements DateMonthListener.
 */
package com.prinono.xhjh.widgets;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 年月选择器（月账单）。The chosen month is written as yyyy-MM into tv, tvDay is cleared, and the
 * host gets monthConfirm.
 */
@SuppressLint("ValidFragment")
public class DatePickerMonthFragment extends DialogFragment {

    private TextView tv, tvDay;
    private DateMonthListener listener;

    public DatePickerMonthFragment() {
    }

    /**
     * context must implement DateMonthListener, or this cast throws ClassCastException.
     */
    public DatePickerMonthFragment(TextView tv, TextView tvDay, Context context) {
        this.tv = tv;
        this.tvDay = tvDay;
        this.listener = (DateMonthListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        final NumberPicker year = new NumberPicker(getActivity());
        year.setMinValue(2018);
        // Years run from 2018 to the current year; the max keeps the range non-empty if the clock
        // reads a year before 2018.
        year.setMaxValue(Math.max(2018, c.get(Calendar.YEAR)));
        year.setValue(c.get(Calendar.YEAR));
        final NumberPicker month = new NumberPicker(getActivity());
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar.MONTH counts from 0, so the +1 puts the current month on the 1–12 picker.
        month.setValue(c.get(Calendar.MONTH) + 1);
        LinearLayout ll = new LinearLayout(getActivity());
        ll.setGravity(Gravity.CENTER);
        ll.addView(year);
        ll.addView(month);
        return new AlertDialog.Builder(getActivity())
                .setView(ll)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Months under 10 get a leading zero: year 2019 and month 3 give
                        // "2019-03".
                        String strMonth = month.getValue() < 10 ? "0" + month.getValue() : "" + month.getValue();
                        String value = year.getValue() + "-" + strMonth;
                        if (tv != null) tv.setText(value);
                        if (tvDay != null) tvDay.setText("");
                        // This covers the empty-constructor case, where listener was never set.
                        if (listener == null && getActivity() instanceof DateMonthListener) listener = (DateMonthListener) getActivity();
                        if (listener != null) listener.monthConfirm(value);
                    }
                })
                .create();
    }

    //账单页面 年月选择
    public interface DateMonthListener {
        void monthConfirm(String monthDate);
    }
}
