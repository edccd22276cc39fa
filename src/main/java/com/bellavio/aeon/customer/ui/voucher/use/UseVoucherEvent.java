/*
 * Marker events posted sticky after vouchers are deactivated.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

public class UseVoucherEvent {
    public boolean log= true;
    public static class My{

    }
    public static class List{

    }
    public static class Point{

    }

}
