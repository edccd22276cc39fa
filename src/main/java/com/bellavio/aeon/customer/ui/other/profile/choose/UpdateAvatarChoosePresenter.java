/*
 * Adds no behaviour of its own; all of the avatar chooser's presenter logic comes from the base
 * presenter with the plain base use case.
 */
package com.bellavio.aeon.customer.ui.other.profile.choose;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class UpdateAvatarChoosePresenter extends BaseAppPresenter<UpdateAvatarChooseContract.View, BaseUseCase>
        implements UpdateAvatarChooseContract.Presenter<UpdateAvatarChooseContract.View> {
}
