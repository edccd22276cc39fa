/*
 * Empty class holding two empty nested classes, My and Point, distinguished by type.
 */
package com.bellavio.aeon.customer.ui.voucher.event;

public class RefreshVoucherEvent {

    public static class My {
    }

    public static class Point {
    }
}
