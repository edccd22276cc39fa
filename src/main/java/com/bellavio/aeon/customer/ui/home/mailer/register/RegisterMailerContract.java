/*
 * Defines what the mailer registration screen and its presenter promise each other. The view
 * receives the mailer type list, the loaded profile, the result of saving the profile, and error
 * codes. The presenter loads the profile and the mailer list and submits a full profile update.
 */
package com.bellavio.aeon.customer.ui.home.mailer.register;

import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class RegisterMailerContract extends BaseContract {
    public interface View extends BaseView {
        void onGetMailerTypeListSuccess(List<StaticPageResponse> listMailer);
        void onGetProfileSuccess(ProfileResponse response);
        void onUpdateProfileSuccess(ProfileResponse profileResponse);
        void onUpdateProfileError(int errorCode);
        void onGetDataError(int errorCode, String errorMessage);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getProfile();
        void getMailerList();
        /**
         * Every profile field is passed. RegisterMailerPresenter keeps the stored profile's value
         * for any null argument and for a gender of -1.
         */
        void updateProfile(String passportId, String fullName, int genderInt, String phoneNumber,
                           String country, String birthDay, String email, String houseNumber, String street, String ward,
                           String district, String city, List<String> listMailer);
    }
}
