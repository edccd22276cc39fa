/*
 * Filters voucher lists into new lists in their original order. A null input gives an empty list,
 * and the input list itself is never changed.
 */
package com.bellavio.aeon.customer.ui.voucher;

import android.content.Context;

import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;

import java.util.ArrayList;
import java.util.List;

public class VoucherHelper {

    public static List<ModelVoucher> getNotExpiredAndNotInProgressList(Context context, List<ModelVoucher> list) {
        List<ModelVoucher> listNew = new ArrayList<>();
        if (list != null) {
            for (ModelVoucher item : list) {
                // An item is kept only if it is neither expired (checked against the given
                // context) nor in progress.
                if (!item.isExpired(context) && !item.isInProgress()) {
                    listNew.add(item);
                }
            }
        }
        return listNew;
    }

    public static List<ModelVoucher> getNotExpiredList(Context context, List<ModelVoucher> list) {
        List<ModelVoucher> listNew = new ArrayList<>();
        if (list != null) {
            for (ModelVoucher item : list) {
                if (!item.isExpired(context)) {
                    listNew.add(item);
                }
            }
        }
        return listNew;
    }
}
