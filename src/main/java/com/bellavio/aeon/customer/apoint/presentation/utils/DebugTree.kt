/*
 * A Timber debug tree whose log tag is "C:", the default tag, then the calling line number, as in
 * "C:MainActivity:42".
 */
package com.bellavio.aeon.customer.apoint.presentation.utils

import timber.log.Timber

class DebugTree : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String {
        return String.format(
            "C:%s:%s",
            super.createStackElementTag(element),
            element.lineNumber
        )
    }
}
