/*
 * Mutable count holder whose value starts at -1 when the constructor is given no count.
 */
package com.bellavio.aeon.customer.ui.voucher

class MyVoucherCount(var count: Int = -1)
