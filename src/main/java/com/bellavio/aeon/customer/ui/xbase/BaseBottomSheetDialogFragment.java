/*
 * Base bottom sheet that lazily builds its presenter from the class a subclass names, inflates the
 * subclass layout and keeps it behind a soft reference so a re-created view can reuse it. Once the
 * activity exists, each pass wires the header helper and forces the sheet expanded.
 * setupNavigationTitle and setupViews run only for a freshly inflated view or a restored state.
 * Navigation, restart and cart-badge calls are forwarded to the host activity; saved state comes
 * from setSaveData and returns through onLoadSaveData.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellavio.aeon.customer.di.PresenterProvider;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.lang.ref.SoftReference;

public abstract class BaseBottomSheetDialogFragment<P extends BasePresenter> extends BottomSheetDialogFragment implements BaseView {

    Unbinder unbinder;
    public HeaderBottomDialogHelper headerBottomDialogHelper = new HeaderBottomDialogHelper();
    private BottomSheetBehavior mBehavior;
    private SoftReference<View> fragmentView;
    private P presenter;
    private DismissListener dismissListener;

    /**
     * PresenterProvider builds the instance from the class returned by providePresenter, and the
     * result is cast to P unchecked.
     */
    private P setPresenter() {
        return (P) PresenterProvider.provide(providePresenter());
    }

    protected ContainerActivity myActivity() {
        try {
            // Returns null instead of throwing when the host is not a ContainerActivity.
            return (ContainerActivity) getActivity();
        } catch (Exception e) {
            return null;
        }
    }

    protected abstract int provideLayout();

    protected abstract Class<P> providePresenter();

    protected abstract void beginFlow(View view);

    protected abstract void setupNavigationTitle();

    protected abstract void setupViews(View view);

    public P getPresenter() {
        // The first access creates the presenter and attaches this fragment; later calls return
        // the same instance.
        if (null == presenter) {
            presenter = setPresenter();
            presenter.onAttachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (null != fragmentView && fragmentView.get() != null) {
            view = fragmentView.get();
            // A view can have only one parent, so a reused view is detached from its old container
            // before it is returned; ButterKnife binds again on every pass.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = inflater.inflate(provideLayout(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a presenter that already exists is reattached, and then the subclass reads its
        // bundle before its views are set up.
        if (null != savedInstanceState) {
            if (null != presenter) {
                presenter.onAttachView(this);
            }
            onLoadSaveData(savedInstanceState);
        }
        doOnViewCreated(getView(), savedInstanceState);
    }

    private void doOnViewCreated(View view, Bundle savedInstanceState) {
        createHeaderHelper(view);
        createBehavior(view);
        // Header and behavior are rebuilt on each pass because the dialog container is new, but
        // views are set up once per inflated layout unless state is being restored.
        if (fragmentView == null || fragmentView.get() == null || savedInstanceState != null) {
            fragmentView = new SoftReference<>(view);
            setupNavigationTitle();
            setupViews(view);
        }
    }

    private void createHeaderHelper(View view) {
        headerBottomDialogHelper.create(myActivity(), view, () -> dismiss());

    }

    private void createBehavior(View view) {
        if (null != view) {
            // The behavior comes from the parent, the sheet container that the dialog wraps the
            // layout in, and starts expanded rather than peeking.
            mBehavior = BottomSheetBehavior.from((View) view.getParent());
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    protected void onLoadSaveData(@Nullable Bundle savedInstanceState) {

    }

    protected void onViewStop() {
        AppLogger.lifecycle(this, "onViewStop");
    }

    protected void onViewStart() {
        AppLogger.lifecycle(this, "onViewStart");
    }

    /**
     * These BaseView hooks do nothing here, and isNetworkConnected answers false, unless a
     * subclass overrides them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <M> void showMessage(M message) {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }


    public <F extends Fragment> void makeNewScreenFlow(F newFragment) {
        // Both overloads fill android.R.id.content with no shared element; BaseActivity interprets
        // style 2 versus style 0.
        goToScreen(android.R.id.content, newFragment, 2, null);
    }

    public <F extends Fragment> void goToScreen(F newFragment) {
        goToScreen(android.R.id.content, newFragment, 0, null);
    }

    public <F extends Fragment> void goToScreen(int containerID, F newFragment, int styleTo, View sharedElement) {
        // Casts the host to BaseActivity and skips the call when the fragment has no activity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).goToScreen(containerID, newFragment, styleTo, sharedElement);
        }
    }

    @Override
    public void showKeyboard(EditText target) {

    }

    protected <T> void logError(T message) {
        AppLogger.error(getClass().getSimpleName() , message);
    }

    /**
     * Subclasses return a bundle to persist; null saves nothing extra.
     */
    protected Bundle setSaveData() {
        return null;
    }

    @Override
    public <M> void showMessage(M message, int code) {

    }

    @Override
    public void restart() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).restart();
        }
    }

    @Override
    public <M> void showMessageMain(M message) {

    }

    @Override
    public <M> void showMessageMain(M message, int code) {

    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener<D> {
        void onDismiss(int requestCode, D data);
    }

    /**
     * Tells the listener, with code 2 and no data, whenever the sheet closes.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(2, null);
        }
    }

    public void setShoppingCartBadge(int cartBadge) {
        ContainerActivity activity = myActivity();
        if (activity != null) {
            activity.setShoppingCartBadge(cartBadge);
        }
    }


    public int getShoppingCartBadge() {
        // Reads the badge from the host ContainerActivity.
        return myActivity().getShoppingCartBadge();
    }

    public <F extends Fragment> void reloadFragment(F fragment) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).reloadFragment(fragment);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        AppLogger.lifecycle(this, "onSaveInstanceState");
        Bundle saveData = setSaveData();
        if (null != saveData) {
            // putAll merges the subclass bundle into the framework's bundle, overwriting keys of
            // the same name, before super records it.
            if (null != outState) {
                outState.putAll(saveData);
            } else {
                outState = saveData;
            }
        }
        super.onSaveInstanceState(outState);
    }

    public boolean isShowing() {
        // False before the dialog is created or after it is gone.
        if (null == getDialog())
            return false;

        return getDialog().isShowing();
    }


}
