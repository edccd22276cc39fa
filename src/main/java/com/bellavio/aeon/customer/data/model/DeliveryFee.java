/*
 * Works out which delivery case applies to an order from the store-to-delivery distance, the
 * order's money total and a list of fee tiers, and reports it through DeliveryFeeCallback.
 * updateAddress and setDeliveryFeeResponse start a distance lookup through
 * DeliveryUtils.getDistance, which runs only when both addresses, at least one tier and a
 * non-negative money total are set. setCurrentMoney reuses a known distance or starts the lookup.
 * A successful distance feeds calculatorTypeDistance, which fills the free and charged split and
 * needMoney that getProgress and the getters read. Fee totals passed to setDeliveryAfterCalculator
 * are only stored and never recalculated here.
 */
package com.bellavio.aeon.customer.data.model;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryFeeResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.utils.functions.DeliveryUtils;

import java.util.List;

public class DeliveryFee {
	/**
	 * Delivery type codes passed as typeDelivery to changeTypeDelivery.
	 */
	public static final int NOT_SUPPORT = 0;
	public static final int FREE_SHIP = 1;
	public static final int NEED_MORE_MONEY = 2;
	public static final int KILOMET_EXCEED = 3;
	public static final int NEED_MONEY_AND_KILOMET_EXCEED = 4;
	/**
	 * Static, so every instance's calculation overwrites it from the tier returned by
	 * getMaxDeliveryFrom; 20 holds only until the first calculation.
	 */
	private static int MAXIMUM_DELIVERY_FOOD_KILOMETER = 20;
	public static final int NULL_DELIVERY_ADDRESS = -1;
	private DeliveryFeeCallback callback;

	private String storeAddress;
	private String deliveryAddress;
	private boolean isDeliveryFee = false;
	/**
	 * -1 means no distance is known; checkDeliveryType treats any value not above zero as unknown.
	 */
	private long totalKilometer = -1;
	/**
	 * -1 until setCurrentMoney is called, which keeps isTrueAddress false and blocks distance
	 * lookups.
	 */
	private long currentMoney = -1;
	/**
	 * Total of the next tier, set by calculatorTypeDistance and used as the divisor in
	 * getProgress.
	 */
	private long needMoney = 0;
	private List<DeliveryFeeResponse> deliveryFeeResponse;
	private List<ProductResponse> listProduct;

	private long mDistanceFree = 0;
	private long mDistanceCharge = 0;
	private long totalDeliveryFee = 0;
	private long discountDeliveryFee = 0;

	public DeliveryFee(DeliveryFeeCallback callback) {
		this.callback = callback;
	}

	public void updateAddress(String storeAddress, String deliveryAddress) {
		this.storeAddress = storeAddress;
		this.deliveryAddress = deliveryAddress;
		calculatorTotalMetter();
	}

	public long getTotalKilometer() {
		return totalKilometer;
	}

	public List<DeliveryFeeResponse> getDeliveryFeeResponse() {
		return deliveryFeeResponse;
	}

	public void setDeliveryFeeResponse(List<DeliveryFeeResponse> deliveryFeeResponse) {
		this.deliveryFeeResponse = deliveryFeeResponse;
		calculatorTotalMetter();
	}

	public void setCurrentMoney(long currentMoney, List<ProductResponse> listProduct) {
		this.currentMoney = currentMoney;
		this.listProduct = listProduct;
		checkDeliveryType();
	}

	public boolean isDeliveryFee() {
		return isDeliveryFee;
	}

	/**
	 * Guard for the distance lookup: both addresses non-empty, at least one tier, and a money
	 * total already set.
	 */
	private boolean isTrueAddress() {
		return storeAddress != null && !storeAddress.equals("") && deliveryAddress != null &&
			!deliveryAddress.equals("") && deliveryFeeResponse != null &&
			!deliveryFeeResponse.isEmpty() && currentMoney >= 0;
	}

