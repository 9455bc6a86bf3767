// Stand-in for Android-PickerView's IPickerViewData, written from this app's calls.
package com.bigkoo.pickerview.model;

/** An option that gives the text the picker shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
