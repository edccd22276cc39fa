/*
 * Caches one page of promotions with the next page number and compares a new response against it.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;

public class ListAllPromotionCache {
	
	public Integer nextPage;
	public NewPromotionsResponse list;
	
	public ListAllPromotionCache(){}
	
	public ListAllPromotionCache(NewPromotionsResponse list, Integer nextPage) {
		this.list = list;
		this.nextPage = nextPage;
	}
	
	/**
	 * Reports a change when either side is null or empty, when the new list is longer, or when any
	 * id differs at the same position. A new list that is a same-order prefix of the cached one
	 * counts as unchanged.
	 */
	public boolean isDataChanged(NewPromotionsResponse listPromotion) {
		if (listPromotion == null) {
			return true;
		}
		
		if (listPromotion.getData().size() == 0) {
			return true;
		}
		if (list == null) {
			return true;
		}
		if (list.getData().size() == 0) {
			return true;
		}
		if (listPromotion.getData().size() > list.getData().size()) {
			return true;
		}
		
		for (int i = 0; i < listPromotion.getData().size(); i++) {
			if (listPromotion.getData().get(i).getId() != list.getData().get(i).getId()) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * True if any cached item's toString equals any new item's toString, ignoring case; false when
	 * either response is null.
	 */
	public boolean checkHasData(NewPromotionsResponse listPromotion) {
		if (list != null && listPromotion != null) {
			for (NewPromotion item1 : list.getData()) {
				for (NewPromotion item2 : listPromotion.getData()) {
					if (item1.toString().equalsIgnoreCase(item2.toString())) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
}
