/*
 * Pairs a parsed Floor with the ground overlay built from its image, as collected and sorted by
 * getGroundOverlayFloor.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.map;

import com.google.android.gms.maps.model.GroundOverlayOptions;

public class FloorEntry {
	public Floor floor;
	public GroundOverlayOptions groundOverlayOptions;

	public FloorEntry( Floor floor, GroundOverlayOptions groundOverlayOptions ) {
		this.floor = floor;
		this.groundOverlayOptions = groundOverlayOptions;
	}
}
