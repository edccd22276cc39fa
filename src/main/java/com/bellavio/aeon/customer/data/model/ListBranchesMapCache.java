/*
 * Holds a list of map branches in a public field; the no-argument constructor leaves it null.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public class ListBranchesMapCache {

	public ListBranchesMapCache() {
	}

	public List<Branch> listBranches;

	public ListBranchesMapCache(List<Branch> listBranches) {
		this.listBranches = listBranches;
	}
}
