/*
 * Loads surveys, categories, branch lists and bus notifications through UseCaseMain, and passes
 * survey and bus results on to the view. Survey results are cached with a pending flag, so a
 * result that arrives while the view is missing or stopped is delivered again from onViewStart.
 * Survey delivery is deferred through a Handler post, and every delivery first checks getView()
 * and isViewStop(). The category and branch requests ignore their responses here.
 */
package com.bellavio.aeon.customer.ui.main;

import android.os.Handler;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.usecases.UseCaseMain;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class MainPresenter extends BaseAppPresenter<MainContract.View, UseCaseMain>
    implements MainContract.Presenter<MainContract.View> {

  /**
   * Set true by a successful survey fetch and kept true until the list reaches the view;
   * onViewStart checks it to replay the delivery.
   */
  private boolean isGetSurveySuccess;
  private List<SurveyResponse> surveyResponseList;

  @Override
  public void getSurveyList() {
    showLoading(false);
    getUseCase().getSurveyList(handleCallBackSilence(false, new DataCallBack<List<SurveyResponse>>() {
      @Override
      public void onSuccess(final List<SurveyResponse> response, String message) {
        isGetSurveySuccess = true;
        delaySuccessSurvey(response);
      }
    }));
  }

  /**
   * A delay of 0 still queues the delivery on the Looper of the thread that built the Handler, so
   * it runs after the current message finishes rather than inline.
   */
  private void delaySuccessSurvey(final List<SurveyResponse> response) {
    new Handler().postDelayed(() -> doOnGetSurveySuccess(response), 0);
  }

  private void doOnGetSurveySuccess(List<SurveyResponse> response) {
    // Cached before the view checks so that a skipped delivery can be replayed later with the same
    // list.
    this.surveyResponseList = response;

    if (getView() == null) {
      return;
    }

    if (isViewStop()) {
      return;
    }

    getView().onGetSurveyListSuccess(response);
    // Cleared only after a real delivery; an early return above leaves it true for the next
    // onViewStart.
    isGetSurveySuccess = false;
  }

  @Override
  public void onViewStart() {
    super.onViewStart();
    if (isGetSurveySuccess) {
      delaySuccessSurvey(surveyResponseList);
    }
  }

  @Override
  public void getCategoryVendorList() {
    getUseCase().getCategories(handleCallBackSilence(false, new DataCallBack<List<CategoryResponse>>() {
      @Override
      public void onSuccess(List<CategoryResponse> response, String message) {
      }
    }));
  }

  @Override
  public void getMallBranchList(String type) {
    getUseCase().getBranchList(handleCallBackSilence(false, new DataCallBack<List<Branch>>() {
      @Override
      public void onSuccess(List<Branch> response, String message) {
      }
    }), type);
    // Called right after the branch request is issued, without waiting for that request's
    // callback.
    getUseCase().updateLastLogin();
  }

  @Override
  public void getAllBusNotification() {
    getUseCase().checkBusNotification(handleCallBackSilence(false,
        new DataCallBack<List<CheckBusNotificationResponse>>() {
          @Override
          public void onSuccess(List<CheckBusNotificationResponse> response, String message) {
            onGetAllBusNotificationSuccess(response);
          }

          @Override
          public void onError(Throwable throwable, String message, int code) {
            onGetAllBusNotificationError(message, code);
          }
        }));
  }

  private void onGetAllBusNotificationError(String message, int code) {
    if (getView() == null) {
      return;
    }

    if (isViewStop()) {
      return;
    }

    getView().onGetAllBusNotificationError(message, code);
  }

  private void onGetAllBusNotificationSuccess(List<CheckBusNotificationResponse> response) {
    if (getView() == null) {
      return;
    }

    if (isViewStop()) {
      return;
    }

    getView().onGetAllBusNotificationSuccess(response);
  }
}
