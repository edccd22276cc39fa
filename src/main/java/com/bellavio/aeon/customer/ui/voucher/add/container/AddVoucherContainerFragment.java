/*
 * Hosts a dialog that exchanges score for vouchers by swapping a number page and an OTP page into
 * one content container. Score state lives in static fields, so the pages can read the count, cost
 * and remaining score without a reference to this fragment. Events received on the EventBus switch
 * pages, close the dialog, or make the presenter submit the current count and type. When the
 * presenter reports success, the remaining score is handed back and the dialog closes.
 */
package com.bellavio.aeon.customer.ui.voucher.add.container;

import android.os.Bundle;
import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.voucher.add.number.AddVoucherNumberFragment;
import com.bellavio.aeon.customer.ui.voucher.add.otp.AddVoucherOtpFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import java.lang.ref.SoftReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddVoucherContainerFragment extends BaseDialogFragment<AddVoucherContainerContract.Presenter> implements AddVoucherContainerContract.View {

    /**
     * Price options to choose from. newInstance takes the first entry as the default type and
     * cost; if the list is null or empty, the previous values are kept.
     */
    public static List<PriceVoucherResponse> types;
    public static PriceVoucherResponse currentType;
    /**
     * Score cost of one voucher. It starts at 300 and is replaced by the first type's score in
     * newInstance.
     */
    public static long scorePerVoucher = 300;
    /**
     * These fields are static, so every instance shares one total and one count.
     */
    private static long totalScore;
    private static long count;
    public static final int PAGE_NUMBER = 0;
    public static final int PAGE_OTP = 1;
    private int currentScreen = PAGE_NUMBER;
    private SoftReference<AddVoucherNumberFragment> number;
    private SoftReference<AddVoucherOtpFragment> otp;
    /**
     * Stays true until the first onViewStart, so the page already added in setupViews is not added
     * a second time on that first start.
     */
    private boolean isCreate = true;

    public static long getTotalScore() {
        return totalScore;
    }

    /**
     * Writes the static total even though it is called on an instance, and returns this so
     * newInstance can chain the call.
     */
    public AddVoucherContainerFragment setTotalScore(long totalScore) {
        AddVoucherContainerFragment.totalScore = totalScore;
        return this;
    }

    public static long getCount() {
        return count;
    }

    /**
     * Example: at 300 per voucher with a count of 3, this returns 900.
     */
    public static long getChangeScore() {
        return scorePerVoucher * count;
    }

    public static void updateCount(long count) {
        AddVoucherContainerFragment.count = count;
    }

    /**
     * Example: a total of 1000 with a count of 3 at 300 each gives 1000 - 900 = 100.
     */
    public static long getLeftScore() {
        return totalScore - getChangeScore();
    }

    /**
     * Integer division rounds down, so 1000 / 300 gives 3.
     */
    public static long getMaxCount() {
        return totalScore / scorePerVoucher;
    }

    public static AddVoucherContainerFragment newInstance(long totalScore, DismissListener dismissListener) {
        AddVoucherContainerFragment fragment = new AddVoucherContainerFragment().setTotalScore(totalScore);
        fragment.setDismissListener(dismissListener);
        fragment.setCancelOnTouchOutside(false);
        // A null or empty types list throws here, and the catch swallows it, leaving
        // scorePerVoucher and currentType unchanged.
        try {
            scorePerVoucher = types.get(0).score;
            currentType = types.get(0);
        } catch (Exception e) {

        }
        return fragment;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_voucher_add_container;
    }

    @Override
    protected Class<AddVoucherContainerContract.Presenter> providePresenter() {
        return AddVoucherContainerContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setupViews(View v) {
        // A new instance starts with currentScreen set to PAGE_NUMBER, so the number page is shown
        // first.
        gotoPage(currentScreen);
    }

    @Override
    protected void beginFlow(View v) {
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        registerEventBus();
        if (isCreate) {
            isCreate = false;
        } else {
            gotoPage(currentScreen);
        }
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Both child pages are held by SoftReference, so either may have been cleared and is rebuilt
     * when get() returns null. Returning to the number page also refreshes a live OTP page, while
     * showing the OTP page refreshes an existing one or creates it. Any other value only updates
     * currentScreen.
     */
    private void gotoPage(int page) {
        currentScreen = page;
        if (page == PAGE_NUMBER) {
            if (otp != null && otp.get() != null) {
                otp.get().refresh();
            }
            if (number == null || number.get() == null) {
                number = new SoftReference<>(new AddVoucherNumberFragment());
            }
            addContent(R.id.layoutContent, number.get());
        }
        if (page == PAGE_OTP) {
            if (otp != null && otp.get() != null) {
                otp.get().refresh();
            } else {
                otp = new SoftReference<>(AddVoucherOtpFragment.newInstance());
            }
            addContent(R.id.layoutContent, otp.get());
        }
    }

    @Override
    public void onAddSuccess() {
        AnalyticsHelper.trackScreen(myActivity(), "REDEEM_VOUCHER");
        doOnAddVoucherDone();
    }

    private void doOnAddVoucherDone() {
        // Hands back the score left after the exchange, for example 1000 - 900 = 100.
        setDataBack(totalScore - getChangeScore());
        hide(1);
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Only the total is saved here; the count, the types and the current type stay in statics.
        bundle.putLong("SCORE", totalScore);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        totalScore = bundle.getLong("SCORE");
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }
            if (event instanceof CancelEvent) {
                hide(2);
            }
            if (event instanceof AddVoucherEvent) {
                // The count is narrowed from long to int for the request.
                getPresenter().addVoucher((int) getCount(), currentType.type);
            }
            if (event instanceof ChangePageEvent) {
                gotoPage(((ChangePageEvent) event).page);
            }
        } catch (Exception e) {
            logError(e);
        }
    }
}
