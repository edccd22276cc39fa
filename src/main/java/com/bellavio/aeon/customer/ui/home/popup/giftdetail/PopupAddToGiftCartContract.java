/*
 * Declares the empty View and Presenter interfaces that PopupAddToGiftCartFragment and
 * PopupAddToGiftCartPresenter implement, with Presenter bound to a View subtype.
 */
package com.bellavio.aeon.customer.ui.home.popup.giftdetail;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class PopupAddToGiftCartContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
