/*
 * Screen that lists the user's gift vouchers with a count and total value above them. Setup wires
 * pull-to-refresh and the recycler view. beginFlow, swipe, retry and refreshList then all run the
 * same reload. The presenter answers through onGetVoucherListSuccess or onGetVoucherListError,
 * which stop the loading state, fill or clear the adapter and post the voucher count as a sticky
 * event. Tapping a voucher opens its detail screen, which is given this fragment as its
 * OnActiveVoucherListener.
 */
package com.bellavio.aeon.customer.ui.voucher.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.VoucherGiftResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.voucher.GiftVoucherCount;
import com.bellavio.aeon.customer.ui.voucher.detail.DetailVoucherGiftFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.Numbers;

import java.util.List;

public class VoucherGiftFragment extends BaseFragment<VoucherGiftContract.Presenter> implements VoucherGiftContract.View, OnActiveVoucherListener {
    private GiftVoucherAdapter adapter;
    Refresher refresher;

    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    @BindView(R.id.rvVoucher)
    LoadMoreRecyclerView rvVoucher;

    public VoucherGiftFragment() {
        // The adapter and refresher are created once per fragment instance and reused across every
        // reload.
        this.adapter = new GiftVoucherAdapter();
        this.refresher = new AppRefresher();
    }

    public static VoucherGiftFragment newInstance() {
        return new VoucherGiftFragment();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_gift;
    }

    @Override
    protected Class<VoucherGiftContract.Presenter> providePresenter() {
        return VoucherGiftContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        setRefresher();
        initRecyclerView();
    }

    @Override
    protected void setStatusBarColor() {
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void beginFlow(View view) {
        refresher();
    }

    /**
     * Clearing the data before turning loading on means the spinner is shown alone rather than
     * beside stale rows, and the fetch starts only after that state is set.
     */
    private void refresher() {
        adapter.clearData();
        rvVoucher.loadingOn();
        adapter.loadingOn(0);
        getPresenter().getVoucherList();
    }

    private void setRefresher() {
        // setup uses getView(), so it depends on the fragment's view already existing when
        // setupViews runs.
        refresher.setup(getView(), R.id.swipeRefresh, false);
        refresher.onBeginRefresh(() -> refresher());
    }

    private void initRecyclerView() {
        adapter.setItemListener(new GiftVoucherAdapter.ItemListener() {
            @Override
            public void voucherClick(int position, VoucherGiftResponse voucher) {
                // Passing this fragment lets the detail screen call refreshList to reload this
                // list.
                goToScreen(new DetailVoucherGiftFragment(voucher, VoucherGiftFragment.this));
            }

            @Override
            public void onRetryClick() {
                refresher();
            }
        });

        rvVoucher.setAdapter(adapter);
        // The loading state is shown as soon as the adapter is attached; beginFlow then clears the
        // data and shows it again before fetching.
        rvVoucher.loadingOn();
        adapter.loadingOn(0);
    }

    /**
     * Null prices count as 0 and the sum is a long. For example, prices 50000, null and 100000
     * give count "3" and total 150000, formatted by Numbers.moneyFormat.
     */
    private void totalPrice(List<VoucherGiftResponse> list) {
        tvTotalPrice.setVisibility(View.VISIBLE);
        long totalPrice = 0;
        for (VoucherGiftResponse item : list) {
            totalPrice += item.getVoucher_price() == null ? 0 : item.getVoucher_price();
        }
        tvTotalPrice.setText(getResources().getString(R.string.voucher_gift_description, String.valueOf(list.size()), Numbers.moneyFormat(totalPrice)));
    }

    @Override
    public void onGetVoucherListSuccess(List<VoucherGiftResponse> list) {
        rvVoucher.loadingOff();
        adapter.loadingOff(false);
        // The count is posted as a sticky event even when the list is empty, so a subscriber that
        // registers later still receives the latest value.
        postStickyEvent(new GiftVoucherCount(list.size()));
        if (list.isEmpty()) {
            adapter.clearData();
            tvTotalPrice.setVisibility(View.GONE);
        } else {
            adapter.setData(list);
            totalPrice(list);
        }
    }

    @Override
    public void onGetVoucherListError() {
        // On failure the count is reset to 0 and the total is hidden. loadingOff receives true
        // here, where success passes false.
        postStickyEvent(new GiftVoucherCount(0));
        tvTotalPrice.setVisibility(View.GONE);
        adapter.loadingOff(true);
    }

    @Override
    public void refreshList() {
        refresher();
    }
}
