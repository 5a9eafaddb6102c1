package com.ab.drinkwaterapp.utils

import d.k.a.h_2

/**
 * In-process event bus: i posts an event to every method annotated h_2 of each registered object
 * whose parameter takes that event.
 */
object BusHelper {
    private val mSubscribers = ArrayList<Any>()

    class OnHomeRefresh

    class OnHistoryRefresh

    fun j(subscriber: Any) {
        if (!mSubscribers.contains(subscriber)) mSubscribers.add(subscriber)
    }

    fun l(subscriber: Any) {
        mSubscribers.remove(subscriber)
    }

    fun i(event: Any) {
        for (subscriber in ArrayList(mSubscribers)) {
            for (method in subscriber.javaClass.methods) {
                if (method.isAnnotationPresent(h_2::class.java) && method.parameterTypes.size == 1
                    && method.parameterTypes[0].isInstance(event)
                ) {
                    method.invoke(subscriber, event)
                }
            }
        }
    }
}
