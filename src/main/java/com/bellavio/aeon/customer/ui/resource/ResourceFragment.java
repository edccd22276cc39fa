/*
 * Shows the loading screen and reacts to each stage of the data load reported by the presenter. A
 * full load starts in setupViews, from onNetWorkConnected, from the retry button or from onResume
 * after an error, and goes through getSyncData. The presenter then checks versions, may prompt for
 * an app update, and loads resources. When resources succeed, this view asks for provinces. When
 * provinces succeed, the progress bar is hidden and a ResourceEvent is posted. Resource and
 * province failures share one counter, so while connected the first three failures overall are
 * retried after three seconds and later ones show the error layout.
 */
package com.bellavio.aeon.customer.ui.resource;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button.DialogOneButtonFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class ResourceFragment extends BaseFragment<ResourceContract.Presenter> implements ResourceContract.View {

    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;
    @BindView(R.id.buttonTryAgain)
    Button buttonTryAgain;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.llLoadError)
    LinearLayout llLoadError;
    @BindView(R.id.buttonRetry)
    Button buttonRetry;
    @BindView(R.id.textTitleError)
    TextView textTitleError;
    @BindView(R.id.textContentError)
    TextView textContentError;
    @BindView(R.id.imageWelcome)
    ImageView imageWelcome;

    /**
     * Set by any resource or province failure. onResume uses it to restart the full load once the
     * network is available. A province success clears it.
     */
    boolean isLoadResourceError = false;
    /**
     * Counts connected failures across both resource and province loads and is never reset. Once
     * three retries have happened, every later failure shows the error layout at once, including
     * failures after a manual retry.
     */
    private int countError = 0;

    public ResourceFragment() {
        enableNetworkListener();
    }

    public static ResourceFragment newInstance() {
        return new ResourceFragment();
    }

    @Override
    protected Class<ResourceContract.Presenter> providePresenter() {
        return ResourceContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_resource;
    }

    @Override
    protected void setupViews(View view) {
        // Before any load starts, the error text colours are set, the progress bar is shown, the
        // content panel is visible and the error panel is hidden.
        initErrorLayout();
        showProgressLoading();
        showErrorLayout(false);
        if (buttonRetry != null) {
            buttonRetry.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    // The error panel is hidden only when connected, but a new full load is
                    // requested either way.
                    if (isNetworkConnected()) {
                        showErrorLayout(false);
                    }
                    getResource();
                }
            });
        }
        // With no connection, the views are prepared but no load starts. Loading then begins from
        // onNetWorkConnected.
        if (!isNetworkConnected()) {
            showDialog(DialogOneButtonFragment.newInstance(getString(R.string.header_notification),
                    getString(R.string.message_no_internet),
                    getString(R.string.close_dialog),
                    () -> {
                    }));
            return;
        }
        getResource();
    }

    private void initErrorLayout() {
        // Any exception here is swallowed, so a failure to set a colour does not stop setupViews.
        try {
            textTitleError.setTextColor(getResources().getColor(R.color.colorTextWhite));
            textContentError.setTextColor(getResources().getColor(R.color.colorTextWhite));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setMainBackground() {

    }

    @Override
    protected void beginFlow(View view) {
        // The welcome image is loaded only when myActivity() returns non-null.
        if (myActivity() != null) {
            ImageUtils.loadImageDrawableScale(myActivity(), imageWelcome, R.drawable.background_loading_v2_1);
        }
    }

    @Override
    public void onNewAppUpdateOnStore(boolean needForce) {
        // Loading pauses here because the progress bar is hidden. On a forced update the presenter
        // requests no resources.
        hideProgressLoading();
        showSuccessPopup(!needForce, getString(R.string.message_new_app_update), (result, data) -> {
            // Result 1 opens the store page using the application context. On a forced update, any
            // other result shows the same popup again, so the prompt cannot be passed. On an
            // optional update, any other result does nothing more.
            if (result == 1) {
                AppUtils.openPlayStoreForApp(DataProvider.provideContext());
            } else {
                if (needForce) {
                    onNewAppUpdateOnStore(needForce);
                }
            }
        });
    }

    @Override
    public void onGetProvinceCompleted() {
        isLoadResourceError = false;
        hideProgressLoading();
        showErrorLayout(false);
        // The event carries no data; its arrival alone signals that loading finished.
        postStickyEvent(new ResourceEvent());
    }

    @Override
    public void onGetProvinceError() {
        isLoadResourceError = true;
        if (isNetworkConnected()) {
            showErrorLayout(false);
            // Trace: a failure at countError 0, 1 or 2 schedules getProvince again after 3000 ms,
            // and a failure at 3 shows the error layout. The increment comes after the check, so
            // exactly three retries are made.
            if (countError < 3) {
                // new Handler() binds to the calling thread's Looper, so the retry runs on that
                // thread.
                new Handler().postDelayed(() ->
                        getPresenter().getProvince(), 3000);
            } else {
                showErrorLayout(true);
            }
            countError++;
        } else {
            // Offline failures show the error layout without counting; onResume or
            // onNetWorkConnected starts the load again.
            showErrorLayout(true);
        }
    }

    @Override
    public void onGetResourceComplete() {
        // Provinces are requested only after resources succeed, so the two loads run in sequence.
        getPresenter().getProvince();
    }

    @Override
    public void onGetResourceError() {
        isLoadResourceError = true;
        if (isNetworkConnected()) {
            showErrorLayout(false);
            if (countError < 3) {
                // Automatic retries call the presenter's getResource directly, which skips sync
                // data and the version check.
                new Handler().postDelayed(() ->
                        getPresenter().getResource(), 3000);
            } else {
                showErrorLayout(true);
            }
            countError++;
        } else {
            showErrorLayout(true);
        }
    }

    private void getResource() {
        showProgressLoading();
        if (buttonTryAgain != null) {
            buttonTryAgain.setVisibility(View.GONE);
        }
        // Every load started from this view begins with sync data, never directly with resources.
        getPresenter().getSyncData();
    }

    @Override
    protected void onNetWorkConnected() {
        super.onNetWorkConnected();
        getResource();
    }

    /**
     * Switches between the content panel and the error panel so that exactly one is visible. A
     * value of true shows the error panel. Each view is null-checked before use.
     */
    private void showErrorLayout(boolean isShowError) {
        if (rlContent != null) {
            rlContent.setVisibility(isShowError ? View.GONE : View.VISIBLE);
        }
        if (llLoadError != null) {
            llLoadError.setVisibility(isShowError ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one resume triggers at most one load.
        if (isLoadResourceError && isNetworkConnected()) {
            isLoadResourceError = false;
            getResource();
        }
    }

    private void hideProgressLoading() {
        try {
            // INVISIBLE keeps the bar's layout space, so the rest of the screen does not shift.
            progressLoading.setVisibility(View.INVISIBLE);
        } catch (Exception ignored) {
        }
    }

    private void showProgressLoading() {
        if (progressLoading != null) {
            progressLoading.setVisibility(View.VISIBLE);
        }
    }
}
