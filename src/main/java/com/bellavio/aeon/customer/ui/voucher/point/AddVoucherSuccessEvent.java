/*
 * Empty marker classes, posted as sticky bus events after a voucher is added.
 */
package com.bellavio.aeon.customer.ui.voucher.point;

public class AddVoucherSuccessEvent {
  public static class Point {
  }

  public static class My {
  }
}
