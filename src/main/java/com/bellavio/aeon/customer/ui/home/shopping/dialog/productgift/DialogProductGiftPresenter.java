/*
 * Presenter for the gift sheet; it adds nothing to the base presenter and uses the plain base use
 * case type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productgift;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DialogProductGiftPresenter extends BaseAppPresenter<DialogProductGiftContract.View, BaseUseCase> implements DialogProductGiftContract.Presenter<DialogProductGiftContract.View> {


}
