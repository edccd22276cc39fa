/*
 * Screen listing the user's vouchers, switchable between a flat checkable list and a grouped list
 * that share one RecyclerView. Loading starts in beginFlow and on each swipe-refresh through
 * doRefresh, which closes open dialogs and asks the presenter for vouchers. The presenter answers
 * through the three View callbacks, which fill the two adapters. Tapping a voucher opens
 * VoucherDetailFragment; choosing to use it, tapping a group or pressing the use button opens
 * UseVoucherConfirmFragment, and confirming there leads to UseVoucherFragment. Sticky voucher
 * events can clear and reload the list while the fragment is started.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list;

import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.voucher.event.RefreshVoucherEvent;
import com.bellavio.aeon.customer.ui.voucher.model.ModelGroupVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.voucher.my.detail.VoucherDetailFragment;
import com.bellavio.aeon.customer.ui.voucher.my.list.adapter.MyVoucherAllAdapter;
import com.bellavio.aeon.customer.ui.voucher.my.list.adapter.MyVoucherGroupAdapter;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherEvent;
import com.bellavio.aeon.customer.ui.voucher.use.UseVoucherFragment;
import com.bellavio.aeon.customer.ui.voucher.use.confirm.UseVoucherConfirmFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventActiveVoucher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherListFragment extends BaseFragment<VoucherListContract.Presenter> implements VoucherListContract.View {

    @BindView(R.id.viewContainer)     ViewGroup         viewContainer;
    @BindView(R.id.buttonUseVoucher)  Button            buttonUseVoucher;
    @BindView(R.id.recyclerMyVoucher) LoadMoreRecyclerView recyclerMyVoucher;
    @BindView(R.id.textCountVoucher)  TextView          textCountVoucher;
    @BindView(R.id.imageType)         ImageView         imageType;

    MyVoucherAllAdapter     adapterAll;
    MyVoucherGroupAdapter   adapterGroup;

    /**
     * Set up in onViewStart and released in onStop, so the refresh callback is attached again on
     * each start.
     */
    Refresher refresher = new AppRefresher();

    public static VoucherListFragment newInstance() {
        return new VoucherListFragment();
    }

    @Override
    protected Class<VoucherListContract.Presenter> providePresenter() {
        return VoucherListContract.Presenter.class;
    }

    @Override
    protected void setupViews(android.view.View view) {
        headerHelper.enableHeader(getString(R.string.voucher_title_yourvoucher));
        // The mode toggle stays hidden until a successful load shows it, and doRefresh hides it
        // again while reloading.
        imageType.setVisibility(android.view.View.INVISIBLE);
        buttonUseVoucher.setVisibility(android.view.View.VISIBLE);
        // Stays disabled until the flat adapter reports at least one checked voucher through
        // onCountCheckChange.
        buttonUseVoucher.setEnabled(false);

        setupList();
    }

    /**
     * Each pull runs doRefresh, then posts sticky RefreshVoucherEvent.My and
     * RefreshVoucherEvent.Point events so that other voucher screens subscribed to them can reload
     * too. Any exception is swallowed.
     */
    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipeRefreshLayout, false);
        refresher.onBeginRefresh(new Runnable() {
            @Override
            public void run() {
                try {
                    doRefresh();
                    postStickyEvent(new RefreshVoucherEvent.My());
                    postStickyEvent(new RefreshVoucherEvent.Point());
                } catch (Exception x) { }
            }
        });
    }

    /**
     * Dismisses any open detail or confirm dialog first, so that none stays on screen over a list
     * being reloaded. Dismiss failures are ignored.
     */
    private void doRefresh() {
        try { if (dialog != null) dialog.dismiss(); } catch (Exception x) { }
        try { if (confirmDialog != null) confirmDialog.dismiss(); } catch (Exception x) { }
        imageType.setVisibility(android.view.View.INVISIBLE);
        getPresenter().getVoucherList();
    }

    private void setupList() {

        adapterAll = new MyVoucherAllAdapter();
        adapterAll.setItemListener(new MyVoucherAllAdapter.ItemListener() {
            @Override
            public void onItemClick(int index, ModelVoucher model) {
                // A voucher that is still in progress opens nothing.
                if (!model.isInProgress())
                    showDetailVoucher(model);
            }

            @Override
            public void onCountCheckChange(int count) {
                // For example, checking two vouchers gives a count of 2 and enables the button;
                // unchecking both gives 0 and disables it.
                buttonUseVoucher.setEnabled((count!=0));
            }

            @Override
            public void onRetryClick() {

            }
        });

        adapterGroup = new MyVoucherGroupAdapter();
        adapterGroup.setItemListener(new MyVoucherGroupAdapter.ItemListener() {
            @Override
            public void onItemClick(int index, ModelVoucher model) {
                if (!model.isInProgress())
                    showDetailVoucher(model);
            }

            @Override
            public void onGroupClick(int index, ModelGroupVoucher model) {
                // A group whose vouchers are all expired only shows a message; otherwise all of
                // its vouchers go to the confirm dialog with isGroup true.
                if (model.isAllExpired(getContext()))
                    showMessage(getString(R.string.voucher_group_expired));
                else {
                    openUseVoucherConfirmDialog( model.vouchers, true);
                }
            }

            @Override
            public void onRetryClick() {

            }
        });

        // The flat list is shown first, which matches isGroup starting as false.
        recyclerMyVoucher.setAdapter(adapterAll);
        recyclerMyVoucher.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onShowLoading() {

            }
        });

    }

    VoucherDetailFragment dialog;
    /**
     * Only one detail dialog is kept, so the previous one is dismissed and replaced. When the
     * dialog closes with type 1, the chosen voucher is wrapped in a one-element list and sent to
     * the confirm dialog as a non-group use. Other dismiss types do nothing here.
     */
    private void showDetailVoucher(final ModelVoucher model) {
        try { if (dialog != null) dialog.dismiss(); } catch (Exception x) { }
        dialog = VoucherDetailFragment.newInstance(model, new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(int type, Object data) {
                // dismiss type 1: the user chose to use the voucher
                if (type == 1) {
                    openUseVoucherConfirmDialog(voucherToList(model), false);
                }
            }
        });
        showDialog(dialog);
    }

    private List<ModelVoucher> voucherToList(ModelVoucher model) {
        List<ModelVoucher> vouchers = new ArrayList<>();
        vouchers.add(model);
        return vouchers;
    }

    /**
     * Swaps the two adapters with a fade. The use button applies only to the flat list, so it is
     * hidden in group mode. On the way back it is enabled from adapterAll's current check count,
     * because the checks are kept in that adapter.
     */
    @OnClick(R.id.imageType)
    public void onImageTypeClick() {
        if (isGroup) {
            isGroup = false;
            imageType.setImageResource(R.drawable.ic_voucher_on_group);
            buttonUseVoucher.setVisibility(android.view.View.VISIBLE);
            buttonUseVoucher.setEnabled(adapterAll.getCountCheck() != 0);
            TransitionManager.beginDelayedTransition(recyclerMyVoucher, new Fade());
            recyclerMyVoucher.setAdapter(adapterAll);
        } else {
            isGroup = true;
            imageType.setImageResource(R.drawable.ic_voucher_on_list);
            buttonUseVoucher.setVisibility(android.view.View.GONE);
            TransitionManager.beginDelayedTransition(recyclerMyVoucher, new Fade());
            recyclerMyVoucher.setAdapter(adapterGroup);
        }
    }

    /**
     * isGroup tracks which adapter is on the RecyclerView. isCreate stays true until the first
     * onViewStart has finished registering for events.
     */
    private boolean isGroup = false;
    private boolean isCreate = true;

    @Override
    protected void beginFlow(android.view.View view) {
        doRefresh();
    }

    @Override
    public void onGetVoucherListSuccess(List<ModelVoucher> list) {
        refresher.endRefresh();
        adapterAll.setData(list);
        // A null list counts as zero; three vouchers, for example, put "3" into the
        // voucher_list_header text.
        int count = (list == null ? 0 : list.size());
        textCountVoucher.setText(getString(R.string.voucher_list_header, String.valueOf(count)));
        imageType.setVisibility(android.view.View.VISIBLE);
        // Keeps the button hidden in group mode and visible in flat mode after each load.
        buttonUseVoucher.setVisibility(isGroup ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void onGetGroupListSuccess(List<ModelGroupVoucher> list) {
        refresher.endRefresh();
        imageType.setVisibility(android.view.View.VISIBLE);
        adapterGroup.setData(list);
    }

    @Override
    public void onGetVoucherListError() {
        refresher.endRefresh();
        // Vouchers already on screen stay after a failed reload; the loading state is switched off
        // only when the list is empty.
        if (adapterAll.getData().isEmpty())
            adapterAll.loadingOff(true);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_list;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // setupRefresh runs on every start because onStop releases the refresher.
        setupRefresh();
        registerEventBus();
        // Cleared only after registerEventBus, so isCreate is still true for any sticky event
        // delivered during that registration. This lets onMessageEvent tell an event left over
        // from before the first start apart from later ones.
        isCreate = false;
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    public void onStop() {
        super.onStop();
        refresher.release();
    }

    @OnClick(R.id.buttonUseVoucher)
    public void onViewClicked() {
        openUseVoucherNumberDialog();
    }

    private void openUseVoucherNumberDialog() {
        // Sends only the vouchers checked in the flat adapter, as a non-group use.
        openUseVoucherConfirmDialog(adapterAll.getCheckedItems(), false);
    }

    /// Confirmation dialog shown before using the vouchers
    UseVoucherConfirmFragment confirmDialog;
    /**
     * The isGroup parameter is separate from the field of the same name and reaches
     * UseVoucherFragment unchanged. Only one confirm dialog is kept. On dismiss type 1, the page
     * it returns opens the use screen together with these vouchers and isGroup; other types do
     * nothing.
     */
    private void openUseVoucherConfirmDialog(final List<ModelVoucher> vouchers, final boolean isGroup) {
        try { if (confirmDialog != null) confirmDialog.dismiss(); } catch (Exception x) { }
        confirmDialog = UseVoucherConfirmFragment.newInstance(new BaseDialogFragment.DismissListener<Integer>() {
            @Override
            public void onDismiss(int dismissType, Integer page) {
                if (dismissType == 1)
                    goToScreen(UseVoucherFragment.newInstance(page, vouchers, isGroup));
            }
        });
        showDialog(confirmDialog);
    }

    /**
     * Sticky main-thread subscription that receives every event type and filters by class. A
     * UseVoucherEvent.List always clears the list, reloads it and removes the event so it is not
     * delivered again. An EventActiveVoucher.List that arrives while isCreate is true is only
     * removed. Later ones clear and reload the list but are not removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        try {
            if (event instanceof UseVoucherEvent.List) {
                getPresenter().clearVoucher();
                doRefresh();
                removeEvent(event);
            }
            if (event instanceof EventActiveVoucher.List) {
                if (isCreate) {
                    isCreate = false;
                    removeEvent(event);
                }
                else {
                    getPresenter().clearVoucher();
                    doRefresh();
                }
            }
        } catch (Exception e) { logError(e); }
    }
}
