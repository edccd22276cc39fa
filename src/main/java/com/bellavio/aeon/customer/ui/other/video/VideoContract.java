/*
 * Declares the empty View and Presenter interfaces that link the video list fragment to its
 * presenter, with the Presenter bound to a View of this contract.
 */
package com.bellavio.aeon.customer.ui.other.video;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class VideoContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
