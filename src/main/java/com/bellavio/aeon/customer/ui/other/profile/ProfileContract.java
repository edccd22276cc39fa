/*
 * Pairs the profile screen's presenter and view: the presenter loads the profile, uploads an
 * avatar from an image Uri and saves edited profile fields, and the view gets each outcome through
 * its own callback.
 */
package com.bellavio.aeon.customer.ui.other.profile;

import android.content.Context;
import android.net.Uri;

import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ProfileContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getProfile();

        void updateAvatar(Uri imageUri, Context context);

        /**
         * In ProfilePresenter a null string or a gender of -1 keeps the stored value for that
         * field.
         */
        void updateProfile(String passportId, String fullName, int gender, String phone,
                           String country, String birthday, String email, String houseNumber,
                           String street, String ward, String district, String city,
             String mbrIcType);
    }

    public interface View extends BaseView {
        /**
         * Receives no error details; only that the load failed.
         */
        void onGetProfileError();

        void onGetProfileSuccess(ProfileResponse profileResponse);

        /**
         * Receives just the avatar value from the server's response, not the whole profile.
         */
        void onUpdateAvatarSuccess(String avatar);

        void onUpdateProfileSuccess(ProfileResponse profileResponse);
    }
}
