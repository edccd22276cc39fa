/*
 * Abstract base screen that runs each fragment through a fixed sequence. It lazily creates a
 * presenter from providePresenter(), then inflates the layout or reuses a softly cached root view.
 * Setup waits until the fragment is user-visible, then setupNavigationTitle() and setupViews()
 * run, followed by beginFlow() after a short delay. Visibility changes from setUserVisibleHint,
 * onStart, onResume and onStop all route through onViewStart()/onViewStop(), which start and stop
 * the presenter, deliver queued cross-screen data, restore the status bar and toggle the network
 * receiver. Navigation, dialogs, messages, keyboard, permissions and shopping state are delegated
 * to the hosting activity, so most helpers do nothing or return null when detached.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bellavio.aeon.customer.AppConfigs;
import com.bellavio.aeon.customer.MyApplication;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.model.ShoppingStore;
import com.bellavio.aeon.customer.data.room.productincart.control.ProductInCartRepository;
import com.bellavio.aeon.customer.di.PresenterProvider;
import com.bellavio.aeon.customer.error.NullActivityException;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.mqtt.MQTTServices;
import com.bellavio.aeon.customer.receivers.NetworkChangeReceiver;
import com.bellavio.aeon.customer.ui.home.bus.busline.BusLineFragment;
import com.bellavio.aeon.customer.ui.home.bus.home.BusHomeFragment;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.popup.directional.PopupNavigationFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.popup.success.PopupSuccessFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.MemoryLeakWatcher;
import com.bellavio.aeon.customer.utils.functions.LanguageUtils;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.views.FragmentUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;
import com.bellavio.aeon.customer.utils.views.KeyboardUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Base {@link Fragment} for app screens.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, ScreenHistory.Info {

    /**
     * Static and mutable, so it is shared by every screen. goToScreen and addContent reset it to
     * 160 ms. It is both the delay before beginFlow on first setup and the back-press throttle
     * passed to BaseActivity.delayBackPress in moveBack.
     */
    public static int DELAYED_TIME_START_SCREEN = 160;
    /**
     * Shared by all screens for the default popups; getDismissDialogListener replaces null with a
     * no-op, so popup builders never receive null.
     */
    private static BaseDialogFragment.DismissListener dismissDialogListener;
    /**
     * Names of fragments placed through addContent into containers other than
     * android.R.id.content, without duplicates. handleDataSendingBetweenScreens looks each one up
     * as a child fragment tag to forward queued data.
     */
    public List<String> childTags = new ArrayList<>();
    public HeaderHelper headerHelper = new HeaderHelper();
    public HeaderSearchHelper headerSearchHelper = new HeaderSearchHelper();
    Unbinder unbinder;
    Dialog progressDialog;
    /**
     * Opt-in flag set by enableNetworkListener(); when false, both registering and unregistering
     * the connectivity receiver are skipped.
     */
    private boolean enableNetworkListener;
    /**
     * True when the view was created while the fragment was not user-visible; the deferred setup
     * then runs once, from doOnViewVisible or onResume, which reset it first.
     */
    private boolean needDoOnViewCreatedInResume;
    /**
     * Kept from onActivityCreated so that deferred or rebuilt setup can still pass the restore
     * bundle to onLoadSavedViewData.
     */
    private Bundle mySavedInstanceState;
    private P presenter;
    /**
     * Soft cache of the root view. onCreateView reuses it instead of inflating again, and
     * doOnViewCreated skips setup while it holds a view. It is cleared on low memory, which forces
     * a full rebuild.
     */
    private SoftReference<View> fragmentView;
    private NetworkChangeReceiver receiver;
    private boolean mStatusWhite;
    /**
     * Set just before beginFlow is called. If the delayed call found no view, it stays false and
     * the next non-first onViewStart retries with no delay.
     */
    private boolean doBeginFlowSuccess;
    /**
     * The first onViewStart skips the beginFlow retry, because initial setup has already scheduled
     * a delayed beginFlow.
     */
    private boolean isFirstViewStart;
    private boolean isLowMemory;
    /**
     * Decides whether onDestroyView cancels shown messages: showMessage variants set it true and
     * showMessageMain sets it false.
     */
    private boolean hideMessageWhenDestroy;

    public String extra = "";

    /**
     * Defaults: visible-start handling armed, network listener off, messages cancelled when the
     * view is destroyed.
     */
    public BaseFragment() {
        isLowMemory = false;
        mStatusWhite = false;
        enableNetworkListener = false;
        needDoOnViewCreatedInResume = false;
        isFirstViewStart = true;
        hideMessageWhenDestroy = true;
    }

    public static String getName(Class className) {
        return FragmentUtils.getName(className);
    }

    /**
     * Lazily installs a listener that ignores (tag, message), so callers always get a non-null
     * listener.
     */
    public static BaseDialogFragment.DismissListener getDismissDialogListener() {
        if (dismissDialogListener == null) {
            dismissDialogListener = (tag, message) -> { };//do nothing
        }
        return dismissDialogListener;
    }

    public static void setDismissDialogListener(BaseDialogFragment.DismissListener dismissDialogListener) {
        BaseFragment.dismissDialogListener = dismissDialogListener;
    }

    /**
     * fragment name.
     **/
    public String getName() {
        return getName(this.getClass());
    }

    /**
     * Returns null when the fragment is detached; a ClassCastException from a
     * non-ContainerActivity host is also swallowed into null.
     */
    protected ContainerActivity myActivity() {
        try {
            return (ContainerActivity) getActivity();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Null when there is no ContainerActivity host.
     */
    protected MyApplication myApplication() {
        try {
            return myActivity().myApplication();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * presenter.
     */
    public P getPresenter() {
        // Creates the presenter on first use and attaches this view once at creation; later calls
        // return the same instance. The first call normally comes from onCreate (through
        // getLanguage), so the presenter exists before any view does.
        if (presenter == null) {
            presenter = setPresenter();
            presenter.onAttachView(this);
        }
        return presenter;
    }

    /**
     * on create.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.lifecycle(this, "onCreate:" + getUserVisibleHint());
        doOnCreateFragment();
        // Keeps the soft keyboard hidden when the screen first shows, even if a field takes focus.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void doOnCreateFragment() {
        MemoryLeakWatcher.watch(this);
        // The locale must be applied before onCreateView inflates, so that the layout's strings
        // use the presenter's language.
        LanguageUtils.setLocale(getContext(), getPresenter().getLanguage());
    }

    /**
     * create view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.lifecycle(this, "onCreateView:" + getUserVisibleHint());
        View view;
        // Reusing the cached view keeps its widget state; doOnViewCreated then sees a live cache
        // and skips setupViews and beginFlow for it.
        if (fragmentView != null && fragmentView.get() != null) {
            view = fragmentView.get();
        } else {
            view = inflater.inflate(provideLayout(), container, false);
            // A clickable root consumes touches, so taps do not fall through to a screen stacked
            // underneath in the same container.
            view.setClickable(true);
            // handle hidden keyboard.
            view.setOnTouchListener((view1, event) -> {
                // Returning false lets the touch continue to normal handling after the keyboard is
                // dismissed.
                hideKeyboard();
                return false;
            });
        }
        // Binding runs for both fresh and reused views, because fields must point at whichever
        // view is returned.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * view create finish.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // All setup errors here are swallowed, so a failing subclass hook leaves the screen partly
        // initialised instead of crashing.
        super.onActivityCreated(savedInstanceState);
        try {
            setMainBackground();
            mySavedInstanceState = savedInstanceState;
            AppLogger.lifecycle(this, "onActivityCreated:" + getUserVisibleHint());
            // Subclass data is restored before the view is set up, so setupViews can already rely
            // on it.
            if (savedInstanceState != null) {
                onLoadSaveData(savedInstanceState);
            }
            // attach view.
            if (presenter != null) {
                // Re-attaches after a view recreation, because onDestroyView detached the
                // presenter.
                presenter.onAttachView(this);
            }
            // view is visible, do it.
            if (getUserVisibleHint()) {
                needDoOnViewCreatedInResume = false;
                // Example: with the default 160, setupViews runs now and beginFlow runs about 160
                // ms later on the main looper.
                doOnViewCreated(getView(), savedInstanceState, DELAYED_TIME_START_SCREEN);
            } else {
                // view is invisible, process when it visible.
                // if restore, only process when view is visible.
                needDoOnViewCreatedInResume = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Subclasses override this to use a different or no background; it runs before any view setup.
     */
    protected void setMainBackground() {
        if (getView() != null) {
            getView().setBackgroundResource(R.color.colorBackground);
        }
    }

    /**
     * Records the choice in ScreenHistory first, so a screen stopping above this one can later
     * restore it through getPreviousScreen.
     */
    protected void setStatusBarContentWhite() {
        mStatusWhite = true;
        ScreenHistory.updateHistory(this);
        if (myActivity() != null)
            myActivity().setStatusBarContentWhite();
    }

    protected void setStatusBarContentBlack() {
        mStatusWhite = false;
        ScreenHistory.updateHistory(this);
        if (myActivity() != null) {
            myActivity().setStatusBarContentBlack();
        }
    }

    protected void setNavigationBarColor(int colorResource) {
        // Throws NullPointerException with this message when no ContainerActivity is attached,
        // before a resource is read.
        Objects.requireNonNull(myActivity(), "Call this inside method setupView() or beginFlow(), or when Fragment is resume");
        myActivity().getWindow().setNavigationBarColor(myActivity().getResources().getColor(colorResource));
    }

    /**
     * Header helpers are recreated on every call. Full setup and beginFlow run only when there is
     * no live cached view or a restore bundle is present, so a reused view is not set up twice.
     */
    private void doOnViewCreated(View view, Bundle savedInstanceState, int time) {
        try {
            createHeaderHelper(view);
            createHeaderSearchHelper(view);
            // set up the view again when it was released or the state is being restored
            if (fragmentView == null || (fragmentView.get() == null) || savedInstanceState != null) {
                fragmentView = new SoftReference<>(view);
                setupNavigationTitle();
                setupViews(view);
                if (savedInstanceState != null) {
                    onLoadSavedViewData(savedInstanceState);
                }
                if (isLowMemory) {
                    isLowMemory = false;
                }
                // A time of 0 runs beginFlow synchronously; a positive time posts it.
                doBeginFlow(time);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps at most one tracked dialog: showing dismisses the old one first. The dialog cannot be
     * cancelled by back or outside taps, so only showProgressDialog(false) closes it.
     */
    public void showProgressDialog(boolean isShow) {
        if (isShow) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            progressDialog = new Dialog(getContext());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawableResource(R.color.colorTransparent);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(R.layout.dialog_progressbar_waiting);
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    private void createHeaderHelper(View view) {
        // The header's back action is moveBack, so it passes through the same locks and
        // onBackPressed hook as a system back.
        headerHelper.create(myActivity(), view, this::moveBack);

    }

    private void createHeaderSearchHelper(View view) {
        headerSearchHelper.create(myActivity(), view, this::moveBack);

    }

    /**
     * begin (do other functions or service) here.
     *
     * @param time delay in milliseconds before beginning; runs immediately when not positive.
     */
    private void doBeginFlow(int time) {
        // Both branches check getView() when beginFlow would run. If the view was destroyed during
        // the delay, beginFlow is skipped and doBeginFlowSuccess stays false, which allows a later
        // retry.
        if (time <= 0) {
            try {
                if (getView() != null) {
                    doBeginFlowSuccess = true;
                    AppLogger.lifecycle(this, "beginFlow:" + getUserVisibleHint());
                    beginFlow(getView());
                }
            } catch (Exception e) {
                logError("begin flow error");
            }
        } else {
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread when called from lifecycle methods.
            new Handler().postDelayed(() -> {
                try {
                    if (getView() != null) {
                        doBeginFlowSuccess = true;
                        AppLogger.lifecycle(this, "beginFlow:" + getUserVisibleHint());
                        beginFlow(getView());
                    }
                } catch (Exception e) {
                    logError("begin flow error");
                }
            }, time);
        }
    }

    /**
     * process save data.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Merges the subclass bundle into the outgoing state, where subclass keys overwrite keys
        // already present; errors are swallowed so the superclass save still runs.
        try {
            AppLogger.lifecycle(this, "onSaveInstanceState");
            Bundle savedData = setSaveData();
            if (savedData != null) {
                if (outState != null) {
                    outState.putAll(savedData);
                } else {
                    outState = savedData;
                }
            }
        } catch (Exception e) {
        }
        super.onSaveInstanceState(outState);
    }

    public void onBackFromStep2() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
        AppLogger.lifecycle(this, "onBackFromStep2");
    }

    /**
     * on hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.lifecycle(this, "onHiddenChanged: " + hidden);
    }

    /**
     * result: onActivityResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.lifecycle(this, "In Fragment: onActivityResult: request:" + requestCode + " result:" + resultCode);
    }

    /**
     * request permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppLogger.lifecycle(this, "onRequestPermissionsResult: request:" + requestCode);
    }

    /**
     * animation.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        AppLogger.lifecycle(this, "onCreateAnimation");
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * animation.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        AppLogger.lifecycle(this, "onCreateAnimator");
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    /**
     * user visible hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super stores the value first, so both checks read the new hint. This hint can arrive
        // before the view exists: doOnViewVisible then returns early, and start/stop fire only
        // when a cached view is live.
        super.setUserVisibleHint(isVisibleToUser);
        // This method will call multiple times while fragment is create () -> check getUserVisibleHint
        if (getUserVisibleHint()) {
            doOnViewVisible();
            if (fragmentView != null && fragmentView.get() != null) {
                onViewStart();
            }
        }
        if (!getUserVisibleHint()) {
            if (fragmentView != null && fragmentView.get() != null) {
                onViewStop();
            }
        }
    }

    /**
     * Runs the deferred first setup with the normal delay once the fragment becomes visible and
     * has a view.
     */
    private void doOnViewVisible() {
        if (getView() == null) {
            return;
        }
        if (needDoOnViewCreatedInResume) {
            needDoOnViewCreatedInResume = false;
            doOnViewCreated(getView(), mySavedInstanceState, DELAYED_TIME_START_SCREEN);
        }
    }

    /**
     * Stops the receiver and presenter, then applies the status bar style of the previous
     * ScreenHistory entry. This also overwrites this screen's own recorded style. All errors are
     * swallowed.
     */
    protected void onViewStop() {
        try {
            stopListeningNetWork();
            AppLogger.lifecycle(this, "onViewStop");
            getPresenter().onViewStop();
            ScreenHistory.History preHistory = ScreenHistory.getPreviousScreen();
            if (preHistory != null) {
                if (preHistory.statusBarLight) {
                    setStatusBarContentWhite();
                } else {
                    setStatusBarContentBlack();
                }
            }

            // show and update highlight popup.

            if (getCurrentFragment() != null && getCurrentFragment().getName().equals(MainFragment.class.getName())) {
                if (!AppConfigs.IS_SHOW_HIGHLIGHT_POPUP) {
                    AppConfigs.IS_SHOW_HIGHLIGHT_POPUP = true;
                    // Need update display first-> update data
                    getCurrentFragment().refreshFragment();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called from onStart, setUserVisibleHint and onResume, so it can run several times; each step
     * tolerates repetition. Order matters: queued data is delivered before the presenter starts
     * and the network receiver registers.
     */
    protected void onViewStart() {
        try {
            AppLogger.lifecycle(this, "onViewStart");
            if (isFirstViewStart) {
                isFirstViewStart = false;
            } else {
                // A later start retries beginFlow immediately only if the earlier delayed attempt
                // never ran.
                if (!doBeginFlowSuccess) {
                    doBeginFlow(0);
                }
            }
            /**
             * handle data sending.
             */
            handleDataSendingBetweenScreens();
            setStatusBarColor();
            // After onLowMemory cleared the cache, the view is rebuilt here with no delay, so
            // beginFlow runs before the presenter starts.
            if (fragmentView == null || fragmentView.get() == null) {
                doOnViewCreated(getView(), mySavedInstanceState, 0);
            }
            getPresenter().onViewStart();
            listenToNetworkConnecting();
        } catch (Exception e) {
        }
    }

    /**
     * Default is white content; subclasses override to choose another style on each start.
     */
    protected void setStatusBarColor() {
        setStatusBarContentWhite();
    }

    /**
     * on resume.
     */
    @Override
    public void onResume() {
        // Covers a fragment that is already visible but still waiting for setup. Setup runs with
        // no delay, and onViewStart is called directly, because the earlier onStart ran before
        // setup.
        super.onResume();
        if (needDoOnViewCreatedInResume && getUserVisibleHint()) {
            needDoOnViewCreatedInResume = false;
            doOnViewCreated(getView(), mySavedInstanceState, 0);
            onViewStart();
        }
        AppLogger.lifecycle(this, "onResume:" + getUserVisibleHint());

    }

    /**
     * on pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.lifecycle(this, "onPause:" + getUserVisibleHint());

    }

    /**
     * on start.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppLogger.lifecycle(this, "onStart:" + getUserVisibleHint());
        if (getUserVisibleHint()) {
            onViewStart();
        }
    }

    /**
     * on stop.
     */

    @Override
    public void onStop() {
        // Stops regardless of visibility, then clears image caches for this context.
        super.onStop();
        AppLogger.lifecycle(this, "onStop:" + getUserVisibleHint());
        onViewStop();
        ImageUtils.clear(getContext());
    }

    /**
     * on destroy view.
     */
    @Override
    public void onDestroyView() {
        // Messages are cancelled unless showMessageMain was the last call. The presenter is
        // detached here and re-attached in onActivityCreated.
        super.onDestroyView();
        AppLogger.lifecycle(this, "onDestroyView:" + getUserVisibleHint());
        if (hideMessageWhenDestroy) {
            MessageUtils.cancelAll(getActivity());
        }
        if (presenter != null) {
            presenter.onDetachView();
        }
        headerHelper.releaseView();
    }


    /**
     * on low memory
     */

    @Override
    public void onLowMemory() {
        // Dropping the cached view makes the next onCreateView inflate again and the next
        // onViewStart rerun full setup.
        super.onLowMemory();
        AppLogger.lifecycle(this, "onLowMemory:" + getUserVisibleHint());
        clearViews();
    }

    /**
     * Clearing the soft reference and nulling the field both count as "no cache" for
     * doOnViewCreated.
     */
    private void clearViews() {
        if (fragmentView != null) {
            fragmentView.clear();
        }
        fragmentView = null;
        headerHelper.releaseView();
        isLowMemory = true;
    }

    /**
     * on attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLogger.lifecycle(this, "onAttach:" + getUserVisibleHint());
    }

    /**
     * on detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.lifecycle(this, "onDetach:" + getUserVisibleHint());
        headerHelper.detach();
    }

    /**
     * Must be called before onViewStart, for example in setupViews, for the receiver to register
     * on that start.
     */
    protected void enableNetworkListener() {
        enableNetworkListener = true;
    }

    /**
     * Registers only while offline, reusing one receiver instance; onNetWorkConnected is its
     * callback. Nothing registers when already connected.
     */
    private void listenToNetworkConnecting() {
        if (!enableNetworkListener) {
            return;
        }
        if (!isNetworkConnected()) {
            if (receiver == null) {
                receiver = new NetworkChangeReceiver(this::onNetWorkConnected);
            }
            if (getActivity() != null) {
                getActivity().registerReceiver(receiver, NetworkChangeReceiver.getFilter());
            }
        }
    }

    /**
     * The receiver is nulled after unregistering, so the next offline start creates a fresh one.
     * Android throws IllegalArgumentException for an unregistered receiver; that error is logged,
     * not rethrown.
     */
    private void stopListeningNetWork() {
        if (!enableNetworkListener) {
            return;
        }
        try {
            if (receiver != null) {
                if (getActivity() != null) {
                    getActivity().unregisterReceiver(receiver);
                }
                receiver = null;
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Hook called by the receiver when connectivity returns; empty by default.
     */
    protected void onNetWorkConnected() {

    }

    /**
     * interface.
     */

    @Override
    public void showLoading() {
        // These delegates assume the host is a BaseActivity and do nothing when detached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showKeyboard(EditText editText) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showKeyboard(editText);
        }
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideKeyboard();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports disconnected while detached.
        return getActivity() != null && ((BaseActivity) getActivity()).isNetworkConnected();
    }

    /**
     * request permission.
     *
     * @param permission         "Manifest.permission.ACCESS_WIFI_STATE"
     * @param runAfterPermitted permission processing.
     */
    protected void requestPermission(String permission, Runnable runAfterPermitted) throws NullActivityException {
        // Unlike most helpers, this one signals a detached fragment with a checked exception, so
        // callers must handle it.
        if (getActivity() == null) {
            throw new NullActivityException();
        }
        ((BaseActivity) getActivity()).requestPermission(permission, runAfterPermitted);
    }

    /**
     * request permission.
     *
     * @param permissions      ex: {@link android.Manifest.permission#ACCESS_WIFI_STATE}
     * @param runAfterPermitted permission processing.
     */
    protected void requestPermission(String[] permissions, Runnable runAfterPermitted) throws NullActivityException {
        if (getActivity() == null) {
            throw new NullActivityException();
        }
        ((BaseActivity) getActivity()).requestPermission(permissions, runAfterPermitted);
    }

    /**
     * move to new screen.
     */
    public <F extends Fragment> void makeNewScreenFlow(F fragment) {
        // Uses action type 2 and no title view; its meaning is decided by BaseActivity.goToScreen.
        // Unlike goToScreen(F), exceptions are not caught here.
        goToScreen(android.R.id.content, fragment, 2, null);
    }
    /**
     * move to new screen.
     */

    public <F extends Fragment> void goToScreen(F fragment) {
        try {
            goToScreen(android.R.id.content, fragment, 0, null);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Fragment names are tracked only for non-root containers. The replacement goes through the
     * activity's support fragment manager, and errors are ignored.
     */
    public <F extends Fragment> void addContent(int containerLayoutResource, F fragment) {
        try {
            if (containerLayoutResource != android.R.id.content && !childTags.contains(FragmentUtils.getName(fragment.getClass()))) {
                childTags.add(FragmentUtils.getName(fragment.getClass()));
            }
            DELAYED_TIME_START_SCREEN = 160;
            FragmentUtils.replaceChild(myActivity().getSupportFragmentManager(), containerLayoutResource, fragment);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Resets the shared delay to 160 so the next screen's beginFlow and back throttle use the
     * default.
     */
    public <F extends Fragment> void goToScreen(int containerLayoutResource, F fragment, int actionType, View titleView) {
        try {
            DELAYED_TIME_START_SCREEN = 160;
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).goToScreen(containerLayoutResource, fragment, actionType, titleView);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * back screen button.
     */

    public void moveBack() {
        // Gates in order: a global lock, the canBackPress flag, then the subclass onBackPressed,
        // where returning true consumes the back. Only then is back throttled by the shared delay
        // and forwarded to the activity.
        try {
            AppLogger.error("moveBack");
            if (BaseActivity.isLockBackPress()) {
                return;
            }
            if (!BaseActivity.canBackPress) {
                return;
            }
            if (onBackPressed()) {
                return;
            }
            BaseActivity.delayBackPress(DELAYED_TIME_START_SCREEN);
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).moveBack();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * back screen button.
     */
    public void forceMoveBack() {
        // Same gates as moveBack but skips onBackPressed, so a screen's own back override cannot
        // block it.
        try {
            AppLogger.error("forceMoveBack");
            if (BaseActivity.isLockBackPress()) {
                return;
            }
            if (!BaseActivity.canBackPress) {
                return;
            }
            BaseActivity.delayBackPress(DELAYED_TIME_START_SCREEN);
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).moveBack();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Back to screen.
     */

    public void backToScreen(String screenTag) {
        try {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).backToScreen(screenTag);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Looks up a screen by tag in the activity; null when detached.
     */
    public BaseFragment getFragment(String tag) {
        if (getActivity() != null) {
            return ((BaseActivity) getActivity()).getFragment(tag);
        }
        return null;
    }

    public void startActivity(Class destination) {
        startActivity(new Intent(getActivity(), destination));
    }

    /**
     * back screen by system back button.
     */

    protected boolean onBackPressed() {
        return false;
    }

    /**
     * notify.
     */
    protected abstract int provideLayout();

    /**
     * The returned class is turned into an instance by PresenterProvider on first getPresenter
     * call.
     */
    protected abstract Class<P> providePresenter();

    /**
     * The unchecked cast relies on PresenterProvider returning an instance of the class it was
     * given.
     */
    private P setPresenter() {
        return (P) PresenterProvider.provide(providePresenter());
    }

    /**
     * Runs immediately before setupViews on every full setup, including rebuilds after low memory.
     */
    protected abstract void setupNavigationTitle();

    /**
     * Receives the root view; runs before onLoadSavedViewData and before beginFlow is scheduled.
     */
    protected abstract void setupViews(View view);

    /**
     * Receives the bundle in onActivityCreated, before any view setup.
     */
    protected void onLoadSaveData(Bundle savedInstanceState) {
    }

    /**
     * Receives the restore bundle after setupViews, so views already exist when their state is
     * applied.
     */
    protected void onLoadSavedViewData(Bundle saveInstanceState) {
    }

    /**
     * Returning null saves nothing extra.
     */
    protected Bundle setSaveData() {
        return null;
    }

    /**
     * Runs once per full setup, after the start delay, and only while the view exists.
     */
    protected abstract void beginFlow(View view);

    protected <D extends BaseDialogFragment> void dismissDialog() {

    }

    /**
     * process 2step screen (sending data from old screen to screen with name is "to").
     */
    protected void sendDataToScreen(String to, Object data) {
        // Queues data in the activity, keyed by this fragment's tag and the target tag; the target
        // receives it when its own handleDataSendingBetweenScreens runs on its next start.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).putRequest(getTag(), to, data);
        }
    }

    /**
     * Called once per queued request, in list order; empty by default.
     */
    protected void receiveData(String from, Object data) {

    }

    /**
     * First delivers this screen's queued requests, then recurses into each child named in
     * childTags. Children not found, or not BaseFragments, are skipped.
     */
    public void handleDataSendingBetweenScreens() {
        if (getActivity() != null) {
            List<BaseActivity.Request> list = myActivity().getRequest(getTag());
            if (!list.isEmpty()) {
                for (BaseActivity.Request request : list) {
                    receiveData(request.fromScreen, request.data);
                }
            }
            if (!childTags.isEmpty()) {
                for (String tag : childTags) {
                    BaseFragment fragment = getChildFragment(tag);
                    if (fragment != null) {
                        fragment.handleDataSendingBetweenScreens();
                    }
                }
            }
        }
    }

    /**
     * Returns null both for a missing tag and for a fragment that is not a BaseFragment, because
     * the failed cast is caught.
     */
    private BaseFragment getChildFragment(String tag) {
        try {
            return (BaseFragment) getChildFragmentManager().findFragmentByTag(tag);
        } catch (Exception e) {
            //ignore
        }
        return null;
    }
    /**
     * notify.
     */

    protected <T> void logError(T message) {
        // Tags log lines with the concrete subclass name.
        AppLogger.error(this.getClass().getSimpleName(), message);
    }

    protected <T> void logDebug(T message) {
        AppLogger.debug(this.getClass().getSimpleName(), message);
    }

    @Override
    public void restart() {
        // Hides the activity loading indicator before asking it to restart.
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).restart();
        }
    }

    /**
     * for child screen showMessageClose (for close popup if have another event).
     */
    public <M> void showMessageClose(M message) {
        // Marks the message for cancellation when this view is destroyed.
        hideMessageWhenDestroy = true;
        if (getActivity() != null) {
            myActivity().showMessageClose(message);
        }
    }

    /**
     * for child screen.
     */

    @Override
    public <M> void showMessage(M message) {
        // Messages shown here are cancelled in onDestroyView; use showMessageMain to keep them.
        hideMessageWhenDestroy = true;
        if (getActivity() != null) {
            myActivity().showMessage(message);
        }
    }

    @Override
    public <M> void showMessage(M message, int messageCode) {
        hideMessageWhenDestroy = true;
        if (getActivity() != null) {
            myActivity().showMessage(message, messageCode);
        }
    }

    /**
     * for main screen, dont close Message when destroy this screen.
     *
     * @param message message to show.
     */
    @Override
    public <M> void showMessageMain(M message) {
        // Clears the flag before delegating. The delegate showMessage sets it back to true, so the
        // final value is true.
        hideMessageWhenDestroy = false;
        showMessage(message);
    }

    /**
     * for main screen, dont close Message when destroy this screen.
     */
    @Override
    public <M> void showMessageMain(M message, int messageCode) {
        // Same ordering as the single-argument form: showMessage(message, messageCode) resets the
        // flag to true.
        hideMessageWhenDestroy = false;
        showMessage(message, messageCode);
    }

    /**
     * post event for other receiver.
     */
    protected void postEvent(Object event) {
        // Delivered to subscribers registered with the default EventBus at posting time.
        EventBus.getDefault().post(event);
    }

    /**
     * post sticky event for other receiver.
     */
    protected void postStickyEvent(Object event) {
        // EventBus keeps the last sticky event of each type and replays it to later subscribers
        // until removeEvent clears it.
        EventBus.getDefault().postSticky(event);
    }

    protected void removeEvent(Object event) {
        try {
            EventBus.getDefault().removeStickyEvent(event);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Unregistering first lets this be called repeatedly, because EventBus throws on registering
     * an already registered subscriber.
     */
    public void registerEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * unregister eventbus.
     */
    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each shown popup is logged as a "viewpopup" click before the activity displays it.
     */
    protected <D extends BaseDialogFragment> void showDialog(D baseDialog) {
        if (getActivity() != null) {
            AnalyticsHelper.logClick("viewpopup");
            ((BaseActivity) getActivity()).showDialogFragment(baseDialog);
        }
    }

    /**
     * Passes dupView through to the activity's dialog display.
     */
    protected <D extends BaseDialogFragment> void showDialog(D baseDialog, boolean dupView) {
        if (getActivity() != null) {
            AnalyticsHelper.logClick("viewpopup");
        }
        ((BaseActivity) getActivity()).showDialogFragment(baseDialog, dupView);
    }

    protected <D extends BaseBottomSheetDialogFragment> void showBottomDialog(D baseDialog) {
        if (getActivity() != null) {
            AnalyticsHelper.logClick("viewpopup");
        }
        ((BaseActivity) getActivity()).showBottomDialogFragment(baseDialog);
    }

    protected void changeLanguage() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).changeLanguage();
        }
    }

    /**
     * hiding keyboard when user tab other places.
     *
     * @param scrollView main rootView of fragment.
     */
    protected void handleKeyboardTouchView(ScrollView scrollView) {
        KeyboardUtils.handleKeyboardTouchView(scrollView);
    }

    protected void handleKeyboardTouchView(RecyclerView scrollView) {
        KeyboardUtils.handleKeyboardTouchView(scrollView);
    }

    /**
     * show noInternet message.
     */
    protected void notifyNoInternet() {
        // Sends an empty text with the no-internet code, so MessageUtils supplies the display.
        showMessage("", MessageUtils.NO_INTERNET_CODE);
    }

    /**
     * ScreenHistory identifies screens by this name.
     */
    @Override
    public String getScreenName() {
        return getName();
    }

    @Override
    public boolean isStatusBarLight() {
        // True means white status bar content; onViewStop reads this back as statusBarLight.
        return mStatusWhite;
    }

    protected void showErrorPopup(String message) {
        // All default popups share the static dismiss listener, so setDismissDialogListener
        // changes them all.
        showDialog(PopupErrorFragment.newInstance(message, 0, getDismissDialogListener()));
    }

    protected void showNavigationPopup(String content, String phone, int type) {
        showDialog(PopupNavigationFragment.newInstance(content, phone, 0, type, getDismissDialogListener()));
    }

    protected void showNavigationPopupHideClose(String content, String phone, int type, boolean showClose) {
        showDialog(PopupNavigationFragment.newInstance(content, phone, 0, type, showClose, getDismissDialogListener()));
    }

    public void showSuccessPopup(String content) {
        showDialog(PopupSuccessFragment.newInstance(false, content, getDismissDialogListener()));
    }

    protected void showSuccessPopup(String content, BaseDialogFragment.DismissListener dismissListener) {
        showDialog(PopupSuccessFragment.newInstance(false, content, dismissListener));
    }

    /**
     * show popup.success
     *
     * @param dimissOnBack whether the popup can be dismissed from outside.
     * @param content      content
     * @param listener     listener
     */
    protected void showSuccessPopup(boolean dimissOnBack, String content, BaseDialogFragment.DismissListener listener) {
        showDialog(PopupSuccessFragment.newInstance(dimissOnBack, content, listener));
    }

    /**
     * Returns the top of the window's visible display frame, which matches the status bar height
     * when content is laid out below it.
     */
    public int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = myActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }
    /**
     * Shopping, delivery, gift area and MQTT accessors keep state on the activity, so all screens
     * in one activity share it.
     */
    public void setShoppingStoreCode(int shoppingStoreCode){
        myActivity().setShoppingStoreCode(shoppingStoreCode);
    }

    /**
     * Falls back to 0 when no ContainerActivity is attached.
     */
    public int getShoppingStoreCode() {
        if(myActivity()!= null){
            return myActivity().getShoppingStoreCode();
        }else {
            return 0;
        }

    }

    public ShoppingStore getShoppingStore(){
        return myActivity().getShoppingStore();
    }
    public void setShoppingStore(ShoppingStore shoppingStore){
        // Null stores are ignored, so an earlier store remains in place.
        if(myActivity()!= null && shoppingStore!=null){
            myActivity().setShoppingStore(shoppingStore);
        }
    }

    public void setShoppingCartBadge(int shoppingCartBadge){
        myActivity().setShoppingCartBadge(shoppingCartBadge);
    }
    public int getShoppingCartBadge(){
        return myActivity().getShoppingCartBadge();
    }

    public void setShoppingFavorite(int shoppingFavorite){
        myActivity().setShoppingFavorite(shoppingFavorite);
    }
    public int getShoppingFavorite(){
        return myActivity().getShoppingFavorite();
    }

    public ProductInCartRepository getmProductInCartRepository(){
        return myActivity().getmProductInCartRepository();
    }

    public void setIdDelivery(int deliveryAddress){
        myActivity().setNewIdDelivery(deliveryAddress);

    }
    public int getIdDelivery(){
        return myActivity().getIdDelivery();
    }



    public <F extends Fragment> void reloadFragment(F fragment) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).reloadFragment(fragment);
        }
    }

    /**
     * The callback is updated before the header badge, which reads the count the activity
     * currently holds; errors are swallowed.
     */
    public void callUpdateCartBadge(final ProductCallback callback) {
        try {
            /**
             * need to update cart badge for all item.
             */
            if(callback !=null){
                callback.onUpdateCartBadge();
            }
            headerHelper.setBadge(getShoppingCartBadge());
        }catch (Exception e){
            //ignore
        }
    }

    public void callUpdateProductFavorite(int position, ProductResponse products,final ProductCallback callback){
        if(callback !=null) {
            try {
                callback.onUpdateFavorite(position, products);
            }catch (Exception e){
                //ignore
            }
        }
    }

    public void setBottomNavNew(BottomNavigationView bottomNavNew) {
        myActivity().setBottomNavNew(bottomNavNew);
    }

    public void selectBottomNavigationTab(int tab_position) {
        myActivity().selectBottomNavigationTab(tab_position);
    }

    /**
     * Reads the style last recorded by setStatusBarContentWhite/Black on the given screen, not the
     * live window state.
     */
    public boolean isCurrentStatusBarWhite(BaseFragment currentFragment){
        return currentFragment.mStatusWhite;
    }

    /**
     * The topmost screen as tracked by the activity.
     */
    public BaseFragment getCurrentFragment(){
        return myActivity().getTopFragment();
    }

    public RegionResponse getGiftSelectedArea() {
        return myActivity().getmSelectedArea();
    }

    public void setGiftSelectedArea(RegionResponse area) {
        myActivity().setmSelectedArea(area);
    }

    /**
     * Hook used by onViewStop and processErrorBusLine; empty by default.
     */
    public void refreshFragment(){

    }

    /**
     * Looks for the nearest surviving bus screen in the order BusLine, BusHome, Main. It pops back
     * to the first one found and refreshes it; if none exists, nothing happens.
     */
    protected void processErrorBusLine(){
        BusLineFragment busLineFragment = (BusLineFragment) getFragment(getName(BusLineFragment.class));
        // reload BusLine Screen.
        if (busLineFragment != null) {
            backToScreen(FragmentUtils.getName(BusLineFragment.class));
            busLineFragment.refreshFragment();
        } else {
            // reload BusHome Screen.
            BusHomeFragment busHomeFragment = (BusHomeFragment) getFragment(getName(BusHomeFragment.class));
            if (busHomeFragment != null) {
                backToScreen(FragmentUtils.getName(BusHomeFragment.class));
                busHomeFragment.refreshFragment();
            } else {
                // reload Main Screen.
                MainFragment mainFragment = (MainFragment) getFragment(getName(MainFragment.class));
                if (mainFragment != null) {
                    backToScreen(FragmentUtils.getName(MainFragment.class));
                    mainFragment.refreshFragment();
                }
            }

        }
    }

    public MQTTServices getmMqttServices() {
        return myActivity().getmMqttServices();
    }

    /**
     * Removes every child fragment whose class name matches newFragment's, each in its own
     * asynchronously committed transaction, then lets the activity force-show the new fragment.
     * For example, two old instances give two removals.
     */
    public void gotoNewBusDetailsFragment(Fragment newFragment){
        if (getChildFragmentManager().getFragments().size()>0){
            for (int i=0; i<getChildFragmentManager().getFragments().size(); i++) {
                Fragment fragment = getChildFragmentManager().getFragments().get(i);
                if (fragment != null && fragment.getClass().getName().equals(newFragment.getClass().getName())){
                    FragmentTransaction childTransaction = getChildFragmentManager().beginTransaction();
                    childTransaction.remove(getChildFragmentManager().getFragments().get(i));
                    childTransaction.commit();
                }
            }
        }
        myActivity().forceGotoScreen(newFragment);
    }
}
