/*
 * Presenter for the events screen; it adds nothing to BaseAppPresenter beyond binding
 * UseCasePromotion as its use case.
 */
package com.bellavio.aeon.customer.ui.events;

import com.bellavio.aeon.customer.data.usecases.UseCasePromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class EventsPresenter extends BaseAppPresenter<EventsContract.View, UseCasePromotion>
        implements EventsContract.Presenter<EventsContract.View> {

}
