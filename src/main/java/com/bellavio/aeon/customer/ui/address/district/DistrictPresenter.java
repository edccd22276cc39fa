/*
 * Supplies a province's districts to the view. It uses the list the Province already holds when
 * that list is non-empty, and otherwise loads the districts through the address use case. Lists
 * loaded through the use case are sorted before delivery. Their success and failure results are
 * dropped when the view is gone or stopped.
 */
package com.bellavio.aeon.customer.ui.address.district;

import android.content.Context;
import android.text.TextUtils;

import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddress;
import com.bellavio.aeon.customer.ui.address.model.BaseAddress;
import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.StringUtil;

import java.util.Collections;
import java.util.List;

public class DistrictPresenter extends BaseAppPresenter<DistrictContract.View, UseCaseAddress> implements DistrictContract.Presenter<DistrictContract.View> {

    @Override
    public void getDistrictList(Context context, String provinceCode, String provinceName, String chosenDistrict, Province province) {
        // The held list is delivered at once, without the sort applied below. Both province and
        // its district list must be non-null.
        if (!province.getDistrict().isEmpty()) {
            getView().onGetListDistrictSuccess(province.getDistrict());
        } else {
            getUseCase().getDistrict(context, provinceCode, provinceName, chosenDistrict, new AddressUtils.GetAddressCallback() {
                @Override
                public <T extends BaseAddress> void onSuccess(List<T> listDistrict) {
                    if (getView() == null || isViewStop()) {
                        return;
                    }

                    // Numeric names sort by value, the rest alphabetically without accents
                    Collections.sort(listDistrict, (c1, c2) -> {
                        try {
                            BaseAddress a1 = c1;
                            BaseAddress a2 = c2;
                            // Both names must be all digits to compare as numbers; otherwise they
                            // compare as accent-free text, ignoring case. Example: "2" and "10"
                            // compare as 2 < 10, so "2" comes first, whereas as text "10" would
                            // sort before "2".
                            if (TextUtils.isDigitsOnly(a1.getName()) && TextUtils.isDigitsOnly(a2.getName())) {
                                int i1 = Integer.valueOf(a1.getName());
                                int i2 = Integer.valueOf(a2.getName());
                                if (i1 > i2) return 1;
                                return i1 < i2 ? -1 : 0;
                            } else {
                                return StringUtil.removeAccent(a1.getName()).compareToIgnoreCase(StringUtil.removeAccent(a2.getName()));
                            }
                        } catch (Exception e) {
                            return 0;
                        }
                    });

                    // The callback is generic in T, so the sorted list is cast back to districts
                    // for the view.
                    getView().onGetListDistrictSuccess((List<District>) listDistrict);
                }

                @Override
                public void onFail(int errorCode) {
                    // As in onSuccess, a failure that reaches a missing or stopped view is
                    // ignored.
                    if (getView() == null) {
                        return;
                    }

                    if (isViewStop()) {
                        return;
                    }

                    getView().onGetListDistrictFail(errorCode);
                }
            });
        }

    }
}
