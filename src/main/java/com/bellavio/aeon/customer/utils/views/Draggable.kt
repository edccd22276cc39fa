/*
 * Holds the tap-versus-drag movement tolerance and the snap animation duration.
 */
package com.bellavio.aeon.customer.utils.views

object Draggable {
    const val DRAG_TOLERANCE = 16
    const val DURATION_MILLIS = 250L
}
