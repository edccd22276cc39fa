/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package com.bellavio.aeon.customer.ui.xbase;

public class BaseContract {

}
