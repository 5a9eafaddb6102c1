// Stand-in for the wheel picker's adapter (com.super_rabbit.wheel_picker.WheelAdapter): the values a picker
// shows by index.
package com.super_rabbit.wheel_picker;

public interface WheelAdapter {
    int getPosition(String value);

    int getMaxIndex();

    int getMinIndex();

    String getTextWithMaximumLength();

    String getValue(int index);
}
