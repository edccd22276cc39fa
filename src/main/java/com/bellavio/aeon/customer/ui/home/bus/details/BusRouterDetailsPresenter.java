/*
 * Ties the bus router details view contract to its use case through BaseAppPresenter and adds no
 * members of its own.
 */
package com.bellavio.aeon.customer.ui.home.bus.details;

import com.bellavio.aeon.customer.data.usecases.UseCaseBusRouterDetails;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusRouterDetailsPresenter extends BaseAppPresenter<BusRouterDetailsContract.View, UseCaseBusRouterDetails> implements BusRouterDetailsContract.Presenter<BusRouterDetailsContract.View> {

}
