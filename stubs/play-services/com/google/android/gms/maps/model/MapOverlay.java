/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps.model), not linked here
 * because the served play-services-maps AAR needs androidx.core 1.7+. The map draws nothing of
 * its own; it keeps what the code puts on it so that code and tests can read it back.
 * What a marker and a line share: an id, a tag, and remove(), which takes the overlay off the
 * map it was added to (once).
 */
package com.google.android.gms.maps.model;

abstract class MapOverlay {
    private final String id;
    private final Marker.Owner owner;
    private Object tag;
    private boolean removed;

    MapOverlay(String id, Marker.Owner owner) {
        this.id = id;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.onRemove(this);
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
