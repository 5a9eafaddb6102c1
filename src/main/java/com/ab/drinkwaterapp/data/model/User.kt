/*
 * Holds one user's profile: weight, gender, wake-up and bedtime as separate hour and minute
 * strings, reminder settings, unit types, cups, and the daily goal with progress. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds a User through that constructor.
 */
package com.ab.drinkwaterapp.data.model

import android.os.Parcel
import android.os.Parcelable
import com.ab.drinkwaterapp.utils.Const

class User() : Parcelable {
    var weight = 60
    var wakeupHour: String = "07"
    var wakeupMin: String = "00"
    var bedtimeHour: String = "22"
    var bedtimeMin: String = "00"
    var capacity_default = 200
    var notificationEnable: Boolean = true
    var notificationType: Int = 60
    var adCount: Int = 1
    var weightUnitType = Const.METRIC
    var volumeUnitType = Const.METRIC
    var nextAlert: String = "08:00"
    var cups: ArrayList<Cup> = arrayListOf()
    /**
     * ProfileManager.createNormaDrink treats FEMALE and MALE as the two gender values it knows.
     */
    var gender: Int = Const.FEMALE
    /**
     * Set by ProfileManager.createNormaDrink from weight and gender, e.g. 60 kg with FEMALE gives
     * 60 × 31 = 1860.
     */
    var totalDrinkNorma: Int = 0
    var totalDrink: Int = 0


    var isEmptyUser = false

    var drinkCount: Int = 0

    /**
     * Resets settings in place, marks the object with isEmptyUser and returns this same object;
     * wakeupHour becomes "08" rather than the field default "07", while gender, cups,
     * capacity_default, totalDrink, totalDrinkNorma and notificationEnable keep their current
     * values.
     */
    fun createEmptyUser(): User {
        weight = 60
        wakeupHour = "08"
        nextAlert = "08:00"
        wakeupMin = "00"
        bedtimeHour = "22"
        bedtimeMin = "00"
        wakeupMin = "00"
        notificationType = 60
        adCount = 0
        drinkCount = 0
        weightUnitType = Const.METRIC
        volumeUnitType = Const.METRIC

        isEmptyUser = true

        return this
    }

    /**
     * Each string read is wrapped in a template, so a null read becomes the text "null" instead of
     * failing the non-null field.
     */
    constructor(parcel: Parcel) : this() {
        gender = parcel.readInt()
        weight = parcel.readInt()
        nextAlert = "${parcel.readString()}"
        wakeupHour = "${parcel.readString()}"
        wakeupMin = "${parcel.readString()}"
        bedtimeHour = "${parcel.readString()}"
        bedtimeMin = "${parcel.readString()}"
        totalDrinkNorma = parcel.readInt()
        totalDrink = parcel.readInt()
        capacity_default = parcel.readInt()
        // Booleans travel as bytes; any non-zero byte reads back as true.
        notificationEnable = parcel.readByte() != 0.toByte()
        isEmptyUser = parcel.readByte() != 0.toByte()
        notificationType = parcel.readInt()
        adCount = parcel.readInt()
        drinkCount = parcel.readInt()
        weightUnitType = parcel.readInt()
        volumeUnitType = parcel.readInt()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeInt(weight)
        parcel.writeString(nextAlert)
        parcel.writeString(wakeupHour)
        parcel.writeString(wakeupMin)
        parcel.writeString(bedtimeHour)
        parcel.writeString(bedtimeMin)
        parcel.writeInt(totalDrinkNorma)
        parcel.writeInt(totalDrink)
        parcel.writeInt(capacity_default)
        parcel.writeByte(if (notificationEnable) 1 else 0)
        parcel.writeByte(if (isEmptyUser) 1 else 0)
        parcel.writeInt(notificationType)
        parcel.writeInt(adCount)
        parcel.writeInt(drinkCount)
        parcel.writeInt(weightUnitType)
        parcel.writeInt(volumeUnitType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it to Java as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
