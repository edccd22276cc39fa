/*
 * Shows the customer's point balance, progress toward the next voucher, voucher counts and expiry
 * alerts, and opens the add-voucher dialog. beginFlow asks the presenter for a quick first point
 * value and then a full refresh. The presenter answers through the View callbacks, and the main
 * content stays hidden until onGetPointSuccess and onGetVoucherListSuccess have both set their
 * done flags. Bus events received between onViewStart and onViewStop clear the presenter's
 * vouchers and refresh again. GlobalData.SCORE_PER_VOUCHER, taken from the price list, scales the
 * progress bars and sets the threshold that enables the add button.
 */
package com.bellavio.aeon.customer.ui.voucher.point;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.event.EventDelayTabVoucher;
import com.bellavio.aeon.customer.ui.voucher.event.RefreshVoucherEvent;
import com.bellavio.aeon.customer.ui.voucher.event.ShowTabEvent;
import com.bellavio.aeon.customer.ui.voucher.gift.RetryEvent;
import com.bellavio.aeon.customer.ui.voucher.gift.ShowErrorEvent;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherEvent;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventActiveVoucher;
import com.bellavio.aeon.customer.ui.xbase.container.EventAddNewPoint;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherPointFragment extends BaseFragment<VoucherPointContract.Presenter>
    implements VoucherPointContract.View {

  @BindView(R.id.viewContainer) ViewGroup viewContainer;
  @BindView(R.id.layoutCard) ViewGroup layoutCard;
  @BindView(R.id.buttonAddVoucher) Button buttonAddVoucher;
  @BindView(R.id.textPoint) TextView textPoint;
  @BindView(R.id.textCount) TextView textCount;
  @BindView(R.id.textCountNext) TextView textCountNext;
  @BindView(R.id.textGuide) TextView textGuide;
  @BindView(R.id.viewSplit) View viewSplit;
  @BindView(R.id.progressScore) ProgressBar progressScore;
  @BindView(R.id.progressScoreNext) ProgressBar progressScoreNext;
  @BindView(R.id.progressLoading) ProgressBar progressLoading;
  @BindView(R.id.imageCard) ImageView imageCard;
  @BindView(R.id.viewExpiredAlert) LinearLayout viewExpiredAlert;
  @BindView(R.id.textExpired) TextView textExpired;
  @BindView(R.id.imageIconExpired) View imageIconExpired;
  @BindView(R.id.textNumberVoucherCanGet) TextView textNumberVoucherCanGet;
  @BindView(R.id.textPointExpired) TextView textPointExpired;
  @BindView(R.id.rlVoucherProgressBar) RelativeLayout rlVoucherProgressBar;
  @BindView(R.id.textTitlePoints) TextView textTitlePoints;
  /**
   * Pull-to-refresh helper, set up again on each onViewStart and released in onStop.
   */
  Refresher refresher = new AppRefresher();
  /**
   * True until the first event arrives or onViewStart finishes, so at most one event is discarded
   * as a leftover.
   */
  private boolean isCreate = true;
  /**
   * Set by the voucher-list and point callbacks, and never reset here; showLayout reveals the
   * content only when both are true, so later refreshes keep it visible.
   */
  private boolean doneVoucher = false;
  private boolean donePoint = false;

  public static VoucherPointFragment newInstance() {
    return new VoucherPointFragment();
  }

  @Override
  protected Class<VoucherPointContract.Presenter> providePresenter() {
    return VoucherPointContract.Presenter.class;
  }

  @Override
  protected int provideLayout() {
    return R.layout.fragment_voucher_point;
  }

  @Override
  protected void setupViews(View rootView) {
    progressScore.setProgress(0);
    progressScoreNext.setProgress(0);

    // The cast is needed because ProgressBar takes an int maximum; setProgressVoucher rescales
    // both bars later anyway.
    progressScore.setMax((int) GlobalData.SCORE_PER_VOUCHER);
    progressScoreNext.setMax((int) GlobalData.SCORE_PER_VOUCHER);
    hideLayout();

    // The app's own OnClickListener dispatches to onDelayedClick, which is where the dialog opens.
    buttonAddVoucher.setOnClickListener(new OnClickListener() {
      @Override public void onDelayedClick(View v) {
        AnalyticsHelper.logClick("voucher_change");
        openAddVoucherDialog();
      }
    });
  }

  /**
   * A pull posts bus events instead of calling the presenter; this fragment reloads when its own
   * subscriber receives the RefreshVoucherEvent.
   */
  private void setupRefresh() {
    refresher.setup(getView(), R.id.scrollView, false);
    refresher.onBeginRefresh(() -> {
      postEvent(new EventDelayTabVoucher());
      postEvent(new RefreshVoucherEvent());
    });
  }

  private void openAddVoucherDialog() {
    // With no usable balance, no dialog is shown.
    if (getPresenter().getPointValue() == -1) {
      return;
    }

    // The dialog gets the current balance. A resultCode of 1 means a voucher was added, and both
    // sticky markers are posted; this fragment reacts to the Point one by refreshing.
    showDialog(AddVoucherContainerFragment.newInstance(getPresenter().getPointValue(), (resultCode, data) -> {
      if (resultCode == 1) {
        postStickyEvent(new AddVoucherSuccessEvent.My());
        postStickyEvent(new AddVoucherSuccessEvent.Point());
      }
    }));
  }

  @Override
  protected void beginFlow(View rootView) {
    // The first-time value fills textPoint early, and refresh then drives the full point and
    // voucher-list callbacks.
    getPresenter().getPointFirstTime();
    getPresenter().refresh();
  }

  @Override
  protected void setupNavigationTitle() {

  }

  /**
   * Publishes the list through AddVoucherContainerFragment's static field and takes the first
   * entry's score as the global score per voucher. A null or empty list throws, the exception is
   * swallowed, and the previous score stays.
   */
  @Override
  public void onGetScorePerVoucherSuccess(List<PriceVoucherResponse> types) {
    AddVoucherContainerFragment.types = types;
    try {
      GlobalData.SCORE_PER_VOUCHER = types.get(0).score;
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onGetExpiredDateSuccess(String expiredDate, int expiredPoint, Integer point) {
    // Falls back to today's date when no date is given, although the text is shown only when a
    // date exists.
    String expiredDateFormat =
        expiredDate == null ? DateUtils.dateToString(requireContext(), new Date()) : DateUtils.formatDate(getContext(), expiredDate);
    // For example, expiredPoint 500 with a date and a balance shows the expires-next-time line,
    // while expiredPoint 0 hides it.
    if (expiredPoint != 0 && expiredDate != null && point != null) {
      textPointExpired.setVisibility(View.VISIBLE);
      textPointExpired.setText(getString(R.string.voucher_point_expires_next_time,
          StringUtil.getNumberText(expiredPoint),
          expiredDateFormat));
    } else {
      textPointExpired.setVisibility(View.GONE);
    }
    // This undoes the INVISIBLE state that a null balance in onGetPointSuccess may have set.
    textNumberVoucherCanGet.setVisibility(View.VISIBLE);
  }

  /**
   * The highlighted style shows the icon and the expired colour; hideAlertExpired removes the icon
   * and restores the primary text colour.
   */
  private void showAlertExpired() {
    imageIconExpired.setVisibility(View.VISIBLE);
    textExpired.setTextColor(getResources().getColor(R.color.colorVoucherExpired));
  }

  private void hideAlertExpired() {
    imageIconExpired.setVisibility(View.GONE);
    textExpired.setTextColor(getResources().getColor(R.color.colorTextPrimary));
  }

  /**
   * True loads the empty-voucher drawable and false loads the existing-voucher drawable.
   */
  private void showCard(boolean isShow) {
    if (isShow) {
      ImageUtils.loadDrawable(imageCard, R.drawable.empty_voucher_news);
    } else {
      ImageUtils.loadDrawable(imageCard, R.drawable.exist_voucher_news);
    }
  }

  public void onVouchersInProgress(int countInProgress) {
    showAlertExpired();
    textExpired.setText(getString(R.string.voucher_quality_waiting_active, String.valueOf(countInProgress)));
    showCard(false);
  }

  /**
   * A count of zero clears the alert; otherwise it shows the count and the nearest date in the
   * highlighted style. The card follows the presenter's count of unexpired vouchers, so 0 gives
   * the empty card.
   */
  public void onCheckExpiredDate(int countGoingToExpires, String nearestDate) {

    if (countGoingToExpires == 0) {
      hideAlertExpired();
      textExpired.setText("");
    } else {
      showAlertExpired();
      textExpired.setText(getString(R.string.voucher_redeemvoucher_havesomevoucherexpired,
          String.valueOf(countGoingToExpires),
          nearestDate));
    }
    boolean isShow = getPresenter().getNotExpiredVoucherCount() == 0;
    showCard(isShow);
  }

  /**
   * Both expiry outcomes use the plain style; the all-expired case shows the empty card, while the
   * some-expired case keeps the existing-voucher card.
   */
  public void onAllVoucherExpired() {
    hideAlertExpired();
    textExpired.setText(getString(R.string.voucher_allvoucherexpired));
    showCard(true);
  }

  @Override
  public void onSomeVoucherExpired(int countExpired) {
    hideAlertExpired();
    textExpired.setText(getString(R.string.voucher_somevoucherexpired, String.valueOf(countExpired)));
    showCard(false);
  }

  @Override
  public void onGetVoucherListSuccess(List<ModelVoucher> modelVouchers) {
    // A null list counts as empty and switches the button to the redeem text.
    int count = modelVouchers != null ? modelVouchers.size() : 0;
    if (count == 0) {
      buttonAddVoucher.setText(getString(R.string.yourvoucher_button_redeemvoucher));
    } else {
      buttonAddVoucher.setText(getString(R.string.voucher_button_add_now_more));
    }
    // No balance is passed to this callback, so the presenter's stored value is used, and the call
    // does nothing until the presenter reports that both loads are done.
    setTextCountVoucher(getPresenter().getPointValue());
    doneVoucher = true;
    postEvent(new ShowTabEvent());
    showLayout();
  }

  /**
   * doneVoucher is not set here, so a failed first load keeps the content hidden behind
   * progressLoading.
   */
  @Override
  public void onGetVoucherListError() {
    postEvent(new ShowErrorEvent());
  }

  @Override
  public void onGetPointSuccess(Integer point) {
    showPointView();
    // A null balance means it is not available yet. A pending-update message replaces the number,
    // and the title and voucher-count line are hidden; the button state, guide and bars keep their
    // previous values. donePoint is set in either case.
    if (point == null) {
      textPoint.setText(getString(R.string.point_update_5_minutes));
      textPoint.setTextSize(14);
      textPoint.setTypeface(textPoint.getTypeface(), Typeface.NORMAL);
      textTitlePoints.setVisibility(View.INVISIBLE);
      textNumberVoucherCanGet.setVisibility(View.INVISIBLE);
    } else {
      textPoint.setText(StringUtil.getNumberText(point));
      // With 1000 per voucher, a balance of 999 disables the button and 1000 enables it.
      buttonAddVoucher.setEnabled(point >= GlobalData.SCORE_PER_VOUCHER);
      setTextCountVoucher(point);
      setProgressVoucher(point);
    }
    donePoint = true;
    showLayout();
  }

  @Override
  public void onGetPointFirstTimeSuccess(Integer point) {
    // Only the number is filled in; the button, the bars and the done flags wait for
    // onGetPointSuccess.
    showPointView();
    if (point != null) {
      textPoint.setText(StringUtil.getNumberText(point));
    }
  }

  private void showPointView() {
    textPoint.setVisibility(View.VISIBLE);
    textTitlePoints.setVisibility(View.VISIBLE);
    rlVoucherProgressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Both the point and the voucher-list callbacks call this, but it writes only once the presenter
   * reports that both are loaded, so the later of the two sets the guide.
   */
  private void setTextCountVoucher(long point) {
    if (!getPresenter().getPointAndVoucherDone()) {
      return;
    }
    if (getPresenter().getCountVoucher() == 0) {

      // With no vouchers, a balance below the score for one voucher gets the not-enough-points
      // text; any other balance gets the no-voucher text.
      if (point < GlobalData.SCORE_PER_VOUCHER) {
        textGuide.setText(R.string.voucher_title_notenoughpoint);
      } else {
        textGuide.setText(R.string.VOUCHER_TITLE_NOTHAVEVOUCHER);
      }

    } else {
      textGuide.setText(getString(R.string.yourvoucher_title_quantityvoucher, String.valueOf(getPresenter().getCountVoucher())));
    }
  }

  /**
   * Splits the balance across two bars. Below one voucher, the bars are rescaled to two thirds and
   * one third of a voucher's score and filled in order: with 900 per voucher, 500 points gives
   * 500/600 and 0/300, and 700 gives 600/600 and 100/300. Integer division can leave the two
   * scales short of the full score, since 1000 gives 666 and 333.
   */
  private void setProgressVoucher(long point) {
    long countVoucherPerPoint = point / GlobalData.SCORE_PER_VOUCHER;
    if (countVoucherPerPoint == 0) {
      // first bar covers two thirds of a voucher, second bar the last third
      long progressOne = 2 * (GlobalData.SCORE_PER_VOUCHER / 3);
      long progressTwo = GlobalData.SCORE_PER_VOUCHER / 3;
      setProgressMax(progressOne, progressTwo);

      if (point <= progressOne) {
        setProgress(point, 0);
      } else {
        setProgress(progressOne, point - progressOne);
      }
    } else {
      // From one voucher upward, both bars span a full voucher, the first shown full and the
      // second holding the remainder: 2300 points at 900 gives 900/900 and 500/900.
      setProgressMax(GlobalData.SCORE_PER_VOUCHER, GlobalData.SCORE_PER_VOUCHER);
      long progressOne = GlobalData.SCORE_PER_VOUCHER;
      long progressTwo = point % GlobalData.SCORE_PER_VOUCHER;
      setProgress(progressOne, progressTwo);
    }

    setTextProgressVoucherCount(countVoucherPerPoint, point);
  }

  private void setProgressMax(long progressOne, long progressTwo) {
    progressScore.setMax((int) progressOne);
    progressScoreNext.setMax((int) progressTwo);
  }

  private void setProgress(long progressOne, long progressTwo) {
    progressScore.setProgress((int) progressOne);
    progressScoreNext.setProgress((int) progressTwo);
  }

  /**
   * Below one voucher, the count is blank and the line shows the need-to-spend text built from
   * StringFormat.getMoneyFromPoint of the balance; otherwise the line shows how many vouchers the
   * balance covers.
   */
  private void setTextProgressVoucherCount(long countVoucherPerPoint, long point) {
    if (countVoucherPerPoint == 0) {
      textCount.setText("");
      textNumberVoucherCanGet.setText(String.format("%s",
          getString(R.string.voucher_need_spend_more, StringFormat.getMoneyFromPoint(point))));
    } else {
      textCount.setText(String.valueOf(countVoucherPerPoint));
      textNumberVoucherCanGet.setText(String.format("%s",
          getString(R.string.voucher_number_voucher_can_get, String.valueOf(countVoucherPerPoint))));
    }

    // The next-bar label is always the count plus one, so 2 shows 3, and the divider appears only
    // from one voucher upward.
    textCountNext.setText(String.valueOf(countVoucherPerPoint + 1));
    viewSplit.setVisibility(countVoucherPerPoint == 0 ? View.GONE : View.VISIBLE);
  }

  /**
   * Until both flags are set, progressLoading stays visible and the content stays hidden.
   */
  private void showLayout() {
    if (doneVoucher && donePoint) {
      makeTransition();

      progressLoading.setVisibility(View.GONE);
      imageCard.setVisibility(View.VISIBLE);
      textGuide.setVisibility(View.VISIBLE);
      buttonAddVoucher.setVisibility(View.VISIBLE);
      viewExpiredAlert.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Leaves progressLoading visible; only showLayout removes it.
   */
  private void hideLayout() {
    imageCard.setVisibility(View.GONE);
    textGuide.setVisibility(View.GONE);
    buttonAddVoucher.setVisibility(View.GONE);
    viewExpiredAlert.setVisibility(View.GONE);
  }

  @Override
  protected void onViewStart() {
    super.onViewStart();
    // Refresh setup needs getView(), so it runs here rather than in setupViews.
    setupRefresh();
    registerEventBus();
    // This is cleared after registering, so only sticky events delivered during registration can
    // reach the discard branch.
    isCreate = false;
  }

  @Override
  protected void onViewStop() {
    super.onViewStop();
    // No events arrive between stop and the next start; sticky ones posted in that time are
    // delivered on re-registration.
    unregisterEventBus();
  }

  @Override
  public void onStop() {
    super.onStop();
    refresher.release();
  }

  /**
   * The Object parameter makes this receive every posted type, sticky ones included, on the main
   * thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onMessageEvent(Object event) {
    try {
      // The first event after creation is dropped so that a leftover sticky marker does not
      // trigger a second load next to beginFlow's; three of its types are also removed from the
      // sticky store.
      if (isCreate) {
        isCreate = false;
        if (event instanceof EventAddNewPoint.VoucherPoint) removeEvent(event);

        if (event instanceof EventActiveVoucher.Point) removeEvent(event);

        if (event instanceof AddVoucherSuccessEvent.Point) removeEvent(event);
        return;
      }

      // Each listed type clears the vouchers, refreshes, and is removed so it is not redelivered;
      // any other type is ignored.
      if (event instanceof UseVoucherEvent.Point) {
        refreshWhenReceiveEvent(event);
      } else if (event instanceof AddVoucherSuccessEvent.Point) {
        refreshWhenReceiveEvent(event);
      } else if (event instanceof RetryEvent) {
        refreshWhenReceiveEvent(event);
      } else if (event instanceof RefreshVoucherEvent) {
        refreshWhenReceiveEvent(event);
      } else if (event instanceof RefreshVoucherEvent.Point) {
        refreshWhenReceiveEvent(event);
      } else if (event instanceof EventAddNewPoint.VoucherPoint) {
        refreshWhenReceiveEvent(event);
      } else if (event instanceof EventActiveVoucher.Point) {
        refreshWhenReceiveEvent(event);
      }
    } catch (Exception e) {
      // Failures while handling an event are logged rather than rethrown.
      logError(e);
    }
  }

  private void refreshWhenReceiveEvent(Object event) {
    doRefreshVoucher();
    removeEvent(event);
  }

  private void doRefreshVoucher() {
    // The done flags are not reset here, so the content stays visible while the reload runs.
    getPresenter().clearVoucher();
    getPresenter().refresh();
  }

  private void makeTransition() {
  }

  @Override
  protected void setMainBackground() {

  }

  @Override
  protected void setStatusBarColor() {

  }
}
