/*
 * Pairs a list of promotions with a saved time; the constructor stores its savedDate argument in
 * savedTime.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.PromotionResponse;

import java.util.List;

public class ListPromotionCache {
	
	public List<PromotionResponse> listPromotion;
	public long savedTime;
	
	public ListPromotionCache() {
	}
	
	public ListPromotionCache(List<PromotionResponse> listPromotion, long savedDate) {
		this.listPromotion = listPromotion;
		this.savedTime = savedDate;
	}
}
