/*
 * Wraps a click handler so that a click coming less than defaultInterval milliseconds, on the
 * elapsed-realtime clock, after the last accepted click is dropped.
 */
package com.bellavio.aeon.customer.apoint.presentation.extension

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(view: View?) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }

        // The time is stored before the null check, so a null view still starts a new window.
        lastTimeClicked = SystemClock.elapsedRealtime()
        view?.let { onSafeClick(it) }
    }
}
