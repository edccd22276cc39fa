/*
 * Wraps a list of customer orders in a public field, null after the no-argument constructor.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GetOrderByCustomerResponse;

import java.util.List;

public class ListOderCache {
	
	public List<GetOrderByCustomerResponse.Order> list;
	
	public ListOderCache(List<GetOrderByCustomerResponse.Order> list) {
		this.list = list;
	}
	
	public ListOderCache() {
	}
}
