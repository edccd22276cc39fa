/*
 * Installs a SafeClickListener with its default interval of 1000 ms. safeClickAction turns a
 * no-argument action into the (View) -> Unit handler it takes.
 */
package com.bellavio.aeon.customer.apoint.presentation.extension

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun safeClickAction(action: () -> Unit): (View) -> Unit = { action.invoke() }
