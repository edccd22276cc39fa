/*
 * Pairs a location model with the marker options built from its downloaded icon; these entries are
 * produced by getMarkerListOfFloor and filtered by floor uuid.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.map;

import com.google.android.gms.maps.model.MarkerOptions;

public class LocationMarkerEntry {
	public LocationMarkerModel model;
	public MarkerOptions options;

	public LocationMarkerEntry(LocationMarkerModel model, MarkerOptions options) {
		this.model = model;
		this.options = options;
	}
}
