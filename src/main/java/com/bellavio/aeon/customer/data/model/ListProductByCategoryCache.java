/*
 * Wraps a list of product responses in a public field, null after the no-argument constructor.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;

import java.util.List;

public class ListProductByCategoryCache {
	
	public List<ProductResponse> products;
	
	public ListProductByCategoryCache(List<ProductResponse> products) {
		this.products = products;
	}
	
	public ListProductByCategoryCache() {
	}
}
