/*
 * An empty public class with no fields, methods or constructors.
 */
package com.bellavio.aeon.customer.firebase.crashlytics;

public class CrashHelper {
}
