package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

/**
 * The "ImgSquare2" size of a portal image.
 */
public class ImgSquare2 extends MediaSize {
}
