/*
 * Keeps an ordered list of listeners of type T and lets subclasses run a Callback on each in the
 * order they were added. Duplicates are kept, removal drops only the first equal entry, and
 * listeners must not be added or removed from inside a callback.
 */
package com.ab.drinkwaterapp.utils

import com.ab.drinkwaterapp.utils.interfaces.Callback

abstract class ListenableEntity<T : ListenableEntity.Listener> {
    private val mListeners = ArrayList<T>()

    interface Listener

    interface OnDataChangedListener : Listener {
        fun onDataChanged()
    }

    interface OnDataChangedParamListener<P> : Listener {
        fun onDataChanged(p: P)
    }

    fun addOnDataChangedListener(listener: T) {
        mListeners.add(listener)
    }

    fun onListeners(callback: Callback<T>) {
        for (listener in mListeners) {
            callback.action(listener)
        }
    }

    fun removeOnDataChangedListener(listener: T) {
        mListeners.remove(listener)
    }
}
