package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "Full" size of a portal image.
 */
public class Full extends MediaSize {
}
