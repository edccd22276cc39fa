package com.bellavio.aeon.customer.ui.account.register.success;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

/**
 *
 * Register Success
 */
public class RegisterSuccessPresenter extends BaseAppPresenter<RegisterSuccessContract.View, BaseUseCase>
        implements RegisterSuccessContract.Presenter<RegisterSuccessContract.View>
{

}
