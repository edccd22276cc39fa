/*
 * Wraps a list of event responses; its only constructor stores the given list reference.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;

import java.util.List;

public class ListEventsCache {
	
	public List<EventResponse> events;
	
	public ListEventsCache(List<EventResponse> events) {
		this.events = events;
	}
}
