/*
 * Visibility shortcuts for a view, plus a helper that inflates a layout into a ViewGroup.
 * gone(true) and isVisible(false) both set GONE.
 */
package com.bellavio.aeon.customer.apoint.presentation.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone(shouldBeGone: Boolean) {
    if (shouldBeGone) this.visibility = View.GONE else this.visible()
}

fun View.isVisible(isVisible: Boolean) {
    this.visibility = if(isVisible) View.VISIBLE else View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun ViewGroup.setContentView(id: Int) {
    // attachToRoot is true, so the inflated views become children of this group.
    LayoutInflater.from(context).inflate(id, this, true)
}
