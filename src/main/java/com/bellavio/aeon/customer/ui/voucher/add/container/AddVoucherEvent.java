/*
 * Empty marker event that asks the container dialog to submit the voucher request.
 */
package com.bellavio.aeon.customer.ui.voucher.add.container;

public class AddVoucherEvent {
	
}
