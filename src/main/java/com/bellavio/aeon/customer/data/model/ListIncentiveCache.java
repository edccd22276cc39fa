/*
 * Wraps a list of incentive responses in a public field, null after the no-argument constructor.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveResponse;

import java.util.List;

public class ListIncentiveCache {
	
	public ListIncentiveCache() {
	}
	
	public List<IncentiveResponse> incentives;
	
	public ListIncentiveCache(List<IncentiveResponse> incentives) {
		this.incentives = incentives;
	}
}
