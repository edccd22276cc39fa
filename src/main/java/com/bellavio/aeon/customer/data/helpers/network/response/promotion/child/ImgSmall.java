package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "ImgSmall" size of a portal image.
 */
public class ImgSmall extends MediaSize {
}
