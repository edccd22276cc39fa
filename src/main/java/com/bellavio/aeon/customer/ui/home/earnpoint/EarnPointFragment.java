/*
 * Shows the user's profile code as a barcode image and as text, with the window at full brightness
 * while the screen is up. beginFlow starts the presenter's profile fetch. Its success callback
 * passes the code plus a fixed suffix to the barcode renderer, and the renderer callback set in
 * setupViews puts the bitmap into imgLogo. The brightness read on start is put back on destroy.
 * The status-bar content colour chosen in newInstance is reapplied when the view stops, and it
 * survives state saves through the bundle.
 */
package com.bellavio.aeon.customer.ui.home.earnpoint;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.lib.barcode.render.AppBarCodeRender;
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRender;
import com.bellavio.aeon.customer.lib.barcode.render.BarCodeRenderCallBack;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class EarnPointFragment extends BaseFragment<EarnPointContract.Presenter> implements EarnPointContract.View {

    /**
     * The flag decides which status-bar content colour onViewStop applies.
     */
    public static EarnPointFragment newInstance(boolean isStatusBarWhite) {
        return new EarnPointFragment().setData(isStatusBarWhite);
    }

    private EarnPointFragment setData(boolean isStatusBarWhite) {
        this.isStatusBarWhite = isStatusBarWhite;
        return this;
    }

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.barcode_id)
    TextView tvBarcodeId;
    private boolean isStatusBarWhite = false;
    /**
     * System brightness on the 0..255 scale, as read in onViewStart, and used by onDestroy to
     * restore the window.
     */
    private int curBrightnessValue = 0;
    private BarCodeRender barCodeRender = new AppBarCodeRender();

    @Override
    protected Class<EarnPointContract.Presenter> providePresenter() {
        return EarnPointContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_earn_point;
    }

    @Override
    protected void setupViews(View rootView) {
        headerHelper.enableHeaderNoBackground(getString(R.string.earn_point_accumulate_title), true);
        headerHelper.setHeaderLeftButton(R.drawable.ic_close_thin, new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                moveBack();
            }
        });
        // Rendered bitmaps land in imgLogo. On error, resource id 0 clears the image rather than
        // leaving an earlier barcode showing.
        barCodeRender.setCallBack(new BarCodeRenderCallBack() {
            @Override
            public void onSuccess(Bitmap barCodeBitmap) {
                ImageUtils.loadImage(imgLogo, barCodeBitmap);
            }

            @Override
            public void onError(String message) {
                imgLogo.setImageResource(0);
            }
        });
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Remember the current system brightness, then switch this window to full brightness
        try {
            // If this read or the window update throws, the exception is swallowed and the window
            // keeps its current brightness.
            curBrightnessValue = android.provider.Settings.System.getInt(myActivity().getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
            WindowManager.LayoutParams layoutpars = myActivity().getWindow().getAttributes();
            // 1 is the top of the window's 0..1 scale. It overrides brightness for this window
            // only, not the system setting.
            layoutpars.screenBrightness = 1;
            myActivity().getWindow().setAttributes(layoutpars);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
        // Reapplies the status-bar content colour chosen through newInstance each time this screen
        // stops.
        if (isStatusBarWhite) {
            setStatusBarContentWhite();
        } else {
            setStatusBarContentBlack();
        }
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void beginFlow(View rootView) {
        getPresenter().getProfile();
    }

    @Override
    public void onGetProfileSuccess(ProfileResponse profileResponse) {
        // The same string is rendered and shown, the code followed by four zeros. For example,
        // code 12345 becomes 123450000 in both places.
        barCodeRender.render(profileResponse.code + "0000", 0, 1200, 300);
        tvBarcodeId.setText(profileResponse.code + "0000");
    }

    @Override
    public void onGetProfileError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // System brightness ranges 0..255, window brightness 0..1
        WindowManager.LayoutParams layoutpars = myActivity().getWindow().getAttributes();
        // Converts back to the window scale, so a saved 128 becomes about 0.50.
        layoutpars.screenBrightness = curBrightnessValue / 255.0f;
        myActivity().getWindow().setAttributes(layoutpars);
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // onLoadSaveData reads this value back with the same key, so the two keys must stay
        // identical.
        bundle.putBoolean("BUNDLE_STATUS_BAR_WHITE", isStatusBarWhite);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        isStatusBarWhite = savedInstanceState.getBoolean("BUNDLE_STATUS_BAR_WHITE");
    }
}
