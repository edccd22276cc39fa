/*
 * Public longitude and latitude doubles; the constructor takes longitude first, and the empty one
 * leaves both 0.0.
 */
package com.bellavio.aeon.customer.data.model;

public class SaveLocation {
    public SaveLocation() {
    }

    public SaveLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double longitude;
    public double latitude;
}
