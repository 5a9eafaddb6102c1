// Stand-in for the wheel picker's value-change listener (shrunk name d.m.a.a_2).
package d.m.a;

import com.super_rabbit.wheel_picker.WheelPicker;

public interface a_2 {
    void onValueChange(WheelPicker picker, String oldVal, String newVal);
}
