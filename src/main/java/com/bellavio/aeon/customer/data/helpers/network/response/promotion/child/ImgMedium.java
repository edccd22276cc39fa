package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "ImgMedium" size of a portal image.
 */
public class ImgMedium extends MediaSize {
}
