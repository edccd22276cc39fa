package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "Thumbnail" size of a portal image.
 */
public class Thumbnail extends MediaSize {
}
