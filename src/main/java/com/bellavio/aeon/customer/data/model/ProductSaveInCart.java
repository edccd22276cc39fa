/*
 * Holds two private int fields, id and number, with no accessors.
 */
package com.bellavio.aeon.customer.data.model;

public class ProductSaveInCart {

    private int id;
    private int number;
}
