/*
 * Gives the video screen a presenter whose behavior all comes from BaseAppPresenter, typed with
 * the video View and the plain BaseUseCase.
 */
package com.bellavio.aeon.customer.ui.other.video;

import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class VideoPresenter extends BaseAppPresenter<VideoContract.View, BaseUseCase> implements VideoContract.Presenter<VideoContract.View> {
}
