package com.bellavio.aeon.customer.ui.xbase

/**
 * The same resource holder as the points screens use; one object serves both names.
 */
typealias AppResource = com.bellavio.aeon.customer.apoint.presentation.common.AppResource