	/**
	 * Does nothing when the guard fails, so no callback fires. On error the distance goes back to
	 * -1, and a nonzero error code is reported as a permission error.
	 */
	public void calculatorTotalMetter() {
		if (isTrueAddress()) {
			DeliveryUtils.getDistance(storeAddress, deliveryAddress,
				new DeliveryUtils.CheckDistanceCallback() {
					@Override
					public void onError(int errorCode) {
						totalKilometer = -1;
						isDeliveryFee = false;
						if (callback != null) {
							callback.calculatorDistanceError(errorCode != 0);
						}
					}

					@Override
					public void onSuccess(long meter) {
						// Stored after DeliveryUtils.roundingDistance, so every later check uses
						// this converted value.
						totalKilometer = DeliveryUtils.roundingDistance(meter);
						calculatorTypeDistance(totalKilometer);
					}
				});
		}
	}

	/**
	 * A zero distance also counts as unknown, so it leads to a new lookup instead of a
	 * reclassification.
	 */
	public void checkDeliveryType() {
		if (totalKilometer > 0) {
			calculatorTypeDistance(totalKilometer);
		}
		else {
			calculatorTotalMetter();
		}
	}

	/**
	 * Picks the tier matched by the money total (possibly null) and the next tier for this
	 * distance, splits km into free and charged parts, then reports one case; without a callback
	 * only the fields change. Example: with a matched tier whose free distance is 5, km 8 gives
	 * free 5 and charged 3, and km 3 gives free 3 and charged 0.
	 */
	private void calculatorTypeDistance(long km) {
		isDeliveryFee = true;
		DeliveryFeeResponse currentResponse =
			DeliveryUtils.getCurrentDeliveryFromTotalPrice(currentMoney, deliveryFeeResponse);
		DeliveryFeeResponse nextDelivery =
			DeliveryUtils.getNextDeliveryFromKM(km, deliveryFeeResponse);
		DeliveryFeeResponse maxDelivery = DeliveryUtils.getMaxDeliveryFrom(deliveryFeeResponse);
		// Overwrites the shared static limit, so getMaximumDeliveryFoodKilometer reflects the
		// latest calculation of any instance.
		MAXIMUM_DELIVERY_FOOD_KILOMETER = maxDelivery.getDistanceSupportFood();
		if (currentResponse != null) {
			mDistanceFree =
				km < currentResponse.getFreeDistance() ? km : currentResponse.getFreeDistance();
			mDistanceCharge =
				km >= currentResponse.getFreeDistance() ? km - currentResponse.getFreeDistance() :
					0;
		}
		else {
			// When no tier matches the money total, the whole distance is charged.
			mDistanceCharge = km;
			mDistanceFree = 0;
		}
		needMoney = nextDelivery.getTotal();
		// Food at or beyond the food limit takes priority over every other case and reports
		// NOT_SUPPORT, with a zero discount when no tier matched.
		if (km >= MAXIMUM_DELIVERY_FOOD_KILOMETER && DeliveryUtils.isExistFood(listProduct)) {
			if (currentResponse != null && callback != null) {
				callback.changeTypeDelivery(NOT_SUPPORT,
					DeliveryUtils.calculatingMoneyFromKilometer(km, maxDelivery.getPrice()),
					DeliveryUtils.calculatingMoneyFromKilometer(currentResponse.getFreeDistance(),
						currentResponse.getPrice()),
					maxDelivery.getTotal() - currentMoney, maxDelivery.getFreeDistance());
			}
			else if (callback != null) {
				callback.changeTypeDelivery(NOT_SUPPORT,
					DeliveryUtils.calculatingMoneyFromKilometer(km, maxDelivery.getPrice()),
					0,
					maxDelivery.getTotal() - currentMoney, maxDelivery.getFreeDistance());
			}
		}
		else if (currentResponse != null) {
			// Within the matched tier's free distance the order gets FREE_SHIP, with the same
			// amount passed as both price and discount and nothing left to pay.
			if (km <= currentResponse.getFreeDistance()) {
				if (callback != null) {
					callback.changeTypeDelivery(FREE_SHIP,
						DeliveryUtils.calculatingMoneyFromKilometer(km,
							currentResponse.getPrice()),
						DeliveryUtils.calculatingMoneyFromKilometer(km, currentResponse.getPrice()),
						0, maxDelivery.getFreeDistance());
				}
			}
			else if (km > maxDelivery.getFreeDistance() && currentMoney >= maxDelivery.getTotal()) {
				if (callback != null) {
					callback.changeTypeDelivery(KILOMET_EXCEED,
						DeliveryUtils.calculatingMoneyFromKilometer(km, maxDelivery.getPrice()),
						DeliveryUtils.calculatingMoneyFromKilometer(currentResponse.getFreeDistance(),
							currentResponse.getPrice()), 0, maxDelivery.getFreeDistance());
				}
			}
			else if (km > maxDelivery.getFreeDistance() && currentMoney < maxDelivery.getTotal()) {
				if (callback != null) {
					callback.changeTypeDelivery(NEED_MONEY_AND_KILOMET_EXCEED,
						DeliveryUtils.calculatingMoneyFromKilometer(km, maxDelivery.getPrice()),
						DeliveryUtils.calculatingMoneyFromKilometer(currentResponse.getFreeDistance(),
							currentResponse.getPrice()),
						maxDelivery.getTotal() - currentMoney, maxDelivery.getFreeDistance());
				}
			}
			else {
				if (callback != null) {
					callback.changeTypeDelivery(NEED_MORE_MONEY,
						DeliveryUtils.calculatingMoneyFromKilometer(km, nextDelivery.getPrice()),
						DeliveryUtils.calculatingMoneyFromKilometer(currentResponse.getFreeDistance(),
							currentResponse.getPrice()),
						nextDelivery.getTotal() - currentMoney, nextDelivery.getFreeDistance());
				}
			}
		}
		else {
			// With no matched tier, only the max tier's free distance decides the case, and the
			// discount is always zero.
			if (km > maxDelivery.getFreeDistance()) {
				if (callback != null) {
					callback.changeTypeDelivery(NEED_MONEY_AND_KILOMET_EXCEED,
						DeliveryUtils.calculatingMoneyFromKilometer(km, maxDelivery.getPrice()), 0,
						maxDelivery.getTotal() - currentMoney, maxDelivery.getFreeDistance());
				}
			}
			else {
				if (callback != null) {
					callback.changeTypeDelivery(NEED_MORE_MONEY,
						DeliveryUtils.calculatingMoneyFromKilometer(km, nextDelivery.getPrice()),
						0,
						nextDelivery.getTotal() - currentMoney, nextDelivery.getFreeDistance());
				}
			}
		}
	}

