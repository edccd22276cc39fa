package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "Medium" size of a portal image.
 */
public class Medium extends MediaSize {
}
