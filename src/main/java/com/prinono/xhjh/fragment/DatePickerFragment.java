/*
 * Shows a date-picker dialog that opens on today's date and writes the chosen day as yyyy-MM-dd
 * into the TextView given at construction. The int type, fixed by the constructor, drives the
 * rest. onAttach picks which host callback to cast to, onCreateDialog decides whether to limit the
 * selectable range, and onDateSet decides what is forwarded after the text is written. Because
 * onDateSet always writes to tv, one of the argument constructors must be used before the dialog
 * is shown.
 */
package com.prinono.xhjh.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 日期选择器
 */
@SuppressLint("ValidFragment")
public class DatePickerFragment extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    private String PlanType = "1";
    /**
     * tv receives the formatted date. tvMonth is touched only for type 5 and is set only by the
     * two-TextView constructor.
     */
    private TextView tv, tvMonth;
    /**
     * Selects the behaviour: 1 pushes a whole-day range to PushDateListener, 2 limits the picker
     * range, 3 only writes the text, and 5 reports a day to PullBillListener.
     */
    private int type = 0;
    PushDateListener pushDateListener;
    CheckSearchDateListener searchDateListener;
    PullBillListener billListener;

    public DatePickerFragment() {
    }

    public DatePickerFragment(TextView tv, int type) {
        this.tv = tv;
        this.type = type;
    }

    public DatePickerFragment(TextView tv, int type, String PlanType) {
        this.tv = tv;
        this.type = type;
        this.PlanType = PlanType;
    }

    public DatePickerFragment(TextView tv, TextView tvMoth, int type) {
        this.tv = tv;
        this.tvMonth = tvMoth;
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement PushDateListener when type is 1, or PullBillListener
        // when type is 5; otherwise the cast throws ClassCastException. Because onAttach runs
        // before the dialog exists, type has to be set by the constructor.
        if (context != null && type == 1) {
            pushDateListener = (PushDateListener) context;
        } else if (context != null && type == 3) {
        } else if (context != null && type==5){
            billListener=(PullBillListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                this, year, month, day);

        // The DatePicker handle is needed only for the type 2 limits set below.
        DatePicker d = datePickerDialog.getDatePicker();
        Calendar minCalendar = Calendar.getInstance();
        if (type == 2) {
            minCalendar.add(Calendar.DATE, 1);
        }
        Calendar maxCalendar = Calendar.getInstance();
        if (type == 1) {
        } else {
            // Type 2 restricts selection from a fixed earliest day up to the current moment.
            // Calendar months are zero-based, so the 3 passed here is the fourth month.
            if (type == 2) {
                Calendar ca = Calendar.getInstance();
                ca.set(2018, 3, 1);
                d.setMinDate(ca.getTimeInMillis());
                Calendar ca2 = Calendar.getInstance();
                d.setMaxDate(ca2.getTimeInMillis());
            }else if (type==3){

            }
        }
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Log.d("OnDateSet", "select year:" + year + ";month:" + month + ";day:"
                + day);
        // month arrives zero-based, so 1 is added, and both parts are left-padded to two digits.
        // For example, month 0 and day 5 become "01" and "05".
        String strMonth = (month + 1) + "";
        if (strMonth.length() == 1) {
            strMonth = "0" + strMonth;
        }

        String strDay = day + "";
        if (strDay.length() == 1) {
            strDay = "0" + strDay;
        }
        // The text is built as year-MM-dd, which is the pattern the callbacks and SearchFragment
        // parse.
        tv.setText(year + "-" + strMonth + "-" + strDay);
        if (type == 1) {
            // Type 1 turns the single day into a full-day range, for example "yyyy-MM-dd 00:00:00"
            // to "yyyy-MM-dd 23:59:59".
            pushDateListener.pushDate(tv.getText().toString().trim() + " 00:00:00",
                    tv.getText().toString().trim() + " 23:59:59");
        }else if (type==3){
        }else if (type==5){
            // Type 5 blanks the month field and sends an empty month together with the chosen day,
            // so the receiver can tell a day pick from a month pick.
            tvMonth.setText("");
            billListener.dayConfirm("",tv.getText().toString().trim());
        }
    }

    //推送选择时间
    public interface PushDateListener {
        /**
         * Receives the start and end timestamps of the chosen day when type is 1.
         */
        void pushDate(String fromtime, String totime);
    }
    //账单页面 年月日选择
    public interface PullBillListener{
        /**
         * Receives a month string and a day string; this class always passes the month as "" and
         * the day as yyyy-MM-dd.
         */
        void dayConfirm(String month,String day);
    }

    //search
    public interface CheckSearchDateListener {
        void checkdate();
    }

}
