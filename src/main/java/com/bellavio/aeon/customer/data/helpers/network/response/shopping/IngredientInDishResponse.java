/*
 * Gson model of one ingredient in a dish: the product, its quantity and a unit value. Its helpers
 * format the quantity for display and scale it by a selected multiplier into display text or a
 * money amount.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class IngredientInDishResponse extends BaseResponse {

    @SerializedName("product")
    @Expose
    private ProductResponse product;

    @SerializedName("qty")
    @Expose
    private Double qty;
    @SerializedName("unit_value")
    @Expose
    private String unitValue;

    public ProductResponse getProduct() {
        return product;
    }

    public void setProduct(ProductResponse product) {
        this.product = product;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }


    /**
     * Prints qty without a decimal part when it is whole: 2.0 with unit 'kg' gives '2 kg' and 2.5
     * gives '2.5 kg'. The unit is dropped when product or its unit name is null, and a null qty
     * gives the empty string.
     */
    public String getQtyUnit() {
        if (isQtyInt()) {
            if (qty != null && product != null && product.getUnitName() != null) {
                return qty.intValue() + " " + product.getUnitName();
            }

            if (qty != null) {
                return qty.intValue() + "";
            }

        } else {
            if (qty != null && product != null && product.getUnitName() != null) {
                return qty + " " + product.getUnitName();
            }

            if (qty != null) {
                return qty + "";
            }

        }

        return "";
    }

    /**
     * Multiplies the parsed selected_value by qty, using 1.0 when it does not parse. With unit u,
     * '3' and 0.5 give '1.5 u', while '2' and 0.5 give '1 u'. The product is narrowed to float
     * before the whole-number test.
     */
    public String getTotalValue(String selected_value, double qty, String unit_name) {

        Double product_qty_select = 1.0;
        try {
            product_qty_select = Double.valueOf(selected_value);
        } catch (Exception e) {

        }
        float value = (float) (product_qty_select * qty);

        if ((value % 1) == 0) {
            return (int) value + " " + unit_name;
        } else {
            return value + " " + unit_name;
        }
    }

    /**
     * Rounds selected_value × qty × price up to a whole amount: '3', 0.5 and 1001 give 1501.5,
     * returned as 1502. A null or unparsable selected_value returns price unchanged.
     */
    public long getTotalMoneyWithTotalValue(String selected_value, double qty, long price) {
        Double product_qty_select = 1.0;

        try {
            Double total = Double.valueOf(selected_value) * qty * price;
            if (total == total.longValue()) {
                return total.longValue();
            } else {
                // round any fractional amount up
                return total.longValue() + 1;
            }
        } catch (Exception e) {
            return price;
        }

    }

    /**
     * True for whole values such as 3.0, and false for 2.5 or a null qty.
     */
    private boolean isQtyInt() {
        return qty != null && qty.intValue() == qty;
    }
}
