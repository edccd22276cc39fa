/*
 * Shows a dialog offering camera or gallery as the source of a new avatar, passes the choice back
 * through setDataBack and closes itself. Create it through newInstance, which attaches the dismiss
 * listener and lets a touch outside cancel the dialog. While the dialog is started it listens on
 * the event bus and closes itself when an app restart event arrives.
 */
package com.bellavio.aeon.customer.ui.other.profile.choose;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateAvatarChooseFragment extends BaseDialogFragment<UpdateAvatarChooseContract.Presenter>
        implements UpdateAvatarChooseContract.View {

    @BindView(R.id.chooseCamera)
    LinearLayout chooseCamera;
    @BindView(R.id.chooseGallery)
    LinearLayout chooseGallery;

    public static UpdateAvatarChooseFragment newInstance(DismissListener dismissListener) {
        UpdateAvatarChooseFragment fragment = new UpdateAvatarChooseFragment();
        fragment.setDismissListener(dismissListener);
        fragment.setCancelOnTouchOutside(true);
        return fragment;
    }

    @Override
    protected Class<UpdateAvatarChooseContract.Presenter> providePresenter() {
        return UpdateAvatarChooseContract.Presenter.class;
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_avatar_choose;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(android.view.View view) {

    }

    // Returns 0 for camera, 1 for gallery
    @OnClick({R.id.chooseCamera, R.id.chooseGallery})
    public void onViewClicked(android.view.View view) {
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
    protected void onViewStart() {
        super.onViewStart();
        // Registering here pairs with unregistering in onViewStop, so events reach the dialog only
        // while it is started.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * Sticky, so a restart event posted before the dialog registered is still delivered when it
     * registers. It runs on the main thread because it closes the dialog. Any other event object
     * is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object obj) {
        try {
            if (obj instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception e) {
            logError(e);
        }
    }
}
