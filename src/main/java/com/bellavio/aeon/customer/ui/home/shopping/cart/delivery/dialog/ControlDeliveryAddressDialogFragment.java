/*
 * Bottom sheet that offers edit, set-as-default, delete and cancel for one delivery address. Each
 * action button reports a CONTROL_ code to the callback given at construction and then closes the
 * sheet; cancel closes without reporting anything. The address passed in is used only to hide
 * set-default and delete when it is already the default.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseBottomSheetDialogFragment;

public class ControlDeliveryAddressDialogFragment extends BaseBottomSheetDialogFragment<ControlDeliveryAddressDialogContract.Presenter>
    implements ControlDeliveryAddressDialogContract.View {

    /**
     * Codes passed to onControlCode; callers compare against these constants, so the three values
     * must stay distinct.
     */
    public static final int CONTROL_EDIT = 1;
    public static final int CONTROL_SET_DEFAULT = 2;
    public static final int CONTROL_DELETE = 3;
    @BindView(R.id.editDeliveryAddress)
    AeonTextView editDeliveryAddress;

    @BindView(R.id.setDefaultDeliveryAddress)
    AeonTextView setDefaultDeliveryAddress;

    @BindView(R.id.deleteAddress)
    AeonTextView deleteAddress;

    @BindView(R.id.cancelControl)
    AeonTextView cancelControl;

    /**
     * Receives the chosen action code. Only the two-argument constructor sets it, so it is null
     * when the system rebuilds the sheet through the no-argument constructor.
     */
    private onDialogDismiss mCallback;
    private DeliveryAddressResponse mAddressResponse;

    public interface onDialogDismiss {
        void onControlCode(int code);
    }

    @OnClick(R.id.cancelControl)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.deleteAddress)
    public void onDeleteClick() {
        mCallback.onControlCode(CONTROL_DELETE);
        dismiss();
    }

    @OnClick(R.id.setDefaultDeliveryAddress)
    public void onSetDefaultDeliveryAddress() {
        mCallback.onControlCode(CONTROL_SET_DEFAULT);
        dismiss();
    }

    @OnClick(R.id.editDeliveryAddress)
    public void onEditDeliveryAddress() {
        mCallback.onControlCode(CONTROL_EDIT);
        dismiss();
    }

    /**
     * Calls the two-argument constructor directly. The callback and address are kept only in
     * fields, not in fragment arguments, so neither survives a rebuild.
     */
    public static ControlDeliveryAddressDialogFragment newInstance(DeliveryAddressResponse addressResponse, onDialogDismiss callback) {
        return new ControlDeliveryAddressDialogFragment(addressResponse, callback);
    }

    public ControlDeliveryAddressDialogFragment(DeliveryAddressResponse addressResponse, onDialogDismiss callback) {
        this.mCallback = callback;
        this.mAddressResponse = addressResponse;
    }

    /** Used by the system to rebuild the fragment after a rotation or process restore. */
    public ControlDeliveryAddressDialogFragment() {
    }

    @Override
    protected Class<ControlDeliveryAddressDialogContract.Presenter> providePresenter() {
        return ControlDeliveryAddressDialogContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(View view) {
        // rebuilt by the system, the sheet has no callback to send a code to, so it closes
        if (mCallback == null) {
            dismiss();
        }
        // the default address can be neither set as default again nor deleted
        if (mAddressResponse != null && mAddressResponse.getIsdefault() != null && mAddressResponse.getIsdefault() == 1) {
                // Reached only when Isdefault is non-null and equals 1; a null Isdefault counts as
                // not default and leaves both actions visible.
                setDefaultDeliveryAddress.setVisibility(View.GONE);
                deleteAddress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected int provideLayout() {
        return R.layout.bottom_dialog_control_delivery_address;
    }
}
