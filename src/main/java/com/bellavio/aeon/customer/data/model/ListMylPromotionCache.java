/*
 * Caches one page of promotions with its next page number and checks new responses against the
 * cached page.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;

public class ListMylPromotionCache {
	
	public Integer nextPage;
	public NewPromotionsResponse list;
	
	public ListMylPromotionCache(){}
	
	public ListMylPromotionCache(NewPromotionsResponse list, Integer nextPage) {
		this.list = list;
		this.nextPage = nextPage;
	}
	
	/**
	 * Compares ids position by position. A null or empty response counts as changed, as do an
	 * empty cache and a longer new list. A shorter list with matching leading ids counts as
	 * unchanged.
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
	 * Nested scan comparing toString output case-insensitively; one matching pair anywhere is
	 * enough, and a null on either side yields false.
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
