package com.bellavio.aeon.customer.data;

/**
 * Interface data helper.
 */
public interface DataManager {
}
