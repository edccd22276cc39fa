/*
 * Wraps a voucher list with null-tolerant size and lookup, a running total of voucher values, and
 * tracking of which vouchers have been scanned.
 */
package com.bellavio.aeon.customer.ui.voucher.model;

import com.bellavio.aeon.customer.ui.xbase.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ModelListVoucher extends BaseModel {
    public List<ModelVoucher> vouchers;

    /**
     * Iterates vouchers directly, so the list must be non-null here.
     */
    public List<ModelVoucher> getScanItems() {
        List<ModelVoucher> scanItems = new ArrayList<>();
        for (ModelVoucher v : vouchers) {
            if (v.isScan)
                scanItems.add(v);
        }

        return scanItems;
    }

    public int size() {
        if (vouchers == null) return 0;
        return vouchers.size();
    }

    public ModelVoucher get(int i) {
        if (vouchers == null) return null;
        return vouchers.get(i);
    }

    /**
     * Sums getValue over indexes 0 through pos inclusive, so pos must be below size. Prices 5 and
     * 3 give getValue(1) = 500 + 300 = 800.
     */
    public long getValue(int pos) {
        long count = 0;
        if (pos < 0) return 0;
        if (vouchers == null) return 0;

        for (int i=0;i<=pos;i++) {
            count += vouchers.get(i).getValue();
        }
        return count;
    }

    /**
     * Positions at or past the end are ignored.
     */
    public void scanDone(int scanPos) {
        if (vouchers != null && vouchers.size() > scanPos) {
            vouchers.get(scanPos).isScan = true;
        }
    }
}
