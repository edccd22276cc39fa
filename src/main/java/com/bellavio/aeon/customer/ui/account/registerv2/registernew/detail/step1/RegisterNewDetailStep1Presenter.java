/*
 * Validates step 1 of registration in two stages. First it sends the phone, the ID number and the
 * ID type index to the remote checkId call. Only when that call succeeds are the local field
 * checks run, in a fixed order. A remote error hides loading and passes the server message to the
 * view. The first failing local check reports its code, and when every check passes the view is
 * told to continue.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterDetail;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.DateUtils;

import java.util.HashMap;

public class RegisterNewDetailStep1Presenter
        extends BaseAppPresenter<RegisterNewDetailStep1Contract.View, UseCaseRegisterDetail>
        implements RegisterNewDetailStep1Contract.Presenter<RegisterNewDetailStep1Contract.View> {

    @Override
    public void checkInputData(String passportNo, String name, int gender, String phone, String nationality, String dateOfBirth, int validation) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone_number", phone);
        map.put("passport", passportNo);
        // The ID type index is sent as a string, e.g. 0 becomes "0".
        map.put("mbrIcType", String.valueOf(validation));
        DataProvider.provideApi().checkId(map, new DataCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String message) {
                // The response body is not read; any success just lets local validation run, and
                // only while a view is attached.
                if (getView() == null) {
                    return;
                }
                if (isValidateInput(name, gender, passportNo, nationality, dateOfBirth, validation)) {
                    doStep1Success();
                }
            }
            @Override
            public void onError(Throwable throwable, String message, int codeError) {
                // Both callbacks drop the result when the view is gone, and the error path also
                // drops it when the view is stopped.
                super.onError(throwable, message, codeError);
                if (getView() == null) {
                    return;
                }
                if (isViewStop()) {
                    return;
                }
                hideLoading();
                getView().onError(message);
            }
        });

    }

    /**
     * Checks stop at the first failure, so only one code is reported. For example, an empty name
     * together with an empty ID number gives code 1 only. Order: name 1, ID number 3, nationality
     * 4, birth date 5, gender 2, then the two age limits, both 12. getView() is non-null here
     * because the only caller checks it first.
     */
    private boolean isValidateInput(String name, int gender, String passportNo, String nationality, String dateOfBirth, int validation) {
        if (TextUtils.isEmpty(name)) {
            doStep1Error(1);
            return false;
        }
        if (TextUtils.isEmpty(passportNo)) {
            doStep1Error(3);
            return false;
        }
        if (TextUtils.isEmpty(nationality)) {
            doStep1Error(4);
            return false;
        }
        if (TextUtils.isEmpty(dateOfBirth)) {
            doStep1Error(5);
            return false;
        }
        // Accepts only the 1 or 2 produced by the fragment's gender mapping; any raw radio id or
        // -1 fails.
        if (gender != 2 && gender != 1) {
            doStep1Error(2);
            return false;
        }
        if (!DateUtils.isPass18YearOld(getView().getContext(), dateOfBirth)) {
            doStep1Error(12);
            return false;
        }

        if (!DateUtils.isPassMaxYearOld(getView().getContext(), dateOfBirth)) {
            doStep1Error(12);
            return false;
        }

        // Valid
        return true;
    }

    /*
     * Methods for navigate
     * */
    private void doStep1Success() {
        // Leaves loading visible; the view's success handler hides it before navigating.
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onInputDataSuccess();
    }

    private void doStep1Error(int errorCode) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // Loading is hidden before the error code is delivered, so the popup does not appear over
        // the spinner.
        hideLoading();
        getView().onInputDataError(errorCode);
    }
}
