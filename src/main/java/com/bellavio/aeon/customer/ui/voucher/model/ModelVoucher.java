/*
 * Describes one voucher. At construction its price and title are looked up by type in a price
 * table. Its expiry, no-limit and in-progress states come from the date strings and the barcode.
 * The date methods need a Context to format dates through DateUtils and to read the empty-date
 * marker string.
 */
package com.bellavio.aeon.customer.ui.voucher.model;

import android.content.Context;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseModel;
import com.bellavio.aeon.customer.utils.data.DateUtils;

import java.util.Date;
import java.util.List;

public class ModelVoucher extends BaseModel {
    public long price;
    public String barcode;
    public String date;
    public String type;
    public String current_date;
    public int status;
    public String title = "0";
    public String categoryCode;
    public boolean isChecked = false;
    public boolean isScan = false;

    public ModelVoucher() {
    }

    public ModelVoucher(List<PriceVoucherResponse> priceVouchers, String date, String barcode, String type, int status, String categoryCode, String current_date) {
        this.barcode = barcode;
        this.date = date;
        this.type = type;
        this.status = status;
        this.categoryCode = categoryCode;
        this.current_date = current_date;
        setValueByType(priceVouchers);
    }

    /**
     * Takes the first entry whose type matches. With no match or a null table, price stays 0 and
     * title stays "0".
     */
    private void setValueByType(List<PriceVoucherResponse> priceVouchers) {
        if (priceVouchers == null) return;
        for (PriceVoucherResponse p : priceVouchers) {
            if (p.type.equals(type)) {
                price = p.score;
                title = p.title;
                break;
            }
        }
    }

    /**
     * Scales price by 100, so a price of 5 yields 500.
     */
    public long getValue() {
        return price * 100;
    }

    /**
     * Drops the last barcode character and parses the rest, so "1234567" gives 123456. The barcode
     * needs at least two characters, and all but the last must be digits.
     */
    public long barCodeNumber() {
        return Long.parseLong(barcode.substring(0, barcode.length() - 1));
    }


    public boolean isExpired(Context context) {
        String dateStr = DateUtils.formatDate(context, date);
        String currentStr = DateUtils.formatDate(context, current_date);
        // If either date is missing the voucher is not expired; only a positive compareDate result
        // counts as expired.
        if (dateStr.equals(context.getResources().getString(R.string.date_format_empty))) return false;
        if (currentStr.equals(context.getResources().getString(R.string.date_format_empty))) return false;

        Date expireDate = DateUtils.stringToDate(context, dateStr);
        Date currentDate = DateUtils.stringToDate(context, currentStr);

        return (DateUtils.compareDate(expireDate, currentDate) > 0);
    }

    public boolean isHasLeftThan30Days(Context context) {
        String dateStr = DateUtils.formatDate(context, date);
        String currentStr = DateUtils.formatDate(context, current_date);
        if (dateStr.equals(context.getResources().getString(R.string.date_format_empty))) return false;

        Date expireDate = DateUtils.stringToDate(context, dateStr);
        Date currentDate = DateUtils.stringToDate(context, currentStr);
        // Uses the same threshold as the group check: compareDate results of -28 or more return
        // true.
        return (DateUtils.compareDate(expireDate, currentDate) - 1 > -30);
    }

    public boolean isNoLimit(Context context) {
        return DateUtils.formatDate(context, date).equals(context.getResources().getString(R.string.date_format_empty));
    }

    public boolean isInProgress() {
        // A voucher without a barcode counts as still in progress.
        return barcode == null || barcode.equals("");
    }
}
