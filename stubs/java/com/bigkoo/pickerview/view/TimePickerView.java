// Stands in for Android-PickerView 4.1.x (com.bigkoo.pickerview): not served. Year..second columns, shown per type.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows its six columns as platform NumberPicker widgets, where Android-PickerView draws its own
 * WheelView wheels.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        int[] min = {START_YEAR, 1, 1, 0, 0, 0};
        int[] max = {END_YEAR, 12, now.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            int value = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i] = addColumn(labels(min[i], max[i], UNITS[i]), value - min[i]);
            pickers[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fitDays();
                    if (TimePickerView.this.options.timeSelectChangeListener != null) {
                        TimePickerView.this.options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
        }
    }

    private static String[] labels(int from, int to, String unit) {
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) labels[i] = (from + i) + unit;
        return labels;
    }

    /** Keeps the day column within the chosen month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + pickers[0].getValue(), pickers[1].getValue(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (pickers[2].getMaxValue() + 1 != days) {
            int day = Math.min(pickers[2].getValue(), days - 1);
            setRows(pickers[2], labels(1, days, UNITS[2]));
            pickers[2].setValue(day);
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue() + 1,
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        return c.getTime();
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), getClickView());
        }
    }
}
