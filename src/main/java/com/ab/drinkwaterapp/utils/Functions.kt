/*
 * Visibility helpers: the top-level functions set a view to GONE or VISIBLE, and the View
 * extensions forward to them, with @JvmName keeping their JVM signatures from clashing.
 */
package com.ab.drinkwaterapp.utils

import android.view.View

fun ignore(){}

fun gone(view: View) {
    view.visibility = View.GONE
}

fun visible(view: View) {
    view.visibility = View.VISIBLE
}

fun visibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("goneView")
fun View.gone() = gone(this)

@JvmName("visibleView")
fun View.visible() = visible(this)

@JvmName("visibleOrGoneView")
fun View.visibleOrGone(visible: Boolean) = visibleOrGone(this, visible)
