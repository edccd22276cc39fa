/*
 * Stand-in for the esafirm Android Image Picker (com.esafirm.imagepicker), which the registry does
 * not serve. The pick goes through the system document picker (ACTION_GET_CONTENT for images);
 * whether a pick returns at once.
 */
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE,
    ALL,
    CAMERA_ONLY,
    GALLERY_ONLY
}
