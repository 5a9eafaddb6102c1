/*
 * Stateless conversions for volume, weight and screen sizes.
 */
package com.ab.drinkwaterapp.utils

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Unit conversions: one US fluid ounce is 29.5735 ml (800–4500 ml is 27–152 fl oz) and one kg is
 * 2.2 lbs (10–400 kg is 22–880 lbs). Results are rounded to whole units.
 */
object Utils {
    private const val ML_PER_FL = 29.5735
    private const val LBS_PER_KG = 2.2

    /**
     * 2000 ml gives 67.63, rounded to 68 fl oz; flToMl(68.0) gives 2010.998, so a round trip does
     * not return the start.
     */
    fun mlTofl(ml: Int): Int = (ml / ML_PER_FL).roundToInt()

    fun mlTofl(ml: Double): Double = (ml / ML_PER_FL).roundToInt().toDouble()

    fun mlTofl(ml: Float): Float = (ml / ML_PER_FL).roundToInt().toFloat()

    fun flToMl(fl: Double): Double = fl * ML_PER_FL

    fun kgToLbs(kg: Int): Int = (kg * LBS_PER_KG).roundToInt()

    fun lbsToKg(lbs: Int): Int = (lbs / LBS_PER_KG).roundToInt()

    /**
     * densityDpi over 160: 10 dp at 480 dpi is 30 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float =
        dp * context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
}
