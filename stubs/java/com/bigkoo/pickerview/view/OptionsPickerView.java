// Stands in for Android-PickerView 4.1.x (com.bigkoo.pickerview): not served. Up to three independent columns.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Shows its columns as platform NumberPicker widgets, where Android-PickerView draws its own
 * WheelView wheels. It offers only setNPicker's independent columns, not the library's linked
 * setPicker.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** One column per non-null list, not linked to each other. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        columns.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            pickers[i] = lists[i] == null ? null : addColumn(labels(lists[i]), i == 0 ? options.option1 : 0);
        }
    }

    /** Selects row option1 of the first column. */
    public void setSelectOptions(int option1) {
        options.option1 = option1;
        if (pickers[0] != null) {
            pickers[0].setValue(Math.max(0, Math.min(option1, pickers[0].getMaxValue())));
        }
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), getClickView());
        }
    }

    private int value(int column) {
        return pickers[column] == null ? 0 : pickers[column].getValue();
    }
}
