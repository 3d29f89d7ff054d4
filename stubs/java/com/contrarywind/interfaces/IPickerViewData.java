// Stands in for Android-PickerView 4.1.x (com.contrarywind): not served. An item that names its own picker row.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
