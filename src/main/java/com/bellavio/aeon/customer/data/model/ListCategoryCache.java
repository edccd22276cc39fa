/*
 * Wraps a list of category responses in a public field, which stays null after the no-argument
 * constructor.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;

import java.util.List;

public class ListCategoryCache {
	public ListCategoryCache() {
	}
	
	public List<CategoryResponse> listCategory;
	
	public ListCategoryCache(List<CategoryResponse> listCategory) {
		this.listCategory = listCategory;
	}
}
