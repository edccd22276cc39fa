/*
 * Empty marker that is posted once province loading completes.
 */
package com.bellavio.aeon.customer.ui.resource;

public class ResourceEvent {
}
