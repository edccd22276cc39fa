/*
 * Base popup that wires the presenter, ButterKnife binding, header, window size and closing into
 * one lifecycle. onCreateView inflates provideLayout and binds views. onActivityCreated restores
 * saved data, styles the window, builds the header, calls setupNavigationTitle then setupViews,
 * and posts beginFlow until after the first layout. onStart sizes the window and starts the
 * presenter; onStop stops it; onDestroyView detaches it and unbinds the views. BaseView calls are
 * passed to the host when it is a BaseActivity and otherwise do nothing.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.di.PresenterProvider;
import com.bellavio.aeon.customer.ui.address.model.BaseAddress;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.views.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base popup. It gets its presenter from PresenterProvider like a screen does, and reports how it
 * closed through its DismissListener: hide(code) closes it and hands the code and the data set by
 * setDataBack to the listener. Closing it with the back key or a touch outside reports code 2.
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView {

    /**
     * Built with the host BaseActivity, or null when the host is another kind of activity; its
     * views are released in onDestroyView.
     */
    public HeaderHelper headerHelper = new HeaderHelper();
    private P presenter;
    private Unbinder unbinder;
    private DismissListener dismissListener;
    private Object dataBack;
    /**
     * Guards report so the listener runs at most once; reset in onActivityCreated so a popup that
     * is shown again can report again.
     */
    private boolean isReported;
    /**
     * Kept so a value set before the dialog exists is still applied in onActivityCreated.
     */
    private boolean cancelOnTouchOutside = true;
    private boolean fullSize;
    /**
     * Negative means no margins were set; applyDialogSize then falls back to fullSize.
     */
    private int marginHorizontalDp = -1;
    private int marginVerticalDp = -1;

    /**
     * Told how the popup closed: requestCode is the code given to hide, data what setDataBack got.
     */
    public interface DismissListener<D> {
        void onDismiss(int requestCode, D data);
    }

    protected abstract int provideLayout();

    protected abstract Class<P> providePresenter();

    protected abstract void setupNavigationTitle();

    protected abstract void setupViews(View view);

    protected abstract void beginFlow(View view);

    protected void onLoadSaveData(Bundle savedInstanceState) {
    }

    /**
     * A returned bundle is merged into the saved state and handed back to onLoadSaveData when the
     * popup is recreated.
     */
    protected Bundle setSaveData() {
        return null;
    }

    protected void onViewStart() {
        AppLogger.lifecycle(this, "onViewStart");
        getPresenter().onViewStart();
    }

    protected void onViewStop() {
        AppLogger.lifecycle(this, "onViewStop");
        getPresenter().onViewStop();
    }

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        // Created on first use, so after onDestroyView clears it, the next start builds and
        // attaches a new presenter.
        if (presenter == null) {
            presenter = (P) PresenterProvider.provide(providePresenter());
            presenter.onAttachView(this);
        }
        return presenter;
    }

    /**
     * Null when the host is not a ContainerActivity.
     */
    protected ContainerActivity myActivity() {
        return getActivity() instanceof ContainerActivity ? (ContainerActivity) getActivity() : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Done right after the dialog is made, since a window feature has to be requested before
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isReported = false;
        if (savedInstanceState != null) {
            onLoadSaveData(savedInstanceState);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
            getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
        View view = getView();
        // The header's close action reports code 2, the same as a cancel.
        headerHelper.create(getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null, view, () -> hide(2));
        setupNavigationTitle();
        setupViews(view);
        // After the first layout, so that a flow which places views by the sizes of others reads real sizes.
        view.post(() -> {
            // If the popup was removed before the posted task ran, beginFlow is skipped.
            if (isAdded()) beginFlow(view);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A setDialogSize called before the dialog exists only stores its values, since
        // applyDialogSize returns early; they take effect here.
        applyDialogSize();
        onViewStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        onViewStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Detached and cleared so the presenter no longer holds a view that is gone.
            presenter.onDetachView();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        headerHelper.releaseView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Bundle saveData = setSaveData();
        if (saveData != null) {
            outState.putAll(saveData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs for the back key or a touch outside, not for hide, which reports on its own.
        report(2);
    }

    //region closing
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The data handed to the listener when the popup closes.
     */
    public void setDataBack(Object dataBack) {
        // Stays the same until changed, so every later close reports the latest value.
        this.dataBack = dataBack;
    }

    public void hide() {
        hide(2);
    }

    /**
     * Closes the popup and tells the listener, once, with this code.
     */
    public void hide(int code) {
        try {
            // Dismissing this way does not throw when state is already saved; any other failure is
            // logged and the listener is still told.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            AppLogger.error(e);
        }
        report(code);
    }

    @SuppressWarnings("unchecked")
    private void report(int code) {
        // Example: the back key runs onCancel, so report(2) sets the flag; a later hide(1)
        // dismisses again but tells the listener nothing.
        if (isReported) {
            return;
        }
        isReported = true;
        if (dismissListener != null) {
            dismissListener.onDismiss(code, dataBack);
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        // Also applies to a dialog that is already built, not just to the next onActivityCreated.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
    }
    //endregion

    //region size
    /**
     * The popup fills the screen width.
     */
    public void setDialogSize() {
        // Margins take priority: if setDialogSize with margins was called, this width-only mode is
        // ignored.
        fullSize = true;
        applyDialogSize();
    }

    /**
     * The popup fills the screen less the given margins, in dp, on each side.
     */
    public void setDialogSize(int marginHorizontalDp, int marginVerticalDp) {
        this.marginHorizontalDp = marginHorizontalDp;
        this.marginVerticalDp = marginVerticalDp;
        applyDialogSize();
    }

    private void applyDialogSize() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (marginHorizontalDp >= 0) {
            // Example at density 2 with margins 16 and 24 dp: h is 32 px and v is 48 px, so a 1080
            // by 1920 screen gives a 1016 by 1824 window.
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginHorizontalDp, metrics);
            int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginVerticalDp, metrics);
            window.setLayout(metrics.widthPixels - 2 * h, metrics.heightPixels - 2 * v);
        } else if (fullSize) {
            // Width fills the screen while height still wraps the content, unlike the margin
            // branch, which fixes both.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    //endregion

    //region navigation
    public <F extends Fragment> void goToScreen(F fragment) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).goToScreen(fragment);
        }
    }

    /**
     * Shows fragment inside this popup, in the view containerId.
     */
    public <F extends Fragment> void addContent(int containerId, F fragment) {
        try {
            // Any fragment already in containerId is replaced; the tag is built from the
            // fragment's class, and a commit after state saving goes through but may be lost on
            // restore.
            getChildFragmentManager().beginTransaction()
                    .replace(containerId, fragment, FragmentUtils.getName(fragment.getClass()))
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }
    //endregion

    //region events
    public void registerEventBus() {
        // The check lets this be called more than once, since EventBus throws on a second
        // register; the subclass still needs at least one subscriber method or registering throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    //endregion

    /**
     * The addresses whose name contains query, ignoring case and Vietnamese accents; an empty
     * query keeps them all.
     */
    protected <A extends BaseAddress> List<A> filterAddress(List<A> models, String query) {
        // query must not be null; a model with a null name is compared as an empty name, and the
        // result keeps the input order.
        String lowerCaseQuery = StringUtil.removeAccent(query.toLowerCase());
        List<A> filtered = new ArrayList<>();
        for (A model : models) {
            String name = model.getName() == null ? "" : StringUtil.removeAccent(model.getName()).toLowerCase();
            if (name.contains(lowerCaseQuery)) {
                filtered.add(model);
            }
        }
        return filtered;
    }

    protected <T> void logError(T message) {
        // Logged under the subclass's simple name, so entries show which popup logged them.
        AppLogger.error(getClass().getSimpleName(), message);
    }

    //region BaseView, handed to the host activity
    @Override
    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showKeyboard(EditText editText) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showKeyboard(editText);
        }
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideKeyboard();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // False whenever the host is not a BaseActivity, even if the device is online.
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isNetworkConnected();
    }

    @Override
    public void restart() {
        // The popup closes first, reporting code 2, before the host restarts.
        hide(2);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).restart();
        }
    }

    @Override
    public <M> void showMessage(M message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showMessage(message);
        }
    }

    @Override
    public <M> void showMessage(M message, int messageCode) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showMessage(message, messageCode);
        }
    }

    @Override
    public <M> void showMessageMain(M message) {
        // A popup has no main screen of its own, so these go through the same host message as
        // showMessage.
        showMessage(message);
    }

    @Override
    public <M> void showMessageMain(M message, int messageCode) {
        showMessage(message, messageCode);
    }
    //endregion
}
