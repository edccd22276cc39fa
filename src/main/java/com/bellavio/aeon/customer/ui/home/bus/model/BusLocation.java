/*
 * Holds one stop's code and display name, both fixed at construction, and a selected flag that is
 * the only mutable state, so a list can flip the flag in place without rebuilding the object.
 */
package com.bellavio.aeon.customer.ui.home.bus.model;

/**
 * One stop of a bus line in the notification screen's drop-down, with its selected flag.
 */
public class BusLocation {
    private String busLocationCode;
    private String busLocationName;
    /**
     * Starts from the constructor argument and changes only through setSelected.
     */
    private boolean isSelected;

    public BusLocation(String busLocationCode, String busLocationName, boolean isSelected) {
        this.busLocationCode = busLocationCode;
        this.busLocationName = busLocationName;
        this.isSelected = isSelected;
    }

    public String getBusLocationCode() {
        return busLocationCode;
    }

    public String getBusLocationName() {
        return busLocationName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
