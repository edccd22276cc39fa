package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "ImgMall" size of a portal image.
 */
public class ImgMall extends MediaSize {
}