	/**
	 * Returns the percentage of needMoney reached, capped at 100, or 0 when needMoney is not
	 * positive. For needMoney of 100 or more it divides by needMoney/100 instead of multiplying by
	 * 100. Example: currentMoney 30000 and needMoney 120000 give 30000/1200 = 25.
	 */
	public long getProgress() {
		if (needMoney <= 0) {
			return 0;
		}
		long process = needMoney < 100 ? (currentMoney * 100 / needMoney) :
			(currentMoney / (needMoney / 100));
		return process < 100 ? process : 100;
	}

	public long getmDistanceFree() {
		return mDistanceFree;
	}

	public long getmDistanceCharge() {
		return mDistanceCharge;
	}

	/**
	 * Stores totals computed elsewhere; getCurrentDeliveryFee returns their difference, e.g. 30000
	 * total and 10000 discount give 20000.
	 */
	public void setDeliveryAfterCalculator(long totalDeliveryFee, long discountDeliveryFee) {
		this.totalDeliveryFee = totalDeliveryFee;
		this.discountDeliveryFee = discountDeliveryFee;
	}

	public long getTotalDeliveryFee() {
		return totalDeliveryFee;
	}

	public long getDiscountDeliveryFee() {
		return discountDeliveryFee;
	}

	public long getCurrentDeliveryFee() {
		return totalDeliveryFee - discountDeliveryFee;
	}

	public int getMaximumDeliveryFoodKilometer() {
		return MAXIMUM_DELIVERY_FOOD_KILOMETER;
	}

	/**
	 * needMoney is 0 for FREE_SHIP and KILOMET_EXCEED; in the other cases it is a tier total minus
	 * currentMoney and is not clamped, so it can be negative.
	 */
	public interface DeliveryFeeCallback {
		void changeTypeDelivery(int typeDelivery, long orderPrice, long discountDeliveryFee,
		                        long needMoney, int kilometerFree);

		void calculatorDistanceError(boolean isPermissionError);

	}

}
