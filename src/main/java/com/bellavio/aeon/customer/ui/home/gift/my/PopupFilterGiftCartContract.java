/*
 * Declares an empty view and presenter pair for the filter bottom sheet; the sheet makes no
 * presenter calls and only needs the base contract types.
 */
package com.bellavio.aeon.customer.ui.home.gift.my;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class PopupFilterGiftCartContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
