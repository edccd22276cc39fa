/*
 * Groups vouchers that share one expiry date and checks expiry on the group's own date strings. It
 * also runs all-or-nothing checks across its ModelVoucher list. Each date check formats the
 * strings through DateUtils and treats the empty-date format string as meaning no limit.
 */
package com.bellavio.aeon.customer.ui.voucher.model;

import android.content.Context;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.utils.data.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModelGroupVoucher {
    public String date;
    public String current_date;
    public long totalPrice;
    public List<ModelVoucher> vouchers = new ArrayList<>();

    public boolean isGroup = false;

    /**
     * Counts the expired members and compares that count with the list size, so an empty list
     * returns true.
     */
    public boolean isAllExpired(Context context) {
        int count = 0;
        for (ModelVoucher v:vouchers) {
            if (v.isExpired(context))
                count++;
        }
        return count == vouchers.size();
    }

    public boolean isNoLimit(Context context) {
        return DateUtils.formatDate(context, date).equals(context.getResources().getString(R.string.date_format_empty));
    }

    public boolean isExpired(Context context) {
        String dateStr = DateUtils.formatDate(context, date);
        String currentStr = DateUtils.formatDate(context, current_date);
        // A group with no expiry date never counts as expired.
        if (dateStr.equals(context.getResources().getString(R.string.date_format_empty))) return false;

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
        // True when the compareDate result is -28 or higher: -28 gives -29 > -30, while -29 gives
        // exactly -30 and fails.
        return (DateUtils.compareDate(expireDate, currentDate) - 1 > -30);
    }

    /**
     * Like isAllExpired, this is true only if every voucher lacks a barcode, and it is true for an
     * empty list.
     */
    public boolean isInProgress() {
        int count = 0;
        for (ModelVoucher v:vouchers) {
            if (v.isInProgress())
                count++;
        }
        return count == vouchers.size();
    }
}
