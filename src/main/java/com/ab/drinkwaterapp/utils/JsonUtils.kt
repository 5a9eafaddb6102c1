/*
 * One shared Gson for all conversions; toJson(null) gives the text null, and malformed text makes
 * parse throw JsonSyntaxException.
 */
package com.ab.drinkwaterapp.utils

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    fun toJson(o: Any?): String = gson.toJson(o)

    /**
     * An empty or missing string gives null.
     */
    fun <T> parse(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, type)
}
