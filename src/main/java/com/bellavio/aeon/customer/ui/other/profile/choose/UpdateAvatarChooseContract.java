/*
 * Declares empty view and presenter interfaces for the avatar source chooser, so the dialog and
 * its presenter fit the base contract types.
 */
package com.bellavio.aeon.customer.ui.other.profile.choose;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class UpdateAvatarChooseContract extends BaseContract {

    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
