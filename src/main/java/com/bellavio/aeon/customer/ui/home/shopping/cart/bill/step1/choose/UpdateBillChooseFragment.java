/*
 * Dialog that lets the user pick camera or gallery during bill creation. Tapping either row sends
 * a numeric choice back through setDataBack and closes the dialog, and the caller's
 * DismissListener is attached when the dialog is created. While started, the dialog also listens
 * on EventBus and closes itself when an EventRestartApp arrives.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.choose;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateBillChooseFragment extends BaseDialogFragment<UpdateBillChooseContract.Presenter>
        implements UpdateBillChooseContract.View {
    @BindView(R.id.chooseCamera)
    LinearLayout chooseCamera;
    @BindView(R.id.chooseGallery)
    LinearLayout chooseGallery;


    /**
     * Builds the dialog with the caller's dismiss listener and lets a touch outside the dialog
     * cancel it.
     */
    public static UpdateBillChooseFragment newInstance(DismissListener dismissListener) {
        UpdateBillChooseFragment fragment = new UpdateBillChooseFragment();
        fragment.setDismissListener(dismissListener);
        fragment.setCancelOnTouchOutside(true);
        return fragment;
    }

    @Override
    protected Class<UpdateBillChooseContract.Presenter> providePresenter() {
        return UpdateBillChooseContract.Presenter.class;
    }

    @Override
    protected void beginFlow(View view) {

    }

    @OnClick({R.id.chooseCamera, R.id.chooseGallery})
    public void onViewClicked(View view) {
        // Camera reports 0 and gallery reports 1, and both then close with hide(1). Any other id
        // matches no case, so nothing happens.
        switch (view.getId()) {
            case R.id.chooseCamera:
                setDataBack(0);
                hide(1);
                break;
            case R.id.chooseGallery:
                setDataBack(1);
                hide(1);
                break;
        }
    }

    @Override
    protected void setupViews(View view) {

    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bill_choose;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Registration here is paired with unregistration in onViewStop, so events arrive only
        // while the dialog is started.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Because the subscription is sticky, an EventRestartApp posted before the dialog started is
     * still delivered on registration, on the main thread. Other event types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(Object event) {
        // An exception thrown while closing is logged instead of propagating back into EventBus.
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception ex) {
            logError(ex);
        }
    }

}
