/*
 * Presenter for the web content screen that adds nothing to the base app presenter and uses the
 * plain base use case type.
 */
package com.bellavio.aeon.customer.ui.webcontent;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class WebContentPresenter extends BaseAppPresenter<WebContentContract.View, BaseUseCase>
        implements WebContentContract.Presenter<WebContentContract.View> {
}
