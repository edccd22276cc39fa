/*
 * Second bill-creation step, where the user picks a payment method and confirms the order. The
 * CreateOrderParam given to newInstance supplies the displayed total and receives the chosen
 * payment id. Tapping continue shows a loading state and passes that same object to the
 * presenter's finishOrder. The presenter answers with an error popup, or with success, which
 * zeroes the cart badge and opens the order-success screen. On detach, the step-2 callback's
 * onBackFromStep2 is invoked.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2;

import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.delivery.CustomBillStepView;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2.adapter.BillPaymentAdapter;
import com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess.CreateNewOrderSuccessFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.StringFormat;

import java.util.Arrays;

public class CreateBillStep2Fragment extends BaseFragment<CreateBillStep2Contract.Presenter>
        implements CreateBillStep2Contract.View {

    @BindView(R.id.customStepByStep)
    CustomBillStepView customStepByStep;
    @BindView(R.id.recyclerPayment)
    LoadMoreRecyclerView recyclerPayment;
    @BindView(R.id.buttonContinueToOrder)
    AeonButton buttonContinueToOrder;
    @BindView(R.id.textTotalPrice)
    AeonTextView textTotalPrice;
    private BillPaymentAdapter billPaymentAdapter;
    /**
     * The order being built. setupViews reads its total, the payment listener writes the selected
     * payment id into it, and continueToOrder sends it to the presenter.
     */
    private CreateOrderParam params;
    /**
     * Asked to refresh its cart badge whenever setCartBadge runs.
     */
    private ProductCallback productCallback;
    private BillStep2Callback step2Callback;

    /**
     * Lets the owner learn that this step was left; it is invoked from onDetach.
     */
    public interface BillStep2Callback {
        void onBackFromStep2();
    }


    /**
     * Private; callers go through newInstance. The system rebuilds the fragment through the
     * no-argument constructor, without these.
     */
    private CreateBillStep2Fragment(CreateOrderParam param, ProductCallback productCallback, BillStep2Callback step2Callback) {
        this.params = param;
        this.productCallback = productCallback;
        this.step2Callback = step2Callback;
    }

    /**
     * No-argument constructor for the system to recreate the fragment. In that case params and
     * both callbacks stay null.
     */
    public CreateBillStep2Fragment() {
    }

    public static CreateBillStep2Fragment newInstance(CreateOrderParam param, ProductCallback productCallback, BillStep2Callback step2Callback) {
        return new CreateBillStep2Fragment(param, productCallback, step2Callback);
    }

    @Override
    protected Class<CreateBillStep2Contract.Presenter> providePresenter() {
        return CreateBillStep2Contract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_create_bill_step_2;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.bill_payment_title));
    }

    @Override
    protected void setupViews(View view) {
        customStepByStep.setStep(2);
        // The total is converted to a long with longValue before it is formatted as money.
        textTotalPrice.setText(StringFormat.getStringWithMoneyStyle(params.getTotal().longValue()));
        setupPayment();
    }

    @Override
    protected void beginFlow(View view) {
        // Nothing is loaded on entry, so any loading indicator is cleared here.
        hideLoading();
    }

    @OnClick(R.id.buttonContinueToOrder)
    void continueToOrder() {
        // The loading state is cleared again by hideLoading in both onCreateNewOrderError and
        // onCreateNewOrderSuccess.
        showLoading();
        getPresenter().finishOrder(params);
    }

    private void setupPayment() {
        // The list is built from the shared Payment enum constants, whose isSelect flag persists
        // between fragment instances, so resetPayments runs before the adapter is created.
        BillPaymentAdapter.Payment.resetPayments();
        billPaymentAdapter = new BillPaymentAdapter(Arrays.asList(BillPaymentAdapter.Payment.values()), (position, paymentId) -> {
            // Deselect the previously selected payment and store the new choice
            if (position != -1) {
                billPaymentAdapter.getPayments().get(position).isSelect = false;
                // Passing a non-null payload makes RecyclerView rebind this row partially instead
                // of running a full change.
                billPaymentAdapter.notifyItemChanged(position, new Object());
                params.setPayment(paymentId);
                Log.d("AAAAA-->", "" + paymentId);
            }
        });
        // The payments form a fixed list, so the load-more indicator is switched off before the
        // adapter is attached.
        recyclerPayment.loadingOff();
        recyclerPayment.setAdapter(billPaymentAdapter);
    }

    @Override
    public void onCreateNewOrderError(String error) {
        hideLoading();
        showErrorPopup(error);
    }

    @Override
    public void onCreateNewOrderSuccess(CreateOderReponse order) {
        hideLoading();
        // The presenter reports success once the order exists and the cart was asked to empty,
        // so the badge is set to 0 here as well.
        setCartBadge(0);
        goToScreen(CreateNewOrderSuccessFragment.newInstance(order));
    }

    @Override
    public void setCartBadge(int cartBadge) {
        // Updates this screen's cart badge first, then asks productCallback to refresh its own.
        setShoppingCartBadge(cartBadge);
        productCallback.onUpdateCartBadge();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a fragment recreated through the no-argument constructor, which
        // has no callback.
        if (step2Callback != null) {
            step2Callback.onBackFromStep2();
        }
    }
}
