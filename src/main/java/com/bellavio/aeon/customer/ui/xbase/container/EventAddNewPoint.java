/*
 * Groups four empty nested classes that carry no data, each told apart only by its type.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

public class EventAddNewPoint {
    public static class Home {
    }

    public static class VoucherPoint {
    }

    public static class VoucherMy {
    }

    public static class Profile {
    }
}
