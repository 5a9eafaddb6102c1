package com.ab.drinkwaterapp.utils

import java.util.Locale

object UnitLocale {

    /**
     * Returns 2, the IMPERIAL code, for the United States, Liberia and Myanmar, and 1, the METRIC
     * code, for every other country, including an empty one.
     */
    fun getFrom(locale: Locale): Int {
        val country = locale.country
        when {
            "US" == country -> {
                return 2
            }
            "LR" == country -> {
                return 2
            }
            "MM" == country -> {
                return 2
            }
            else -> return 1
        }

    }

    /**
     * The code for the device's default locale.
     */
    fun getDefault(): Int {
        return getFrom(Locale.getDefault())
    }
}
