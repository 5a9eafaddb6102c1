// Stand-in for MPAndroidChart's chart description (com.github.mikephil.charting.components.Description).
// The stand-in chart draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
