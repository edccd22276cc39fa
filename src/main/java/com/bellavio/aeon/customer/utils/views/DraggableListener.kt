/*
 * Receives position updates while dragging or snapping, and the side where a drag ends.
 */
package com.bellavio.aeon.customer.utils.views

import android.view.View

interface DraggableListener {
    fun onPositionChanged(view: View)
    fun xAxisChanged(isInRightSide: Boolean)
}
