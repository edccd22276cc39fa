/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's default configuration
 * applies.
 */
package com.bellavio.aeon.customer.customview;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
