/*
 * Caches voucher history entries with a paging cursor, and checks whether a new list differs from
 * them.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.voucher.HistoryVoucherResponse;

import java.util.List;

public class ListVoucherHistoryCache {
	
	public String cursor;
	public List<HistoryVoucherResponse.Voucher> list;
	
	public ListVoucherHistoryCache() {
	}
	
	public ListVoucherHistoryCache(List<HistoryVoucherResponse.Voucher> list, String cursor) {
		this.cursor = cursor;
		this.list = list;
	}
	
	/**
	 * Compares ids position by position. Null or empty input counts as changed, as do an empty
	 * cache and a longer new list. A new list whose ids all match the start of the cache counts as
	 * unchanged.
	 */
	public boolean isDataChanged(List<HistoryVoucherResponse.Voucher> listVouchers) {
		if (listVouchers == null) {
			return true;
		}
		if (listVouchers.size() == 0) {
			return true;
		}
		if (list == null) {
			return true;
		}
		if (list.size() == 0) {
			return true;
		}
		if (listVouchers.size() > list.size()) {
			return true;
		}
		
		for (int i = 0; i < listVouchers.size(); i++) {
			if (listVouchers.get(i).id != list.get(i).id) {
				return true;
			}
		}
		
		return false;
	}
}
