package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "ImgSquare" size of a portal image.
 */
public class ImgSquare extends MediaSize {
}
