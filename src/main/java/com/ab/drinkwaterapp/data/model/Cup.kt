/*
 * Describes a cup with its id, cup type, drink type, capacity and favourite flag, and makes it
 * Parcelable: writeToParcel writes the fields in order, and the Parcel constructor, called from
 * CREATOR, reads them back in that same order.
 */
package com.ab.drinkwaterapp.data.model

import android.os.Parcel
import android.os.Parcelable

class Cup (
    var id: String = "",
    var type_cup  : Int? = 0,
    var type_drink : Int? = 0,
    var capacity : Int? = 0,
    var is_fav : Boolean? = false
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // writeValue keeps a null Int or Boolean as null, which the nullable fields need and
        // writeInt could not do.
        writeValue(type_cup)
        writeValue(type_drink)
        writeValue(capacity)
        writeValue(is_fav)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cup> = object : Parcelable.Creator<Cup> {
            override fun createFromParcel(source: Parcel): Cup = Cup(source)
            override fun newArray(size: Int): Array<Cup?> = arrayOfNulls(size)
        }
    }
    override fun toString(): String {
        return "Cup(id='$id', type_cup=$type_cup, capacity=$capacity, type_drink=$type_drink, is_fav=$is_fav)"
    }
}
