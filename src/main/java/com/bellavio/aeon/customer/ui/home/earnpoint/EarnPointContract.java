/*
 * Declares the presenter and view pair for the earn-point screen. The presenter is asked to fetch
 * the profile and answers through the view's success or error callback.
 */
package com.bellavio.aeon.customer.ui.home.earnpoint;

import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class EarnPointContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getProfile();

    }

    public interface View extends BaseView {

        void onGetProfileSuccess(ProfileResponse profileResponse);

        void onGetProfileError();

    }

}
