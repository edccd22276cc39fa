/*
 * Shows the confirmation after an order is placed. It names the store when one is known and offers
 * two exits: the new order's details or a return to the main screen. The system back button also
 * returns to the main screen. No data is loaded, so the screen only hides the loading indicator on
 * start.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.OrderDetailsFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.IOnBackPressed;
import com.bellavio.aeon.customer.utils.views.FragmentUtils;

public class CreateNewOrderSuccessFragment extends BaseFragment<CreateNewOrderSuccessContract.Presenter> implements CreateNewOrderSuccessContract.View, IOnBackPressed {


    @BindView(R.id.buttonContinueToShopping)
    AeonButton buttonContinueToShopping;
    @BindView(R.id.buttonSeeOrderInformation)
    AeonButton buttonSeeOrderInformation;
    @BindView(R.id.createOrderSuccessDes)
    AeonTextView createOrderSuccessDes;

    /**
     * Set only by the order constructor. setupViews and the details button read it without a null
     * check, so the fragment must be created through newInstance or that constructor.
     */
    private CreateOderReponse mOrder;

    public CreateNewOrderSuccessFragment(CreateOderReponse order) {
        mOrder = order;
    }

    public CreateNewOrderSuccessFragment() {
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_create_order_success;
    }

    @Override
    protected void beginFlow(View view) {
        hideLoading();
    }

    @Override
    protected void setupViews(View view) {
        // When the store name is null, the description keeps the text from the layout.
        if (mOrder.getStoreName() != null) {
            createOrderSuccessDes.setText(getString(R.string.order_aeon_will_contact_to_confirm, mOrder.getStoreName()));
        }
        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. While it is active, back skips earlier screens and goes to MainFragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backToScreen(FragmentUtils.getName(MainFragment.class));
            }
        });
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @OnClick(R.id.buttonSeeOrderInformation)
    public void onButtonSeeOrderInformationClicked() {
        // Without an order code there is nothing to open, so the click does nothing.
        if (mOrder.getCode() != null) {
            goToScreen(OrderDetailsFragment.newInstance(mOrder.getCode(), true));
        }
    }

    @OnClick(R.id.buttonContinueToShopping)
    public void onButtonContinueToShoppingClicked() {
        backToScreen(FragmentUtils.getName(MainFragment.class));
    }

    public static CreateNewOrderSuccessFragment newInstance(CreateOderReponse order) {
        return new CreateNewOrderSuccessFragment(order);
    }

    @Override
    protected Class<CreateNewOrderSuccessContract.Presenter> providePresenter() {
        return CreateNewOrderSuccessContract.Presenter.class;
    }

}
