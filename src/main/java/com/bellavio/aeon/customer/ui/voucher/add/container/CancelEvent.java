/*
 * Empty marker event that makes the container dialog close itself.
 */
package com.bellavio.aeon.customer.ui.voucher.add.container;

public class CancelEvent {
}
