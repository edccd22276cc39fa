/*
 * Caches notifications together with a paging cursor, and tells whether a new list differs from
 * them.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse;

import java.util.List;

public class ListNewsCache {
	
	public String cursor;
	public List<NotificationsResponse.Notification> list;
	
	public ListNewsCache() {
	}
	
	public ListNewsCache(List<NotificationsResponse.Notification> list, String cursor) {
		this.cursor = cursor;
		this.list = list;
	}
	
	/**
	 * Compares ids at the same positions. A null, empty or longer new list counts as changed, as
	 * does an empty cache; a matching prefix counts as unchanged.
	 */
	public boolean isDataChanged(List<NotificationsResponse.Notification> listNews) {
		if (listNews == null) {
			return true;
		}
		if (listNews.size() == 0) {
			return true;
		}
		if (list == null) {
			return true;
		}
		if (list.size() == 0) {
			return true;
		}
		if (listNews.size() > list.size()) {
			return true;
		}
		
		for (int i = 0; i < listNews.size(); i++) {
			if (listNews.get(i).id != list.get(i).id) {
				return true;
			}
		}
		
		return false;
	}
}
