// Stand-in for Android-PickerView's OptionsPickerView, written from this app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * A bottom sheet with one wheel per option level, the second level following the first.
 * "确定" reports the chosen index of each level to the listener; a missing level is 0.
 */
public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", Gravity.START), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(context, "确定", Gravity.END), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, second(newVal), 0);
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(Context context, String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(gravity);
        button.setPadding(40, 30, 40, 30);
        final boolean ok = gravity == Gravity.END;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ok && listener != null && !options1.isEmpty()) {
                    // The third index is always 0 because this stub has only two wheels, unlike
                    // Android-PickerView, which can show a third option level.
                    listener.onOptionsSelect(wheel1.getValue(), wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0, 0);
                }
                dialog.dismiss();
            }
        });
        return button;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, false);
    }

    /** options2.get(i) lists the second-level options under options1.get(i) (linked lists). */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        setSelectOptions(0, 0, 0);
    }

    public void setCyclic(boolean cyclic) {
        wheel1.setWrapSelectorWheel(cyclic);
        wheel2.setWrapSelectorWheel(cyclic);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, options1, option1);
        fill(wheel2, second(wheel1.getValue()), option2);
    }

    private List<?> second(int first) {
        return options2 != null && first < options2.size() ? options2.get(first) : null;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The lists may have grown since they were given.
        setSelectOptions(wheel1.getValue(), wheel2.getValue(), 0);
        dialog.show();
    }

    private static void fill(NumberPicker wheel, List<?> options, int selected) {
        if (options == null || options.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            Object o = options.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(Math.max(selected, 0), texts.length - 1));
        wheel.setVisibility(View.VISIBLE);
    }
}
