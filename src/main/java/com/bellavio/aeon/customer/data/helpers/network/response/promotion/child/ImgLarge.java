package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "ImgLarge" size of a portal image.
 */
public class ImgLarge extends MediaSize {
}
