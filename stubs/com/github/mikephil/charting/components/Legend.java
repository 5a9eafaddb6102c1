// Stand-in for MPAndroidChart's legend (com.github.mikephil.charting.components.Legend). The stand-in
// chart draws no legend; it keeps the settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private float formSize = 8f;

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = size;
    }
}
