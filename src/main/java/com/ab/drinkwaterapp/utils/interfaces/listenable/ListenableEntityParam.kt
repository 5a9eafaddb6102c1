/*
 * Specialises ListenableEntity for listeners that take a value: notifyListeners passes the same
 * object to each registered listener's onDataChanged, in the order they were added.
 */
package com.ab.drinkwaterapp.utils.interfaces.listenable

import com.ab.drinkwaterapp.utils.ListenableEntity
import com.ab.drinkwaterapp.utils.ListenableEntity.OnDataChangedParamListener
import com.ab.drinkwaterapp.utils.interfaces.Callback

abstract class ListenableEntityParam<T> : ListenableEntity<OnDataChangedParamListener<T>>() {

    fun notifyListeners(o: T) {
        onListeners(Callback { listener -> listener.onDataChanged(o) })
    }

}
