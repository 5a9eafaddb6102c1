// Stand-in for the wheel picker's value-change listener, com.super_rabbit.wheel_picker.OnValueChangeListener.
package com.super_rabbit.wheel_picker;

public interface OnValueChangeListener {
    void onValueChange(WheelPicker picker, String oldVal, String newVal);
}
