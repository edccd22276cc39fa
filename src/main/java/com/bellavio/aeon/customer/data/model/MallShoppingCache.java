/*
 * Holds a single store id, which the no-argument constructor leaves null.
 */
package com.bellavio.aeon.customer.data.model;

public class MallShoppingCache {

    public Integer storeid;

    public MallShoppingCache(Integer storeid) {
        this.storeid = storeid;
    }

    public MallShoppingCache() {

    }
}
