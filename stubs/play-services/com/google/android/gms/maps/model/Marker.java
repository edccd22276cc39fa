/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps.model), not linked here
 * because the served play-services-maps AAR needs androidx.core 1.7+. The map draws nothing of
 * its own; it keeps what the code puts on it so that code and tests can read it back.
 * A marker on a map, made by GoogleMap.addMarker from a copy of its options.
 */
package com.google.android.gms.maps.model;

public final class Marker extends MapOverlay {
    /** Told when a marker leaves its map. Stand-in wiring between Marker and GoogleMap. */
    public interface Owner {
        void onRemove(Object overlay);
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private String title;
    private float rotation;
    private boolean flat;
    private boolean visible;

    public Marker(String id, MarkerOptions options, Owner owner) {
        super(id, owner);
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Marker options must have a position");
        }
        position = options.getPosition();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        title = options.getTitle();
        rotation = options.getRotation();
        flat = options.isFlat();
        visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        position = latLng;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public String getTitle() {
        return title;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return "Marker{" + getId() + ", " + position + ", title=" + title + "}";
    }
}
