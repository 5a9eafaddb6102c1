/*
 * One shared Otto bus; the two empty classes are events known only by their type.
 */
package com.ab.drinkwaterapp.utils

import com.squareup.otto.Bus

/**
 * The app's event bus: post delivers an event to the @Subscribe methods of each registered object
 * whose parameter takes that event.
 */
object BusHelper : Bus() {

    class OnHomeRefresh

    class OnHistoryRefresh
}
