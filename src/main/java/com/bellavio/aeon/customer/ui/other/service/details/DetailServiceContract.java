/*
 * Declares the view and presenter interfaces for the service detail screen; neither adds anything
 * to the base view and presenter contracts.
 */
package com.bellavio.aeon.customer.ui.other.service.details;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

/**
 * The Contract
 *
 */
public class DetailServiceContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }

    public interface View extends BaseView {
    }
}
