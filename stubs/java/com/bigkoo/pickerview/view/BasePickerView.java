// Stands in for Android-PickerView 4.1.x (com.bigkoo.pickerview): not served. A dialog with a title bar
// (取消 | title | 确定) over a row of NumberPicker columns; 确定 hands the choice to the subclass.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout columns;
    private final Dialog dialog;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(context, android.R.id.button2, "取消", options.textColorCancel);
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setText(options.textContentTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setTextColor(options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        Button submit = button(context, android.R.id.button1, "确定", options.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(columns);
        // A plain Dialog holds the picker here. The library by default lays the picker over the
        // bottom of the activity's decor view and uses a Dialog only when it is set to dialog
        // mode.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
    }

    private static Button button(Context context, int id, String text, int color) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    /** Adds a column showing labels, rows 0..labels.length-1. */
    protected NumberPicker addColumn(String[] labels, int selected) {
        // Android's NumberPicker stands in for the library's own WheelView, so rows scroll and
        // look as NumberPicker makes them.
        NumberPicker picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setRows(picker, labels);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    protected static void setRows(NumberPicker picker, String[] labels) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        picker.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
    }

    /** Hands the current choice to the select listener. */
    protected abstract void returnData();

    protected View getClickView() {
        return clickView;
    }

    public void show() {
        dialog.show();
    }

    /** Shows the picker; v is handed back to the select listener. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
