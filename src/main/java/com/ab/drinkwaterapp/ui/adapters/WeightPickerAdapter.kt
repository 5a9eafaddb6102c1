/*
 * Supplies the wheel picker with exactly two weight units, "kg" at index 0 and "lbs" at index 1.
 */
package com.ab.drinkwaterapp.ui.adapters

import com.super_rabbit.wheel_picker.WheelAdapter

class WeightPickerAdapter : WheelAdapter {
    /**
     * Unknown labels fall back to index 0, the kilogram entry.
     */
    override fun getPosition(value: String): Int {
        return when (value) {
            "kg" -> 0
            "lbs" -> 1
            else -> 0
        }
    }
    override fun getMaxIndex(): Int {
        return 1
    }
    override fun getMinIndex(): Int {
        return 0
    }
    /**
     * "lbs" is the longer of the two labels.
     */
    override fun getTextWithMaximumLength(): String {
        return "lbs"
    }
    override fun getValue(index: Int): String {
        // Indexes outside 0..1 give an empty label.
        return when (index) {
            0 -> "kg"
            1 -> "lbs"
            else -> ""
        }
    }
}
