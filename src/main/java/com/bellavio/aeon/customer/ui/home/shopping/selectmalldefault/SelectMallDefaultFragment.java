/*
 * Shows a dialog where the user picks a store from a branch list and confirms it. On start it asks
 * the presenter for branches. It marks the preset store as selected, or the first branch when no
 * code was given, and fills a drop-down card placed under the current-store card. Tapping that
 * card toggles the list, and picking an item closes it. Confirm either saves the store through the
 * presenter, whose success reply goes to the update callback, or just dismisses and notifies the
 * change listener.
 */
package com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.model.SelectShoppingStore;
import com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault.adapter.SelectShoppingStoreAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.utils.functions.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMallDefaultFragment extends BaseDialogFragment<SelectMallDefaultContract.Presenter> implements  SelectMallDefaultContract.View{


    @BindView(R.id.currentStoreName)
    AeonTextView currentStoreName;

    @BindView(R.id.buttonConfirm)
    AeonButton buttonConfirm;

    @BindView(R.id.listStore)
    CardView listStore;

    @BindView(R.id.contentCurrentStore)
    CardView contentCurrentStore;

    @BindView(R.id.contentDialog)
    LinearLayout contentDialog;

    @BindView(R.id.recyclerShoppingStore)
    LoadMoreRecyclerView recyclerShoppingStore;

    private SelectShoppingStoreAdapter adapter;
    private UpdateShoppingStoreCallback mCallback;
    private TryToChangeShoppingStore tryToChangeStore;
    /**
     * Store that confirm saves; it stays null until a branch matches the preset code or the user
     * picks one.
     */
    private SelectShoppingStore mCurrentStore;
    /**
     * Code given by the caller; zero or less means none, so the first loaded branch is used
     * instead.
     */
    private int mCurrentStoreCode = -1;

    private int mNewStoreCode = -1;

    /**
     * Set only once a non-empty branch list arrives; until then confirm just closes the dialog and
     * the current-store card ignores taps.
     */
    private boolean loadStoreSuccess = false;
    /**
     * Cart count passed in by the caller; above zero, confirm closes without saving the store.
     */
    private int shoppingCartBridge = 0;

    /**
     * Three cases dismiss and then fall through to notify the change listener: no loaded list, a
     * positive cart count, or no selected store. Otherwise it saves the store and returns early,
     * so the listener is skipped and the dialog stays open until the presenter answers.
     */
    @OnClick(R.id.buttonConfirm)
    public void onButtonConfirmClicked() {
        if (!loadStoreSuccess) {
            dismiss();
        } else {
            if (shoppingCartBridge > 0) {
                dismiss();

            } else {
                if (mCurrentStore != null) {
                    showLoading();
                    getPresenter().updateShoppingStore(mCurrentStore.getCode());
                    return;
                } else {
                    dismiss();
                }
            }
        }

        // Reached only after a dismiss, so mCurrentStore can be null here when no branch matched
        // the preset code.
        if (tryToChangeStore!=null){
            tryToChangeStore.onChanged(mCurrentStore);
        }

    }

    /**
     * Confirm stays disabled while the list is open, so the user must pick a store or close the
     * list first.
     */
    @OnClick(R.id.contentCurrentStore)
    public void onContentCurrentStoreClicked() {
        if (loadStoreSuccess) {
            if (listStore.getVisibility() == View.GONE) {
                listStore.setVisibility(View.VISIBLE);
                buttonConfirm.setEnabled(false);
            } else {
                listStore.setVisibility(View.GONE);
                buttonConfirm.setEnabled(true);
            }
        }
    }

    public void setmCallback(UpdateShoppingStoreCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Seeds both codes with the same value so they agree until the user picks another store.
     */
    public void setmCurrentStoreCode(int mCurrentStoreCode) {
        this.mCurrentStoreCode = mCurrentStoreCode;
        this.mNewStoreCode = mCurrentStoreCode;
    }

    public void setShoppingCartBridge(int shoppingCartBridge) {
        this.shoppingCartBridge = shoppingCartBridge;
    }

    public void setTryToChangeStore(TryToChangeShoppingStore tryToChangeStore) {
        this.tryToChangeStore = tryToChangeStore;
    }

    /**
     * This variant cannot be cancelled by back or by an outside touch, and it has no cart count or
     * change listener.
     */
    public static SelectMallDefaultFragment newInstance(int store_code, UpdateShoppingStoreCallback mCallback) {
        SelectMallDefaultFragment instance = new SelectMallDefaultFragment();
        instance.setmCurrentStoreCode(store_code);
        instance.setmCallback(mCallback);
        instance.setCancelOnTouchOutside(false);
        instance.setCancelable(false);
        return instance;
    }

    /**
     * This variant can be cancelled by back but not by an outside touch, and it carries the cart
     * count and a change listener.
     */
    public static SelectMallDefaultFragment newInstance(int store_code, int shoppingCardBadge, UpdateShoppingStoreCallback mCallback, TryToChangeShoppingStore tryToChangeStore) {
        SelectMallDefaultFragment instance = new SelectMallDefaultFragment();
        instance.setmCurrentStoreCode(store_code);
        instance.setmCallback(mCallback);
        instance.setCancelOnTouchOutside(false);
        instance.setCancelable(true);
        instance.setShoppingCartBridge(shoppingCardBadge);
        instance.setTryToChangeStore(tryToChangeStore);
        return instance;
    }

    @Override
    protected Class<SelectMallDefaultContract.Presenter> providePresenter() {
        return SelectMallDefaultContract.Presenter.class;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back cancels here only when the fragment was made cancelable through setCancelable.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogTheme) {
            @Override
            public void onBackPressed() {
                if (SelectMallDefaultFragment.this.isCancelable()) {
                    cancel();
                }
            }
        };
        return dialog;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
    }

    @Override
    protected void setupViews(View view) {
        // Makes the dialog window fill the screen with a transparent background, so only the
        // layout's own cards are visible.
        if (getDialog()!=null){
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        adapter = new SelectShoppingStoreAdapter();
        // Choosing an item closes the list, re-enables confirm and makes that item the store that
        // confirm will save.
        adapter.setItemListener(new SelectShoppingStoreAdapter.ItemListener() {
            @Override
            public void onItemClicked(SelectShoppingStore selectShoppingStore) {
                buttonConfirm.setEnabled(true);
                listStore.setVisibility(View.GONE);
                mCurrentStore = selectShoppingStore;
                currentStoreName.setText(selectShoppingStore.getName());
                adapter.updateSelectedStore(selectShoppingStore);
                mNewStoreCode = selectShoppingStore.getCode();
            }

            @Override
            public void onRetryClick() {

            }
        });
        recyclerShoppingStore.setAdapter(adapter);
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void beginFlow(View view) {
        // The branch list comes back through onGetBranchesListSuccess.
        getPresenter().getBranchesList("6");
    }


    @Override
    public void onGetBranchesListSuccess(List<Branch> response) {
        // A null or empty list leaves loadStoreSuccess false, so the card stays inert and confirm
        // only closes the dialog.
        if (response == null || response.isEmpty()) {return;}
        loadStoreSuccess = true;
        buttonConfirm.setEnabled(true);
        List<SelectShoppingStore> data = new ArrayList<>();
        for (Branch currentStore : response) {
            // With no preset code, the first branch becomes current and the test below then
            // selects it too. With preset -1 and branches 12 and 34, the code becomes 12 and the
            // first row is selected. A preset of 99 selects no row.
            if (mCurrentStoreCode <= 0) {
                mCurrentStoreCode = currentStore.getCode();
                mCurrentStore = new SelectShoppingStore(currentStore, true);
            }
            boolean isSelected = false;
            if (mCurrentStoreCode == currentStore.getCode()) {

                currentStoreName.setText(currentStore.getName());
                mCurrentStore = new SelectShoppingStore(currentStore, true);
                isSelected = true;
            }
            SelectShoppingStore store = new SelectShoppingStore(currentStore, isSelected);
            data.add(store);
        }
        // Gives the list card the current-store card's measured width and a height of 220dp,
        // centred on screen: a 1080px screen and a 900px card give 90px margins. Its top sits 50dp
        // below the card's top plus the dialog content's top.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(contentCurrentStore.getWidth(), ScreenUtils.getPixelFromDp(requireContext(),220));
        int margin = (ScreenUtils.getScreenWidth(requireActivity()) - contentCurrentStore.getWidth()) / 2;
        layout.setMargins(margin, contentCurrentStore.getTop() + contentDialog.getTop() + ScreenUtils.getPixelFromDp(requireContext(),50), margin, 0);
        listStore.setLayoutParams(layout);
        listStore.setBackgroundResource(R.drawable.bg_select_shopping_store);
        adapter.setData(data);
    }


    /**
     * The callback is notified only when branches had loaded, and the dialog is dismissed either
     * way.
     */
    @Override
    public void onUpdateShoppingStoreSuccess() {
        hideLoading();
        if (loadStoreSuccess) {
            if (mCallback != null) {
                mCallback.onUpdateSuccess(mCurrentStore);
            }
        }
        dismiss();
    }

    /**
     * The dialog stays open with the same selection, so confirm can be pressed again.
     */
    @Override
    public void onUpdateShoppingStoreError(String code) {
        hideLoading();
    }

    public interface UpdateShoppingStoreCallback {
        void onUpdateSuccess(SelectShoppingStore mStore);
    }
    /**
     * Receives the current store, possibly null, when confirm closes the dialog without saving.
     */
    public interface TryToChangeShoppingStore{
        void onChanged(SelectShoppingStore newStore);
    }
}
