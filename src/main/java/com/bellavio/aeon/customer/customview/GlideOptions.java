package com.bellavio.aeon.customer.customview;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide request options type (the class Glide's generated API names after the app's
 * module); it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
