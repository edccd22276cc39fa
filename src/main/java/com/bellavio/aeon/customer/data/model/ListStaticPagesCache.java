/*
 * Wraps a list of static page responses in a public field, null after the no-argument constructor.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;

import java.util.List;

public class ListStaticPagesCache {
	
	public List<StaticPageResponse> staticPages;
	
	public ListStaticPagesCache(List<StaticPageResponse> staticPages) {
		this.staticPages = staticPages;
	}
	
	public ListStaticPagesCache() {
		
	}
}
