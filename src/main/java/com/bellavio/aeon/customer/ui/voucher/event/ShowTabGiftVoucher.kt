/*
 * Empty class with no members, so its instances carry no data.
 */
package com.bellavio.aeon.customer.ui.voucher.event

class ShowTabGiftVoucher
