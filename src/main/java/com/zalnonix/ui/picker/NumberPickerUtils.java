package com.zalnonix.ui.picker;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * Colours of android.widget.NumberPicker that it has no public setter for on older systems. The
 * private fields are set by reflection; a system without them keeps its defaults.
 */
public class NumberPickerUtils {

    public static void setNumberPickerDividerColor(NumberPicker picker, int color) {
        setField(picker, "mSelectionDivider", new ColorDrawable(color));
        picker.invalidate();
    }

    public static void setNumberPickerTextColor(NumberPicker picker, int color) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                ((EditText) picker.getChildAt(i)).setTextColor(color);
            }
        }
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
            field.setAccessible(true);
            ((Paint) field.get(picker)).setColor(color);
        } catch (Exception ignored) {
            // Not present on this system.
        }
        picker.invalidate();
    }

    private static void setField(NumberPicker picker, String name, Object value) {
        try {
            Field field = NumberPicker.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(picker, value);
        } catch (Exception ignored) {
            // Not present on this system.
        }
    }
}
