/*
 * Pairs a banner response with the time it was saved; the no-argument constructor leaves banners
 * null and savedTime zero.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.banner.NewBannersResponse;

public class HomeBannersCache {
	public NewBannersResponse banners;
	public long savedTime;
	
	public HomeBannersCache() {
	}
	
	public HomeBannersCache(NewBannersResponse banners, long savedDate) {
		this.banners = banners;
		this.savedTime = savedDate;
	}
}
