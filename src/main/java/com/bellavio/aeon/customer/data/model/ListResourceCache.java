/*
 * Wraps a list of resource responses; the constructor's listResources argument is stored in
 * resources.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.resource.ResourceResponse;

import java.util.List;

public class ListResourceCache {
	
	public List<ResourceResponse> resources;
	
	public ListResourceCache(List<ResourceResponse> listResources) {
		this.resources = listResources;
	}
	
	public ListResourceCache() {
	}
}
