package com.ab.drinkwaterapp.utils

import java.util.Locale

object UnitLocale {

    /**
     * Returns IMPERIAL for the United States, Liberia and Myanmar, and METRIC for every other
     * country, including an empty one.
     */
    fun getFrom(locale: Locale): Int {
        val country = locale.country
        when {
            "US" == country -> {
                return Const.IMPERIAL
            }
            "LR" == country -> {
                return Const.IMPERIAL
            }
            "MM" == country -> {
                return Const.IMPERIAL
            }
            else -> return Const.METRIC
        }

    }

    /**
     * The code for the device's default locale.
     */
    fun getDefault(): Int {
        return getFrom(Locale.getDefault())
    }
}
