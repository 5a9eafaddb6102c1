/*
 * Stores one drink in Realm: the day, month, year, hour and minute it was logged, plus its
 * capacity and cup type; Realm needs the class open.
 */
package com.ab.drinkwaterapp.data.model

import io.realm.RealmObject

open class Drink (
    var id: String = "",
    var day : Int? = 0,
    var month : Int? = 0,
    var year  : Int? = 0,
    var hour  : Int? = 0,
    var min  : Int? = 0,
    var capacity  : Int? = 0,
    var type_cup  : Int? = 0
) : RealmObject() {
    override fun toString(): String {
        return "Drink(id='$id', day=$day, month=$month, year=$year, hour=$hour, min=$min, capacity=$capacity, type_cup=$type_cup)"
    }
}
