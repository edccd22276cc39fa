/*
 * A floor of a branch as parsed by Gson from the keys in each @SerializedName, plus one extra slot
 * for a ground overlay. The two corner pairs (southwestlat/southwestlng and
 * northeastlat/northeastlng) become the LatLngBounds that MapUtils uses to stretch the image at
 * urlImage over the map. The order value sorts floors and is copied onto each of the floor's
 * locations. MapUtils keeps the overlays it builds in FloorEntry rather than in
 * groundOverlayOptions, so this field holds only what a caller sets through its setter.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.map;

import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class Floor extends BaseResponse {

	@SerializedName("tenants")
	private List<Tenant> tenants;

	/**
	 * Longitude of the southwest corner; paired with southwestlat to make the LatLng for the
	 * lower-left of the floor image.
	 */
	@SerializedName("southwestlng")
	private double southwestlng;

	/**
	 * Latitude of the northeast corner; paired with northeastlng for the upper-right of the floor
	 * image.
	 */
	@SerializedName("northeastlat")
	private double northeastlat;

	@SerializedName("uuid")
	private String uuid;

	@SerializedName("store_uuid")
	private String storeUuid;

	@SerializedName("southwestlat")
	private double southwestlat;

	/**
	 * Passed unchanged as the Glide load path in getGroundOverlayFloor.
	 */
	@SerializedName("url_image")
	private String urlImage;

	@SerializedName("northeastlng")
	private double northeastlng;

	@SerializedName("name")
	private String name;

	/**
	 * getLocationsOfFloor iterates this list directly, so it must be non-null for every floor
	 * passed there.
	 */
	@SerializedName("locations")
	private List<LocationMarkerModel> locations;

	@SerializedName("id")
	private int id;

	@SerializedName("status")
	private int status;

	/**
	 * Compared as an Integer, ascending, to sort FloorEntry results; for example, orders 2, 0, 1
	 * end up as 0, 1, 2. It is also stamped onto each location as floorOrder.
	 */
	@SerializedName("order")
	private int order;

	private GroundOverlayOptions groundOverlayOptions;

	public List<Tenant> getTenants(){
		return tenants;
	}

	public void setTenants(List<Tenant> tenants){
		this.tenants = tenants;
	}

	public double getSouthwestlng(){
		return southwestlng;
	}

	public void setSouthwestlng(double southwestlng){
		this.southwestlng = southwestlng;
	}

	public double getNortheastlat(){
		return northeastlat;
	}

	public void setNortheastlat(double northeastlat){
		this.northeastlat = northeastlat;
	}

	public String getUuid(){
		return uuid;
	}

	public void setUuid(String uuid){
		this.uuid = uuid;
	}

	public String getStoreUuid(){
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid){
		this.storeUuid = storeUuid;
	}

	public double getSouthwestlat(){
		return southwestlat;
	}

	public void setSouthwestlat(double southwestlat){
		this.southwestlat = southwestlat;
	}

	public String getUrlImage(){
		return urlImage;
	}

	public void setUrlImage(String urlImage){
		this.urlImage = urlImage;
	}

	public double getNortheastlng(){
		return northeastlng;
	}

	public void setNortheastlng(double northeastlng){
		this.northeastlng = northeastlng;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public List<LocationMarkerModel> getLocations(){
		return locations;
	}

	public void setLocations(List<LocationMarkerModel> locations){
		this.locations = locations;
	}

	public int getId(){
		return id;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getStatus(){
		return status;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getOrder(){
		return order;
	}

	public void setOrder(int order){
		this.order = order;
	}

	public GroundOverlayOptions getGroundOverlayOptions() {
		return groundOverlayOptions;
	}

	public void setGroundOverlayOptions(GroundOverlayOptions groundOverlayOptions) {
		this.groundOverlayOptions = groundOverlayOptions;
	}

	/**
	 * Prints every field except groundOverlayOptions, one per line, with numbers quoted like
	 * strings.
	 */
	@Override
 	public String toString(){
		return 
			"Floor {\n" + 
			"tenants = '" + tenants + "'\n" + 
			",southwestlng = '" + southwestlng + "'\n" + 
			",northeastlat = '" + northeastlat + "'\n" + 
			",uuid = '" + uuid + "'\n" + 
			",store_uuid = '" + storeUuid + "'\n" + 
			",southwestlat = '" + southwestlat + "'\n" + 
			",url_image = '" + urlImage + "'\n" + 
			",northeastlng = '" + northeastlng + "'\n" + 
			",name = '" + name + "'\n" + 
			",locations = '" + locations + "'\n" + 
			",id = '" + id + "'\n" + 
			",status = '" + status + "'\n" + 
			",order = '" + order + "'\n" + 
			"}";
		}
}
