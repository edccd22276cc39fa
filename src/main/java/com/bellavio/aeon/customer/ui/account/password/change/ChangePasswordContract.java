/*
 * Defines the two-way contract for the change-password screen: the presenter takes the two typed
 * passwords, validates them and calls the server, then reports each validation failure or server
 * result back through a matching View callback.
 */
package com.bellavio.aeon.customer.ui.account.password.change;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import javax.annotation.Nonnull;

/**
 * A contract between presenter and  view
 */
public class ChangePasswordContract extends BaseContract {

    public interface View extends BaseView {

        void onCurrentPasswordEmpty();

        void onNewPasswordEmpty();

        void onChangePasswordSuccess();

        /**
         * errorCode comes from the failed call; a code of 401 is also sent when the session must
         * be logged out.
         */
        void onChangePasswordError(int errorCode, String errorMessage);

        void onSamePassword();

        void onPasswordLetterSpecial();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        /**
         * Change to new password
         *
         * @param currentPassword
         * @param newPassword
         */
        void changePassword(String currentPassword, @Nonnull String newPassword);

        /**
         * Check password
         *
         * @param currentPassword
         * @param newPassword
         */
        void checkPassword(String currentPassword, @Nonnull String newPassword);
    }
}
