/*
 * Shows the user's voucher summary: a count line, an expiry alert, a card image and one button
 * whose label decides where it leads. setupViews asks the presenter for the list, and the
 * presenter answers through the View callbacks. With no vouchers, the fragment also requests
 * points so that onGetPointSuccess can switch the button to redeeming. onMessageEvent turns
 * refresh, add, use, activation and new-point bus events into a clear-then-refresh on the
 * presenter, and the bus is registered only between onViewStart and onViewStop.
 */
package com.bellavio.aeon.customer.ui.voucher.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.voucher.add.container.AddVoucherContainerFragment;
import com.bellavio.aeon.customer.ui.voucher.event.RefreshVoucherEvent;
import com.bellavio.aeon.customer.ui.voucher.event.ShowTabEvent;
import com.bellavio.aeon.customer.ui.voucher.gift.ShowErrorEvent;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.voucher.my.list.VoucherListFragment;
import com.bellavio.aeon.customer.ui.voucher.point.AddVoucherSuccessEvent;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherEvent;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherFragment;
import com.bellavio.aeon.customer.ui.voucher.use.confirm.UseVoucherConfirmFragment;
import com.bellavio.aeon.customer.ui.voucher.use.number.UseVoucherNumberFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventActiveVoucher;
import com.bellavio.aeon.customer.ui.xbase.container.EventAddNewPoint;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherMyFragment extends BaseFragment<VoucherMyContract.Presenter> implements VoucherMyContract.View {
    @BindView(R.id.buttonUseVoucher)
    Button buttonUseVoucher;
    @BindView(R.id.textShowList)
    TextView textShowList;
    @BindView(R.id.textCountVoucher)
    TextView textCountVoucher;
    @BindView(R.id.textExpired)
    TextView textExpired;
    @BindView(R.id.imageIconExpired)
    View imageIconExpired;
    @BindView(R.id.viewExpiredAlert)
    LinearLayout viewExpiredAlert;
    @BindView(R.id.viewShowList)
    LinearLayout viewShowList;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.imageCard)
    ImageView imageCard;

    /**
     * Set false at the end of the first onViewStart and never reset, so the discard branch in
     * onMessageEvent can only affect the first start.
     */
    private boolean isCreate = true;
    /**
     * Pull-to-refresh helper; it is set up on each view start and released in onStop.
     */
    Refresher refresher = new AppRefresher();

    public static VoucherMyFragment newInstance() {
        return new VoucherMyFragment();
    }

    @Override
    protected Class<VoucherMyContract.Presenter> providePresenter() {
        return VoucherMyContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_my;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(View rootView) {
        // The alert and the list link stay hidden until onGetVoucherListSuccess makes them
        // visible.
        viewExpiredAlert.setVisibility(View.INVISIBLE);
        viewShowList.setVisibility(View.INVISIBLE);
        setupButton();
        viewShowList.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                goToScreen(VoucherListFragment.newInstance());
            }
        });

        getPresenter().getVoucherList();
    }

    private void setupRefresh() {
        // Needs the fragment's root view from getView, so this is called once the view exists.
        refresher.setup(getView(), R.id.refresh, false);
        refresher.onBeginRefresh(new Runnable() {
            @Override
            public void run() {
                // The fragment handles RefreshVoucherEvent itself in onMessageEvent, so a pull
                // leads to clearVoucher then refresh while the bus is registered.
                postEvent(new RefreshVoucherEvent());
            }
        });
    }

    private void setupButton() {
        buttonUseVoucher.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The label carries the state. onGetVoucherListSuccess sets the use-voucher text,
                // and onGetPointSuccess sets the redeem text when there are no vouchers. Any label
                // other than use-voucher opens the add-voucher dialog.
                if (buttonUseVoucher.getText().toString().equals(getString(R.string.yourvouvher_button_usevoucher))) {
                    goToScreen(VoucherListFragment.newInstance());
                }
                else {
                    openAddVoucherDialog();
                }
            }
        });
    }

    @Override
    protected void setStatusBarColor() {

    }

    @Override
    protected void setMainBackground() {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
        registerEventBus();
        // Any event delivered before this line still sees isCreate true and is discarded by
        // onMessageEvent; on later starts, sticky events are processed normally.
        isCreate = false;

    }

    @Override
    protected void beginFlow(View rootView) {

    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // Sticky events posted while unregistered are delivered at the next registration;
        // non-sticky ones are missed.
        unregisterEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        refresher.release();
    }

    private void openUseVoucherNumberDialog() {
        // The dialog is seeded with the presenter's voucher count, and a result of 1 means the
        // user confirmed a number.
        showDialog(UseVoucherNumberFragment.newInstance(getPresenter().getVouchersCount(), new BaseDialogFragment.DismissListener<Long>() {
            @Override
            public void onDismiss(int result, Long nums) {
                if (result == 1) {
                    // The chosen count must be stored before the confirm dialog opens, because
                    // that dialog's callback reads getCheckedVouchers.
                    getPresenter().setCheckedVouchers(nums);
                    openUseVoucherConfirmDialog();
                }
            }
        }));
    }

    private void openUseVoucherConfirmDialog() {
        showDialog(UseVoucherConfirmFragment.newInstance((result, num) -> {
            if (result == 1) {
                goToScreen(UseVoucherFragment.newInstance((num), getPresenter().getCheckedVouchers(), false));
            }
        }));
    }

    private void openAddVoucherDialog() {
        // A point value of -1 stops here without opening the dialog.
        Long point = getPresenter().getPointValue();
        if (point == -1)
            return;
        showDialog(AddVoucherContainerFragment.newInstance(point, (result, data) -> {
            if (result == 1) {
                // My is sticky, so this fragment picks it up in onMessageEvent and refreshes; this
                // class never handles Point.
                postStickyEvent(new AddVoucherSuccessEvent.My());
                postStickyEvent(new AddVoucherSuccessEvent.Point());
            }
        }));
    }

    /**
     * The icon plus the expired colour mark the alert. Hiding it removes the icon from layout with
     * GONE and restores the primary text colour.
     */
    private void showAlertExpired() {
        imageIconExpired.setVisibility(View.VISIBLE);
        textExpired.setTextColor(getResources().getColor(R.color.colorVoucherExpired));
    }

    private void hideAlertExpired() {
        imageIconExpired.setVisibility(View.GONE);
        textExpired.setTextColor(getResources().getColor(R.color.colorTextPrimary));
    }

    private void showCard(boolean isEmpty) {
        if (isEmpty) {
            ImageUtils.loadDrawable(imageCard, R.drawable.ic_voucher_card_content_empty);
        }
        else {
            ImageUtils.loadDrawable(imageCard, R.drawable.ic_voucher_card_content);
        }
    }

    @Override
    public void onVouchersInProgress(int inProgressCount) {
        showAlertExpired();
        textExpired.setText(getString(R.string.voucher_quality_waiting_active, String.valueOf(inProgressCount)));
        showCard(false);
    }

    @Override
    public void onCheckExpiredDate(int expiredCount, String nearestExpired) {
        // With no expired vouchers the text and alert are cleared; otherwise the message shows the
        // count and the nearest expiry date.
        if (expiredCount == 0) {
            textExpired.setText("");
            hideAlertExpired();
        }
        else {
            showAlertExpired();
            textExpired.setText(getString(R.string.voucher_havesomevoucherexpired, String.valueOf(expiredCount), nearestExpired));
        }
        // Card emptiness follows the presenter's voucher count, not expiredCount.
        showCard(getPresenter().getVouchersCount() == 0);
    }

    @Override
    public void onAllVoucherExpired() {
        hideAlertExpired();

        textExpired.setText(getString(R.string.voucher_allvoucherexpired));

        showCard(true);
    }

    @Override
    public void onSomeVoucherExpired(int expiredCount) {
        hideAlertExpired();
        textExpired.setText(getString(R.string.voucher_somevoucherexpired, String.valueOf(expiredCount)));
        showCard(false);
    }

    @Override
    public void onGetVoucherListSuccess(List<ModelVoucher> vouchers) {
        int numberVoucher = 0;
        if (vouchers != null)
            numberVoucher = vouchers.size();
        if (numberVoucher == 0) {
            textCountVoucher.setText(getString(R.string.yourvoucher_title_nothavevoucher));
        } else {
            textCountVoucher.setText(getString(R.string.yourvoucher_title_quantityvoucher, String.valueOf(numberVoucher)));
        }
        viewExpiredAlert.setVisibility(View.VISIBLE);
        viewShowList.setVisibility(View.VISIBLE);
        // The enabled state reads the presenter's count rather than the list size, and
        // onGetPointSuccess overrides it once points arrive.
        buttonUseVoucher.setEnabled(getPresenter().getVouchersCount() != 0);
        buttonUseVoucher.setText(getString(R.string.yourvouvher_button_usevoucher));
        // showButton waits for onGetPointSuccess, which sets the redeem label and the enabled
        // state from the balance.
        if (numberVoucher == 0) {
            getPresenter().getPoint();
        }
        else {
            showButton();
        }

        postEvent(new ShowTabEvent());
    }

    private void showButton() {
        buttonUseVoucher.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetVoucherListError() {
        postEvent(new ShowErrorEvent());
    }

    @Override
    public void onGetPointSuccess(long point) {
        // Redeeming needs at least GlobalData.SCORE_PER_VOUCHER points; below that the button is
        // shown but disabled.
        buttonUseVoucher.setEnabled(point >= GlobalData.SCORE_PER_VOUCHER);
        if (getPresenter().getVouchersCount() == 0) {
            buttonUseVoucher.setText(getString(R.string.yourvoucher_button_redeemvoucher));
        }
        else {
            buttonUseVoucher.setText(getString(R.string.yourvouvher_button_usevoucher));
        }
        showButton();
    }

    /**
     * Subscribes to Object, so every bus event reaches this method on the main thread, including
     * sticky ones replayed at registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(Object object) {
        // Sticky events delivered on first registration are discarded without refreshing
        if (isCreate) {
            isCreate = false;
            if (object instanceof AddVoucherSuccessEvent.My)
                removeEvent(object);
            if (object instanceof EventActiveVoucher.My)
                removeEvent(object);
            if (object instanceof EventAddNewPoint.VoucherMy)
                removeEvent(object);
            return;
        }

        // Each recognised event triggers one refresh and removes its sticky copy, so it is not
        // replayed at the next registration. Other events are ignored and left in place, and any
        // exception is logged rather than thrown.
        try {
            if (object instanceof UseVoucherEvent.My) {
                doRefreshVoucher();
                removeEvent(object);
            } else if (object instanceof AddVoucherSuccessEvent.My) {
                doRefreshVoucher();
                removeEvent(object);
            } else if (object instanceof RefreshVoucherEvent) {
                doRefreshVoucher();
                removeEvent(object);
            } else if (object instanceof RefreshVoucherEvent.My) {
                doRefreshVoucher();
                removeEvent(object);
            } else if (object instanceof EventAddNewPoint.VoucherMy) {
                doRefreshVoucher();
                removeEvent(object);
            } else if (object instanceof EventActiveVoucher.My) {
                doRefreshVoucher();
                removeEvent(object);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    private void doRefreshVoucher() {
        // Clears the presenter's vouchers before refresh, so the reload starts from an empty
        // state.
        getPresenter().clearVoucher();
        getPresenter().refresh();
    }
}
