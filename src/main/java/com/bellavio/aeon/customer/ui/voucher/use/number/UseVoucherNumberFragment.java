/*
 * A dialog that asks the user to pick a number from count down to 1 in a spinner and returns the
 * pick on confirm. newInstance sets count and the default pick, and setupViews fills the spinner
 * and wires the two buttons. Confirm passes selectCount to setDataBack, then hides with code 1;
 * Cancel hides with code 2. Both count and selectCount go into the saved Bundle and are read back
 * on restore. Between onViewStart and onViewStop the fragment listens on the event bus, and a
 * sticky EventRestartApp closes it as a cancel would.
 */
package com.bellavio.aeon.customer.ui.voucher.use.number;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.HintSpinner;
import com.bellavio.aeon.customer.ui.voucher.use.number.adapter.SpinnerVoucherUseNumberAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UseVoucherNumberFragment extends BaseDialogFragment<UseVoucherNumberContract.Presenter> implements UseVoucherNumberContract.View {

    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    /**
     * count is the largest number offered; selectCount starts equal to it, so confirming without
     * touching the spinner returns count.
     */
    private long count;
    private long selectCount;

    @BindView(R.id.spinnerNumber)
    HintSpinner spinnerNumber;

    SpinnerVoucherUseNumberAdapter numberAdapter;

    /**
     * Outside taps do not close the dialog, so it ends only through its buttons or a restart
     * event. The listener is typed for Long, the type of the value handed to setDataBack.
     */
    public static UseVoucherNumberFragment newInstance(long count, DismissListener<Long> dismissListener) {
        UseVoucherNumberFragment fragment = new UseVoucherNumberFragment().setCount(count);
        fragment.setCancelOnTouchOutside(false);
        fragment.setDismissListener(dismissListener);
        return fragment;
    }

    /**
     * Resets the pick to the maximum each time a count is set, so no earlier pick carries over.
     */
    private UseVoucherNumberFragment setCount(long count) {
        this.count = count;
        selectCount = count;
        return this;
    }

    @Override
    protected Class<UseVoucherNumberContract.Presenter> providePresenter() {
        return UseVoucherNumberContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_use_number;
    }

    @Override
    protected void beginFlow(android.view.View view) {
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setupViews(android.view.View view) {
        // The spinner is built before the buttons are wired, so its listener is in place before
        // any pick can be made.
        setupSpinner();

        buttonConfirm.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // The pick is stored before hide(1), so it is already set when the dialog closes.
                setDataBack(selectCount);
                hide(1);
            }
        });

        buttonCancel.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // Code 2 returns no value, and the restart handler below uses the same code.
                hide(2);
            }
        });
    }

    private void setupSpinner() {
        // false is passed as setHint, so the adapter gets no hint row.
        numberAdapter = new SpinnerVoucherUseNumberAdapter(getContext(), false);
        spinnerNumber.setAdapter(numberAdapter);
        spinnerNumber.setItemSelectListener(new HintSpinner.ItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // The spinner position indexes the adapter's strings, all made by getListNumber,
                // so parsing succeeds; with count 3 the list is "3","2","1" and position 1 gives
                // 2.
                selectCount = Long.parseLong(numberAdapter.getData().get(position));
            }
        });

        numberAdapter.setData(getListNumber());
    }

    /**
     * Builds the choices in descending order, for example count 4 gives "4","3","2","1"; a count
     * of 0 or less gives an empty list.
     */
    private List<String> getListNumber() {
        List<String> result = new ArrayList<>();
        for (long i = count; i > 0; i--) {
            result.add(String.valueOf(i));
        }
        return result;
    }

    @Override
    protected Bundle setSaveData() {
        // The keys COUNT and COUNT_SELECT must match the ones read in onLoadSaveData.
        Bundle saveData = new Bundle();
        saveData.putLong("COUNT", count);
        saveData.putLong("COUNT_SELECT", selectCount);
        return saveData;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        count = bundle.getLong("COUNT");
        // selectCount is restored on its own, so a pick made before recreation survives instead of
        // falling back to count.
        selectCount = bundle.getLong("COUNT_SELECT");
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Registration here is paired with unregistration in onViewStop, so events reach the
        // fragment only while it is started.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Because the subscription is sticky, a restart event posted before registration is still
     * delivered on register; MAIN delivery lets hide run on the UI thread. The Object parameter
     * receives every event, but only EventRestartApp acts, and any exception is logged rather than
     * thrown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception e) {
            logError(e);
        }
    }
}
