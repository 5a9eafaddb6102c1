/*
 * Specialises ListenableEntity for listeners without parameters. The two-argument add can call the
 * listener once before registering it, so it sees the current state at once, and notifyListeners
 * calls every registered listener.
 */
package com.ab.drinkwaterapp.utils.interfaces.listenable

import com.ab.drinkwaterapp.utils.ListenableEntity
import com.ab.drinkwaterapp.utils.ListenableEntity.OnDataChangedListener
import com.ab.drinkwaterapp.utils.interfaces.Callback

abstract class ListenableEntityPlain : ListenableEntity<OnDataChangedListener>() {

    fun addOnDataChangedListener(listener: OnDataChangedListener, notifyWhenAttached: Boolean) {
        if (notifyWhenAttached) listener.onDataChanged()
        super.addOnDataChangedListener(listener)
    }

    fun notifyListeners() {
        onListeners(Callback { listener -> listener.onDataChanged() })
    }

}
