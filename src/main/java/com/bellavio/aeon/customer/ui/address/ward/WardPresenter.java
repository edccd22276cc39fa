/*
 * Supplies the ward list for a district, preferring wards already stored on the district object
 * and otherwise loading them through the address use case. Loaded wards are sorted before they
 * reach the view. Results or errors that arrive after the view has gone are dropped.
 */
package com.bellavio.aeon.customer.ui.address.ward;

import android.content.Context;
import android.text.TextUtils;

import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddress;
import com.bellavio.aeon.customer.ui.address.model.BaseAddress;
import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Ward;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.StringUtil;

import java.util.Collections;
import java.util.List;

public class WardPresenter extends BaseAppPresenter<WardContract.View, UseCaseAddress> implements WardContract.Presenter<WardContract.View> {


    @Override
    public void getWardList(Context context, String province, String districtCode, String districtName, String chosenDistrict, District district) {

        // Wards the district already holds are returned as they are, with no sort and no load.
        if (!district.getWard().isEmpty() ) {
            getView().onGetListWardSuccess(district.getWard());
            return;
        }

        getUseCase().getWard(context, province, districtCode, districtName, chosenDistrict,
                new AddressUtils.GetAddressCallback() {
                    @Override
                    public <T extends BaseAddress> void onSuccess(List<T> listAddress) {
                        if (getView() != null) {
                            Collections.sort(listAddress, (object1, object2) -> {
                                BaseAddress from1 = object1;
                                BaseAddress from2 = object2;

                                // When both names are made only of digits they compare as numbers,
                                // so "2" sorts before "10"; a plain string compare would put "10"
                                // first.
                                if (TextUtils.isDigitsOnly(from1.getName())
                                        && TextUtils.isDigitsOnly(from2.getName())) {
                                    int number1 = Integer.valueOf(from1.getName());
                                    int number2 = Integer.valueOf(from2.getName());

                                    if (number1 > number2) {
                                        return 1;
                                    } else if (number1 < number2) {
                                        return -1;
                                    }

                                    return 0;
                                }

                                // Any other pair compares with accents removed and case ignored,
                                // so an accented name sorts next to its plain spelling. A
                                // digit-only name against a word also compares as text here.
                                return StringUtil.removeAccent(from1.getName())
                                        .compareToIgnoreCase(StringUtil.removeAccent(from2.getName()));
                            });
                            getView().onGetListWardSuccess((List<Ward>) listAddress);
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        if (getView() != null) {
                            // Error codes pass through unchanged, and the fragment maps them to
                            // messages.
                            getView().onGetListWardFail(errorCode);
                        }
                    }
                });
    }

}
