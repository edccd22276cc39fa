package com.bellavio.aeon.customer.ui.xbase;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bellavio.aeon.customer.MyApplication;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.data.model.ShoppingStore;
import com.bellavio.aeon.customer.data.room.productincart.control.ProductInCartRepository;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.di.PresenterProvider;
import com.bellavio.aeon.customer.ui.home.shopping.order.details.OrderDetailsFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.LanguageUtils;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.functions.NetworkUtils;
import com.bellavio.aeon.customer.utils.views.FragmentUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity for the single-activity app. Screens are fragments stacked in one container, each
 * under its name (FragmentUtils.getName) both as fragment tag and back-stack entry, and mirrored in
 * ScreenHistory. The activity also holds what screens share: loading, messages, the keyboard,
 * permissions, data sent between screens and the shopping state.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Screens clear this to keep the back key from leaving them, and set it again when done.
     */
    public static boolean canBackPress = true;
    private static boolean isLockBackPress = false;
    private static long backPressLockedUntil = 0;
    private static final int REQUEST_PERMISSION = 1001;

    /**
     * Set when the activity is rebuilt from saved state; onStart then runs beginFlow.
     */
    protected boolean needRestart = false;

    private P presenter;
    private Unbinder unbinder;
    private Dialog progressDialog;
    private PopupErrorFragment messageDialog;
    private Runnable runAfterPermitted;
    private final List<Request> requests = new ArrayList<>();
    /**
     * The screen goToScreen stacked in this turn of the main thread; a screen of the same name
     * opened in the same turn still goes on top of it.
     */
    private Fragment addedThisTurn;

    private ShoppingStore shoppingStore;
    private int shoppingStoreCode = -1;
    private int shoppingCartBadge;
    private int shoppingFavorite;
    private int idDelivery;
    private RegionResponse mSelectedArea;
    private BottomNavigationView bottomNavNew;

    /**
     * Data one screen leaves for another, delivered when the receiver next starts.
     */
    public static class Request {
        public final String fromScreen;
        public final String toScreen;
        public final Object data;

        public Request(String fromScreen, String toScreen, Object data) {
            this.fromScreen = fromScreen;
            this.toScreen = toScreen;
            this.data = data;
        }
    }

    protected abstract int provideLayout();

    protected abstract Class<P> providePresenter();

    protected abstract void setupViews();

    protected abstract void beginFlow();

    protected Bundle setSaveData() {
        return null;
    }

    protected void onLoadSaveData(Bundle savedInstanceState) {
    }

    /**
     * Shows the app again from its start; a language change ends here.
     */
    protected void reload() {
        recreate();
    }

    //region lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideLayout());
        unbinder = ButterKnife.bind(this);
        getPresenter();
        setupViews();
        if (savedInstanceState != null) {
            onLoadSaveData(savedInstanceState);
            needRestart = true;
        } else {
            beginFlow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().onViewStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().onViewStop();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter != null) {
            presenter.onDetachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        Bundle saveData = setSaveData();
        if (saveData != null) {
            outState.putAll(saveData);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * The back key goes through the top screen, which may keep it; otherwise the screen is left.
     */
    @Override
    public void onBackPressed() {
        BaseFragment top = getTopFragment();
        if (top != null) {
            top.moveBack();
        } else {
            super.onBackPressed();
        }
    }
    //endregion

    /**
     * Created from providePresenter() on first use and attached to this activity.
     */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null) {
            presenter = (P) PresenterProvider.provide(providePresenter());
            presenter.onAttachView(this);
        }
        return presenter;
    }

    public MyApplication myApplication() {
        return getApplication() instanceof MyApplication ? (MyApplication) getApplication() : null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    //region back press lock
    public static void lockBackPress() {
        isLockBackPress = true;
    }

    public static void unlockBackPress() {
        isLockBackPress = false;
    }

    /**
     * Blocks back presses for the next time milliseconds, so one press moves back one screen.
     */
    public static void delayBackPress(int time) {
        backPressLockedUntil = SystemClock.uptimeMillis() + time;
    }

    public static boolean isLockBackPress() {
        return isLockBackPress || SystemClock.uptimeMillis() < backPressLockedUntil;
    }
    //endregion

    //region navigation
    public <F extends Fragment> void makeNewScreenFlow(F fragment) {
        goToScreen(android.R.id.content, fragment, 2, null);
    }

    public <F extends Fragment> void goToScreen(F fragment) {
        goToScreen(android.R.id.content, fragment, 0, null);
    }

    /**
     * actionType 2 starts a new flow: every screen is dropped and this one becomes the only one.
     * Any other type stacks the screen on top, unless the top screen already has its name and was
     * stacked before this turn of the main thread.
     * titleView, when it has a transition name, is shared with the new screen.
     */
    public <F extends Fragment> void goToScreen(int containerId, F fragment, int actionType, View titleView) {
        String tag = FragmentUtils.getName(fragment.getClass());
        try {
            hideKeyboard();
            FragmentManager fm = getSupportFragmentManager();
            if (actionType == 2) {
                clearScreens(fm);
                ScreenHistory.newHistory(tag);
            } else {
                BaseFragment top = getTopFragment();
                if (top != null && tag.equals(top.getTag()) && top != addedThisTurn) {
                    return;
                }
                ScreenHistory.addHistory(tag);
            }
            addScreen(fm, containerId, fragment, tag, titleView);
            addedThisTurn = fragment;
            new Handler(Looper.getMainLooper()).post(() -> addedThisTurn = null);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Stacks the screen even when the top screen has the same name.
     */
    public <F extends Fragment> void forceGotoScreen(F fragment) {
        String tag = FragmentUtils.getName(fragment.getClass());
        try {
            hideKeyboard();
            ScreenHistory.addHistory(tag);
            addScreen(getSupportFragmentManager(), android.R.id.content, fragment, tag, null);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Opens a fresh copy of a screen: a stacked screen with the same name is closed first, with
     * every screen above it.
     */
    public <F extends Fragment> void reloadFragment(F fragment) {
        String tag = FragmentUtils.getName(fragment.getClass());
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (hasBackStackEntry(fm, tag)) {
                fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ScreenHistory.backTo(tag);
                ScreenHistory.removeLast();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        forceGotoScreen(fragment);
    }

    /**
     * Opened from a notification: with removeOld, a stacked copy of the screen is replaced.
     */
    public void goToNewFragmentFromNotification(Fragment fragment, boolean removeOld) {
        if (removeOld) {
            reloadFragment(fragment);
        } else {
            goToScreen(fragment);
        }
    }

    /**
     * Closes the top screen. The first screen of the flow is never popped; backing out of it
     * leaves the app.
     */
    public void moveBack() {
        hideKeyboard();
        FragmentManager fm = getSupportFragmentManager();
        try {
            if (fm.getBackStackEntryCount() > 1) {
                fm.popBackStackImmediate();
                ScreenHistory.removeLast();
            } else {
                finish();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Closes every screen above the newest one named screenTag. Nothing happens when none is
     * stacked.
     */
    public void backToScreen(String screenTag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (hasBackStackEntry(fm, screenTag)) {
                fm.popBackStackImmediate(screenTag, 0);
                ScreenHistory.backTo(screenTag);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public BaseFragment getFragment(String tag) {
        try {
            return (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The screen of the newest back-stack entry, or null before any screen is shown.
     */
    public BaseFragment getTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count == 0) {
            return null;
        }
        return getFragment(fm.getBackStackEntryAt(count - 1).getName());
    }

    /**
     * The top screen when it is an order detail screen, else null.
     */
    public BaseFragment isStayOrderDetails() {
        BaseFragment top = getTopFragment();
        if (top instanceof OrderDetailsFragment) {
            return top;
        }
        return null;
    }

    private void addScreen(FragmentManager fm, int containerId, Fragment fragment, String tag, View titleView) {
        FragmentTransaction transaction = fm.beginTransaction();
        if (titleView != null && ViewCompat.getTransitionName(titleView) != null) {
            transaction.addSharedElement(titleView, ViewCompat.getTransitionName(titleView));
        }
        transaction.add(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    private void clearScreens(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Screens placed without a back-stack entry (child contents) go too.
        FragmentTransaction transaction = fm.beginTransaction();
        boolean removed = false;
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.getId() != 0 && !(f instanceof DialogFragment)) {
                transaction.remove(f);
                removed = true;
            }
        }
        if (removed) {
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    private boolean hasBackStackEntry(FragmentManager fm, String name) {
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }
    //endregion

    //region dialogs
    public <D extends BaseDialogFragment> void showDialogFragment(D dialog) {
        showDialogFragment(dialog, false);
    }

    /**
     * Without dupView a dialog is not shown while one of the same class is showing.
     */
    public <D extends BaseDialogFragment> void showDialogFragment(D dialog, boolean dupView) {
        String tag = FragmentUtils.getName(dialog.getClass());
        FragmentManager fm = getSupportFragmentManager();
        if (!dupView && fm.findFragmentByTag(tag) != null) {
            return;
        }
        fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    public <D extends BaseBottomSheetDialogFragment> void showBottomDialogFragment(D dialog) {
        getSupportFragmentManager().beginTransaction()
                .add(dialog, FragmentUtils.getName(dialog.getClass())).commitAllowingStateLoss();
    }

    /**
     * Closes every dialog that is showing.
     */
    public void dismissDialog() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }
    //endregion

    //region data between screens
    public void putRequest(String fromScreen, String toScreen, Object data) {
        requests.add(new Request(fromScreen, toScreen, data));
    }

    /**
     * Hands out, once, the data queued for screen, oldest first.
     */
    public List<Request> getRequest(String screen) {
        List<Request> list = new ArrayList<>();
        Iterator<Request> iterator = requests.iterator();
        while (iterator.hasNext()) {
            Request request = iterator.next();
            if (request.toScreen != null && request.toScreen.equals(screen)) {
                list.add(request);
                iterator.remove();
            }
        }
        return list;
    }
    //endregion

    //region BaseView
    @Override
    public void showLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        }
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.dialog_progressbar_waiting);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(this);
    }

    @Override
    public void restart() {
        reload();
    }

    @Override
    public <M> void showMessage(M message) {
        showMessage(message, 0);
    }

    /**
     * Shows the message in the error popup; without a text, the code picks one (no internet,
     * connection error). Once the expired-session message (401) is closed, the app restarts.
     */
    @Override
    public <M> void showMessage(M message, int messageCode) {
        String text = MessageUtils.getMessage(this, message, messageCode);
        messageDialog = PopupErrorFragment.newInstance(text, messageCode, (code, data) -> {
            if (messageCode == 401) {
                getPresenter().restart();
            }
        });
        showDialogFragment(messageDialog, true);
    }

    /**
     * Closes the message on screen, if any, before showing this one.
     */
    public <M> void showMessageClose(M message) {
        if (messageDialog != null) {
            try {
                messageDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }
        showMessage(message);
    }

    @Override
    public <M> void showMessageMain(M message) {
        showMessage(message);
    }

    @Override
    public <M> void showMessageMain(M message, int messageCode) {
        showMessage(message, messageCode);
    }
    //endregion

    //region permissions
    public void requestPermission(String permission, Runnable runAfterPermitted) {
        requestPermission(new String[]{permission}, runAfterPermitted);
    }

    /**
     * Runs runAfterPermitted at once when every permission is held, else after the user grants
     * them all.
     */
    public void requestPermission(String[] permissions, Runnable runAfterPermitted) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (runAfterPermitted != null) {
                runAfterPermitted.run();
            }
            return;
        }
        this.runAfterPermitted = runAfterPermitted;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                runAfterPermitted = null;
                return;
            }
        }
        if (runAfterPermitted != null && grantResults.length > 0) {
            Runnable run = runAfterPermitted;
            runAfterPermitted = null;
            run.run();
        }
    }
    //endregion

    //region status bar
    public void setStatusBarContentWhite() {
        setLightStatusBar(false);
    }

    public void setStatusBarContentBlack() {
        setLightStatusBar(true);
    }

    /**
     * A light status bar has dark content.
     */
    private void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
    //endregion

    //region events
    protected void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    protected void postStickyEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public void registerEventBus() {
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
     * Applies the saved language and shows the app again in it.
     */
    public void changeLanguage() {
        LanguageUtils.setLocale(this, getPresenter().getLanguage());
        reload();
    }

    protected <T> void logError(T message) {
        AppLogger.error(getClass().getSimpleName(), message);
    }

    //region shared shopping state
    public ShoppingStore getShoppingStore() {
        return shoppingStore;
    }

    /**
     * The chosen mall is also the one every shopping request asks for (getShoppingStoreCode).
     */
    public void setShoppingStore(ShoppingStore shoppingStore) {
        this.shoppingStore = shoppingStore;
        if (shoppingStore != null) {
            this.shoppingStoreCode = shoppingStore.getCode();
        }
    }

    public int getShoppingStoreCode() {
        return shoppingStoreCode;
    }

    public void setShoppingStoreCode(int shoppingStoreCode) {
        this.shoppingStoreCode = shoppingStoreCode;
    }

    public int getShoppingCartBadge() {
        return shoppingCartBadge;
    }

    public void setShoppingCartBadge(int shoppingCartBadge) {
        this.shoppingCartBadge = shoppingCartBadge;
    }

    public int getShoppingFavorite() {
        return shoppingFavorite;
    }

    public void setShoppingFavorite(int shoppingFavorite) {
        this.shoppingFavorite = shoppingFavorite;
    }

    public int getIdDelivery() {
        return idDelivery;
    }

    public void setNewIdDelivery(int idDelivery) {
        this.idDelivery = idDelivery;
    }

    public RegionResponse getmSelectedArea() {
        return mSelectedArea;
    }

    public void setmSelectedArea(RegionResponse area) {
        this.mSelectedArea = area;
    }

    public ProductInCartRepository getmProductInCartRepository() {
        return DataProvider.providerRepository();
    }

    public void setBottomNavNew(BottomNavigationView bottomNavNew) {
        this.bottomNavNew = bottomNavNew;
    }

    /**
     * Selects the bottom bar tab at tab_position, counted from 0.
     */
    public void selectBottomNavigationTab(int tab_position) {
        if (bottomNavNew != null && tab_position >= 0 && tab_position < bottomNavNew.getMenu().size()) {
            bottomNavNew.setSelectedItemId(bottomNavNew.getMenu().getItem(tab_position).getItemId());
        }
    }
    //endregion
}
