/*
 * Holds empty nested classes that carry no data; only the class type tells them apart.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

public class EventActiveVoucher {

    public static class Point {
    }

    public static class List {
    }

    public static class My {
    }
}
