/*
 * Pairs a list of home promotions with the time they were saved; the constructor stores its
 * savedDate argument in savedTime.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.PromotionResponse;

import java.util.List;

public class ListHomePromotionCache {
	
	public List<PromotionResponse> listPromotion;
	public long savedTime;
	
	public ListHomePromotionCache() {
	}
	
	public ListHomePromotionCache(List<PromotionResponse> listPromotion,
	                              long savedDate) {
		this.listPromotion = listPromotion;
		this.savedTime = savedDate;
	}
}
