/*
 * Empty class with no fields or methods; only its type distinguishes it.
 */
package com.bellavio.aeon.customer.ui.voucher.gift;

public class ShowErrorEvent {
}
