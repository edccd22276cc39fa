/*
 * Lets a component handle a back press and return a boolean result.
 */
package com.bellavio.aeon.customer.ui.xbase;

public interface IOnBackPressed {
    boolean onBackPressed();
}
