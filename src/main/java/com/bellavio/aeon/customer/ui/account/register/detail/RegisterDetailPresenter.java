/*
 * Drives the account registration detail screen: it checks a card and personal ID against member
 * records, validates and submits the registration form, logs in, and loads the registration
 * questions and the store list. Each asynchronous result is stored in a field along with a pending
 * flag. The result goes to the view only when a view exists and is not stopped, and the flag is
 * cleared after delivery, so onViewStart can replay anything still pending. Separately, a
 * network-provider location fix becomes a latitude/longitude pair that sorts the store list by
 * distance before it is shown, after which location updates are removed.
 */
package com.bellavio.aeon.customer.ui.account.register.detail;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.RegisterParam;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.MemberInforResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.RegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.CommonUtils;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegisterDetailPresenter extends BaseAppPresenter<RegisterDetailContract.View, UseCaseRegisterDetail>
                implements RegisterDetailContract.Presenter<RegisterDetailContract.View>, LocationListener {
        /**
         * Becomes true only once a distance-sorted store list reaches the view; from then on new
         * location fixes are ignored and later store results go to the view in the order received.
         */
        boolean isUpdateBranch = false;
        @Override
        public void checkMemberInfo(String cardNumber , String personalID) {
                // An ID that fails local validation never reaches the use case; it is reported
                // with code 17 through the same pending-flag path as other errors, so a stopped
                // view still receives it on its next start.
                if (StringUtil.isValidPersonalID(personalID)) {
                        getUseCase().checkMemberInfo(cardNumber ,personalID, handleCallBack(true, new DataCallBack<MemberInforResponse>() {
                                @Override
                                public void onSuccess(MemberInforResponse data, String extra) {
                                        // The flag is raised before delivery so the result is
                                        // replayed from onViewStart if the view is absent or
                                        // stopped right now.
                                        isCheckMemberInforSuccess = true;
                                        doOnCheckMemberSuccess(data);
                                }
                        }));
                } else {
                        isCheckMemberInforError = true;
                        checkInforErrorCode = 17;
                        doOnCheckMemberError(17);
                }
        }

        /**
         * Last member record returned by the check; kept so onViewStart can redeliver it.
         */
        MemberInforResponse memberInfor;

        boolean isCheckMemberInforSuccess;

        private void doOnCheckMemberSuccess(MemberInforResponse data) {
                memberInfor = data;
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().onCheckInfoSuccess(memberInfor);
                // Cleared only after the view has received the result; the early returns above
                // leave it set for replay.
                isCheckMemberInforSuccess = false;

        }


        boolean isCheckMemberInforError;
        int checkInforErrorCode;

        /**
         * Hides the loading indicator before reporting the code, because the request may have
         * shown one.
         */
        private void doOnCheckMemberError(int data) {
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().hideLoading();
                getView().onCheckInfoError(data);
                isCheckMemberInforError = false;

        }

        @Override
        public void register(String cardNumber ,String personalID, String fullName, int sex, String phone, String pass, String nationality,
                             String birthOfDate, String email, String addressLine1, String addressLine2, String ward, String district, String province, String reference, List<String> kenh, Integer indexStore) {

                // Validation stops at the first failing rule and reports only that code; for
                // example, an empty full name together with sex 0 yields code 1, never 2.
                if (!isValidateInput(fullName, sex, personalID, nationality, province, district, ward, addressLine1, birthOfDate, email, kenh))
                        return;

                RegisterParam param = new RegisterParam();
                param.code = cardNumber;
                param.address = addressLine1;
                param.street = addressLine2;
                param.ward = ward;
                param.district = district;
                param.city = province;
                param.email = email;
                // The birth date text is parsed with the view's context, or null when no view is
                // attached, and re-emitted in ISO form for the request.
                param.dateOfBirth = DateUtils.getISODateSimple(DateUtils.stringToDate(getView()==null?null:getView().getContext(),birthOfDate));
                param.nationality = nationality;
                param.gender = sex;
                param.fullName = fullName;
                param.passport = personalID;
                // The phone is normalized by PhoneUtils.getSmsNumber before sending; login applies
                // the same normalization to its phone argument.
                param.phoneNumber = PhoneUtils.getSmsNumber(phone);
                param.password = pass;
                param.careerCode = reference;
                param.mailers = kenh;
                param.store = indexStore;
                // A missing store is reported as code 19 before the loading indicator is shown, so
                // no spinner is started for this case.
                if (indexStore == null) {
                        doOnRegisterError(19);
                        return;
                }
                showLoading(true);
                getUseCase().register(param, handleCallBack(true, new DataCallBack<RegisterResponse>() {
                        @Override
                        public void onSuccess(RegisterResponse data, String extra) {
                                isRegisterSuccess = true;
                                doOnRegisterSuccess();
                        }
                }));
        }

        /**
         * Returns true only when every rule passes; each failure reports its own code through
         * doOnRegisterError, which also records it for replay. Order and codes: name 1, sex 2,
         * empty ID 3, invalid ID 10, nationality 4, empty birth date 5, under 18 12, province 6,
         * district 7, ward 8, address 9, mailer without email 18, bad email format 14.
         */
        private boolean isValidateInput(String fullName, int sex, String personalID, String nationality, String province, String district, String ward, String addressLine1, String birthOfDate, String email, List<String> kenh) {

                if (TextUtils.isEmpty(fullName)) {
                        doOnRegisterError(1);
                        return false;
                }
                // Only 1 and 2 are accepted for sex; any other value, including 0, gives code 2.
                if (sex != 2 && sex != 1) {
                        doOnRegisterError(2);
                        return false;
                }
                if (TextUtils.isEmpty(personalID)) {
                        doOnRegisterError(3);
                        return false;
                }
                // The format check runs after the emptiness check, so an empty ID gets code 3
                // rather than 10.
                if (!StringUtil.isValidPersonalID(personalID)) {
                        doOnRegisterError(10);
                        return false;
                }
                if (TextUtils.isEmpty(nationality)) {
                        doOnRegisterError(4);
                        return false;
                }
                if (TextUtils.isEmpty(birthOfDate)) {
                        doOnRegisterError(5);
                        return false;
                }
                // Runs only once the date text is known to be non-empty, so an empty date is
                // always code 5, not 12.
                if (!DateUtils.isPass18YearOld(getView().getContext(),birthOfDate)) {
                        doOnRegisterError(12);
                        return false;
                }
                if (TextUtils.isEmpty(province)) {
                        doOnRegisterError(6);
                        return false;
                }
                if (TextUtils.isEmpty(district)) {
                        doOnRegisterError(7);
                        return false;
                }
                if (TextUtils.isEmpty(ward)) {
                        doOnRegisterError(8);
                        return false;
                }
                if (TextUtils.isEmpty(addressLine1)) {
                        doOnRegisterError(9);
                        return false;
                }

                // The mailer rule runs before the format rule, so an empty email with channel
                // "0003" gives code 18, not 14.
                if (!isIncludeEmailWithMailer(kenh, email)) {
                        doOnRegisterError(18);
                        return false;
                }
                // Email is otherwise optional: an empty value skips the format check, while a
                // non-empty one must pass CommonUtils.isEmailValid or code 14 is reported.
                if(!TextUtils.isEmpty(email))
                        if (!CommonUtils.isEmailValid(email)) {
                                doOnRegisterError(14);
                                return false;
                        }

                return true;
        }

        // The email mailer channel ("0003") requires an email address
        private boolean isIncludeEmailWithMailer(List<String> kenh, String email) {
                // An empty list short-circuits; the loop below would return the same true result.
                if (kenh.isEmpty()) {
                        return true;
                }

                // Fails on the first "0003" entry, in any letter case, only when the email is
                // empty; e.g. ["0001", "0003"] with "" returns false, while the same list with any
                // non-empty email returns true.
                for (String s : kenh) {
                        if (s.equalsIgnoreCase("0003") && TextUtils.isEmpty(email)) {
                                return false;
                        }
                }
                return true;

        }

        boolean isRegisterSuccess;

        private void doOnRegisterSuccess() {
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().onRegisterSuccess();
                isRegisterSuccess = false;

        }

        /**
         * Together with registerErrorCode, holds a validation or store error that could not yet be
         * shown, for onViewStart to redeliver.
         */
        boolean isRegisterError;
        int registerErrorCode;

        private void doOnRegisterError(int error) {
                // The error is recorded before the view checks so it survives a missing or stopped
                // view.
                isRegisterError = true;
                registerErrorCode = error;
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                // Hides any loading indicator the register request started before the error code
                // is shown.
                hideLoading();
                getView().onRegisterError(error);
                isRegisterError = false;

        }

        @Override
        public void login(String phone, String pass) {
                showLoading(true);
                // The password goes through EncodeUtils.encodePassWord before the request, and the
                // phone is normalized as in register.
                getUseCase().login(PhoneUtils.getSmsNumber(phone), EncodeUtils.encodePassWord(pass), handleCallBack(true, new DataCallBack<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse data, String extra) {
                                isLoginSuccess = true;
                                doOnLoginSuccess();
                        }

                        @Override
                        public void onError(Throwable e, String message, int code) {
                                // The base error handling runs first, then the failure is flagged
                                // so onLoginError reaches the view now or on its next start.
                                super.onError(e, message, code);
                                isLoginError =true;
                                doOnLoginError();
                        }
                }));
        }

        boolean isLoginSuccess;
        boolean isLoginError;

        private void doOnLoginError() {
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().onLoginError();
                isLoginError = false;

        }

        private void doOnLoginSuccess() {
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().onLoginSuccess();
                isLoginSuccess = false;

        }


        @Override
        public void getListQuestions(Context context) {
                showLoading(true);
                // The returned list is cached in questions so a stopped view can still receive it
                // from onViewStart.
                getUseCase().getListQuestionRegister(handleCallBack(true, new DataCallBack<List<StaticPageResponse>>() {
                        @Override
                        public void onSuccess(List<StaticPageResponse> data, String extra) {
                                isGetQuestionSucess = true;
                                doOnGetQuestionsSuccess(data);
                        }


                }));
        }

        @Override
        public void getListStore(String getListStore) {
                // Loaded through handleCallBackSilence(false, ...) instead of the
                // handleCallBack(true, ...) wrapper the other requests use; the string argument is
                // passed to the use case unchanged.
                getUseCase().getListStoreRegister(handleCallBackSilence(false, new DataCallBack<List<Branch>>() {
                        @Override
                        public void onSuccess(List<Branch> data, String extra) {
                                isGetStoreSuccess = true;
                                doOnGetStoreSuccess(data);
                        }

                        @Override
                        public void onError(Throwable e, String message, int code) {
                                super.onError(e, message, code);
                                isGetStoreError = true;
                                doOnGetStoreError();
                        }
                }), getListStore);
        }

        boolean isGetStoreError;

        private void doOnGetStoreError() {
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().onGetStoreError();
                isGetStoreError = false;

        }
        private List<Branch> stores;

        private void doOnGetStoreSuccess(List<Branch> data) {
                stores = data;
                // If a location fix arrived before the stores, the list is handed to UpdateStore
                // to be sorted by distance; once isUpdateBranch is set, lists are shown as
                // received.
                if (current != null && !isUpdateBranch) {
                        UpdateStore(data);
                        return;
                }
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().onGetStoreSuccess(data);
                // When the UpdateStore branch is taken, the flag is cleared there instead; if the
                // view is stopped it stays true and onViewStart calls this method again with the
                // cached stores.
                isGetStoreSuccess = false;

        }

        boolean isGetStoreSuccess;

        private void doOnGetQuestionsSuccess(List<StaticPageResponse> data) {
                questions = data;
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().onGetQuestionsListSuccess(questions);
                isGetQuestionSucess = false;

        }

        List<StaticPageResponse> questions;
        boolean isGetQuestionSucess;

        /**
         * Replays every result whose pending flag is still set; each helper clears its own flag
         * only after the view receives the result, so a result is not shown twice.
         */
        @Override
        public void onViewStart() {
                super.onViewStart();
                if (isRegisterSuccess) {
                        doOnRegisterSuccess();
                }
                if (isLoginSuccess) {
                        doOnLoginSuccess();
                }
                if(isLoginError){
                        doOnLoginError();
                }
                if (isGetQuestionSucess) {
                        doOnGetQuestionsSuccess(questions);
                }

                if (isCheckMemberInforSuccess) {
                        doOnCheckMemberSuccess(memberInfor);
                }
                if (isCheckMemberInforError) {
                        doOnCheckMemberError(checkInforErrorCode);
                }
                if (isRegisterError) {
                        doOnRegisterError(registerErrorCode);
                }
                if (isGetStoreSuccess) {
                        // The cached list passes through doOnGetStoreSuccess again, so it is
                        // sorted by distance if a fix exists and no sorted list has been shown
                        // yet.
                        doOnGetStoreSuccess(stores);
                }
                if (isGetStoreError) {
                        doOnGetStoreError();
                }

        }
        LocationManager locationManager;
        @Override
        public void getLocation(Context context) {
                // The manager is kept in a field so UpdateStore can remove this listener after the
                // first sorted list is shown.
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                // Returns without requesting updates only when both fine and coarse location are
                // denied; either one being granted is enough to continue.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                }
                // Requests network-provider updates with zero minimum time and distance, delivered
                // to this presenter's onLocationChanged.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        }

        @Override
        public void onLocationChanged(Location location) {
                if(!isUpdateBranch)
                {
                        // The fix is turned into "lat,lng" and split back into a two-element
                        // array, the same shape UpdateStore gets by splitting a branch's
                        // getLatlng(); e.g. 10.77 and 106.7 give ["10.77", "106.7"].
                        String current = String.valueOf(location.getLatitude())+","+String.valueOf(location.getLongitude());
                        this.current = (current).split(",");
                        // If stores have not arrived yet, only the position is kept;
                        // doOnGetStoreSuccess applies it when they do.
                        if (stores != null) {
                                UpdateStore(stores);
                        }
                }
        }

        String[] current;
        // Sorts the stores by distance from the current location and shows them once
        public void UpdateStore(List<Branch> branches) {
                if(current!=null) {
                        try {
                                // Sorts the given list in place by ascending distance from
                                // current, nearest first, comparing the boxed Float results of
                                // calculateDistance.
                                Collections.sort(branches, (o1s, t1s) -> {
                                        return calculateDistance(current, o1s.getLatlng().split(",")).compareTo(calculateDistance(current, t1s.getLatlng().split(",")));
                                });
                        }catch (Exception e)
                        {
                                // A failure while comparing, such as an unparsable coordinate from
                                // Double.parseDouble, is printed and the list is still shown in
                                // whatever order it has.
                                e.printStackTrace();
                        }
                }
                stores = branches;
                if (getView() == null) {
                        return;
                }
                if (isViewStop()) {
                        return;
                }
                getView().onGetStoreSuccess(branches);
                isGetStoreSuccess = false;
                // Set only after the view has received the list, so a stopped view leaves sorting
                // and location updates active for a later retry.
                isUpdateBranch=true;
                if (locationManager != null) {
                        locationManager.removeUpdates(this);
                }
        }
        /**
         * Index 0 of each array is read as latitude and index 1 as longitude; Location.distanceTo
         * gives the distance in meters as a float, boxed here so the sort comparator can call
         * compareTo.
         */
        public Float calculateDistance(String[] s , String[] o)
        {
                double SOURCE_LATITUDE = Double.parseDouble(s[0]);
                double SOURCE_LONGITUDE = Double.parseDouble(s[1]);

                double DESTINATION_LATITUDE = Double.parseDouble(o[0]) ;
                double DESTINATION_LONGITUDE = Double.parseDouble(o[1]);

                Location locationA = new Location("");
                locationA.setLatitude(SOURCE_LATITUDE);
                locationA.setLongitude(SOURCE_LONGITUDE);

                Location locationB = new Location("");
                locationB.setLatitude(DESTINATION_LATITUDE);
                locationB.setLongitude(DESTINATION_LONGITUDE);

                return locationA.distanceTo(locationB);
        }

        /**
         * LocationListener requires these callbacks; provider status, enable and disable changes
         * need no handling here.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
}
