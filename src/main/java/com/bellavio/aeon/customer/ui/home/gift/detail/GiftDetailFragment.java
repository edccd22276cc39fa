/*
 * Shows one gift's details and drives the actions a user can take on it, loading everything
 * through the presenter by gift code and id. beginFlow requests the detail, and the success
 * callback fills the texts, the HTML description, the shop address list and the image slider.
 * checkConditionGift then picks the main button's label and enabled state and may start a
 * countdown. When the countdown ends, doRefresh asks the presenter to reload, and the result comes
 * back through the same callback. The button adds the gift to the gift cart when mGiftId equals
 * GlobalData.DEFAULT_GIFT_ID, and otherwise asks for confirmation and then receives the gift. The
 * fragment shares giftDetailResponse, finished and countDownTimer across these callbacks, and it
 * saves and restores the id and code through a Bundle.
 */
package com.bellavio.aeon.customer.ui.home.gift.detail;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.glide.slider.library.Transformers.BaseTransformer;
import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftDetailResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.gift.adapter.GiftDetailAreaAdapter;
import com.bellavio.aeon.customer.ui.home.gift.my.MyGiftFragment;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupAddToGiftCartFragment;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupReceiveGiftAlertFragment;
import com.bellavio.aeon.customer.ui.home.popup.giftdetail.PopupReceiveGiftSuccessFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for GiftDetailContract; each presenter callback hides loading before touching
 * the UI, and the cart, receive and refresh results all end in checkConditionGift.
 */
public class GiftDetailFragment extends BaseFragment<GiftDetailContract.Presenter> implements GiftDetailContract.View {

    @BindView(R.id.imageContent)
    ImageView imageContent;
    @BindView(R.id.countDownView)
    LinearLayout countDownView;
    @BindView(R.id.textContent)
    AeonTextView textContent;
    @BindView(R.id.textVendor)
    AeonTextView textVendor;
    @BindView(R.id.valueVendor)
    AeonTextView contentVendor;
    @BindView(R.id.textDate)
    AeonTextView textDate;


    @BindView(R.id.webDescription)
    MyWebView webDescription;

    @BindView(R.id.recyclerGiftLocation)
    LoadMoreRecyclerView recyclerGiftLocation;
    /**
     * Created in setupTabs during setupViews, so it must exist before any presenter callback or
     * doRefresh uses it.
     */
    private GiftDetailAreaAdapter areaAdapter;

    @BindView(R.id.receiveGift)
    AeonButton giftButton;
    @BindView(R.id.textHighlight)
    AeonTextView textHighlight;


    @BindView(R.id.contentGiftDetailError)
    LinearLayout contentGiftDetailError;
    @BindView(R.id.contentGiftDetail)
    RelativeLayout contentGiftDetail;

    /**
     * Set up in onViewStart and released in onViewStop, so the pull-to-refresh hook lives only
     * while the view is started.
     */
    private Refresher refresher = new AppRefresher();

    /**
     * At most one timer runs: showCountDownView cancels the old one before making a new one, and
     * onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.sliderGiftDetail)
    SliderLayout sliderGiftDetail;

    // qrCode
    @BindView(R.id.llQrCode)
    LinearLayout llQrCode;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvQrCode)
    TextView tvQrCode;

    /**
     * Builds a fragment with no GiftDetailCallback, so no one is told when the detail loads.
     */
    public static GiftDetailFragment newInstance(int gift_id, String gift_code) {
        return new GiftDetailFragment().setData(gift_id, gift_code);
    }

    /**
     * Same as above, but the callback is told after each successful load, including reloads.
     */
    public static GiftDetailFragment newInstance(int gift_id, String gift_code, GiftDetailCallback callback) {
        return new GiftDetailFragment().setData(gift_id, gift_code, callback);
    }

    /**
     * Compared with GlobalData.DEFAULT_GIFT_ID to choose between the add-to-cart path and the
     * receive path.
     */
    private int mGiftId = 0;
    private String mGiftCode;
    private GiftDetailCallback mCallback;

    private GiftDetailFragment setData(int gift_id, String gift_code) {
        mGiftId = gift_id;
        mGiftCode = gift_code;
        return this;
    }

    private GiftDetailFragment setData(int gift_id, String gift_code, GiftDetailCallback callback) {
        mGiftId = gift_id;
        mGiftCode = gift_code;
        mCallback = callback;
        return this;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.shopping_gift_detail_gift)); //set title
        headerHelper.showHeaderBottomLine();
    }

    @Override
    protected Class<GiftDetailContract.Presenter> providePresenter() {
        return GiftDetailContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_gift_detail;
    }

    @Override
    protected void setupViews(View view) {
        initView();
    }

    private void initView() {
        giftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Add To Gift Cart if no gift id is set, otherwise ask to receive the gift
                if (mGiftId == GlobalData.DEFAULT_GIFT_ID) {
                    getPresenter().addToGiftCart(mGiftCode, mGiftId);
                } else {
                    // The popup reports a Boolean, and only a non-null true goes on to receive the
                    // gift; any other dismissal does nothing.
                    showDialog(PopupReceiveGiftAlertFragment.newInstance(false, (dismissType, data) -> {
                        if(data!= null && (boolean)data){
                            getPresenter().receiveGift(mGiftCode, mGiftId);
                        }
                    }));
                }
            }
        });
        // setupTabs calls getView(), so it only works once the view has been inflated, which holds
        // inside setupViews.
        setupTabs();
    }


    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown stays visible after it ends until the next checkConditionGift hides it. If
        // the timer finished while getView() was null, onFinish skipped the reload, so this
        // catches it on return.
        if (countDownView.getVisibility() == View.VISIBLE && finished) {
            doRefresh();
        }
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // Paired with setupRefresh in onViewStart so the listener is not kept while the view is
        // stopped.
        refresher.release();
        setStatusBarContentWhite();
        if(sliderGiftDetail!=null)
        sliderGiftDetail.stopAutoCycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void beginFlow(View view) {
        // The result arrives in onGetGiftDetailSuccess or onGetGiftDetailError, and both call
        // hideLoading.
        showLoading();
        getPresenter().getGiftDetailByCode(mGiftCode, mGiftId);
    }


    ///////////////////////////////////////////////////////////////////////////
    // View Callback
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onGetGiftDetailError(String messageError) {
        hideLoading();
        // Stops the list spinners that doRefresh turned on, so a failed reload does not leave them
        // spinning.
        recyclerGiftLocation.loadingOff();
        areaAdapter.loadingOff(false);

        doOnShowErrorLayout(messageError);
    }

    @Override
    public void onGetGiftDetailSuccess(GiftDetailResponse response) {
        hideLoading();

        // A null response keeps whatever layout was showing before, including an error layout.
        if (response == null) return;

        // Kept for setupSlideGiftImage, which reads the image URLs from it.
        giftDetailResponse = response;

        doOnShowDataLayout();

        setupDataForGiftDetailView(response);

        if (mCallback != null) {
            mCallback.onLoadGiftSuccess(response);
        }
    }

    private void doOnShowDataLayout() {
        contentGiftDetailError.setVisibility(View.GONE);
        contentGiftDetail.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout(String errorMessage) {
        // A fresh error view is inflated each time so that its header shows the latest message.
        LinearLayout linearLayout = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_gift_detail_error, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);

        // Retry runs the same reload as pull-to-refresh and the countdown end.
        linearLayout.findViewById(R.id.reloadBtn)
                .setOnClickListener(view -> doRefresh());
        TextView tvHeader = (TextView) linearLayout.findViewById(R.id.tvHeader);
        tvHeader.setText(errorMessage);

        contentGiftDetailError.setVisibility(View.VISIBLE);
        // Clearing first means repeated errors replace the old view instead of stacking under it.
        contentGiftDetailError.removeAllViews();
        contentGiftDetailError.addView(linearLayout);

        contentGiftDetail.setVisibility(View.GONE);

    }

    private void setupSlideGiftImage() {
        if (giftDetailResponse != null) {
            // Builds the slider only while it has no slides. Because showCountDownView calls this
            // on every condition check, later calls leave the existing slides in place.
            if (sliderGiftDetail.getSliderImageCount() < 1) {
                sliderGiftDetail.setPresetTransformer(SliderLayout.Transformer.Default);
                sliderGiftDetail.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                sliderGiftDetail.setCustomAnimation(new DescriptionAnimation());
                sliderGiftDetail.setDuration(5000);
                // With no image URL the slider is configured but gets no slides, so a later call
                // will try again.
                if(Strings.isNullOrEmpty(giftDetailResponse.getGift().getUrlImage())) {
                    return;
                }
                try {
                    String resul = giftDetailResponse.getGift().getUrlImage();
                    // The URL field holds a comma-separated list; for example "a.jpg,b.jpg" gives
                    // two entries and two slides.
                    List<String> images = new ArrayList<>(Arrays.asList(resul.split(",")));
                    AppLogger.debug("images: ", images.toString());
                    sliderGiftDetail.removeAllSliders();
                    for (int i = 0; i < images.size(); i++) {
                        DefaultSliderView sliderView = new DefaultSliderView(getContext());
                        String image = "";
                        // If ImageUtils.getLink throws, the slide gets an empty link and shows the
                        // placeholder colour set below.
                        try {
                            image = ImageUtils.getLink(images.get(i));
                        } catch (Exception e) {
                        }
                        sliderView.image(image);
                        sliderView.setRequestOption(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.color.colorPlaceHole)
                                .error(R.color.colorPlaceHole)
                                .fallback(R.color.colorPlaceHole));
                        sliderView.setOnImageLoadListener(new BaseSliderView.ImageLoadListener() {
                            @Override
                            public void onStart(BaseSliderView target) {

                            }

                            @Override
                            public void onEnd(boolean result, BaseSliderView target) {

                            }
                        });
                        sliderGiftDetail.addSlider(sliderView);
                    }
                    // Two or more images cycle automatically. A single image stops cycling, gets a
                    // transformer that does nothing, and hides the indicator.
                    if (images.size() > 1) {
                        sliderGiftDetail.startAutoCycle();
                    } else {
                        sliderGiftDetail.stopAutoCycle();
                        sliderGiftDetail.setPagerTransformer(false, new BaseTransformer() {
                            @Override
                            protected void onTransform(View view, float position) {

                            }
                        });
                        sliderGiftDetail.setIndicatorVisibility(null);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onReceiveGiftError(String messageError, int code) {
        hideLoading();

        // The error popup gets no dismiss listener, so closing it does not reload; this differs
        // from the add-to-cart error.
        showDialog(
                PopupErrorFragment.newInstance(
                        messageError,
                        getString(R.string.shopping_gift_detail_popup_close),
                        code, null
                ));
    }

    @Override
    public void onReceiveGiftSuccess(GiftDetailResponse response) {
        hideLoading();
        if (response == null) return;

        // A successful receive redraws only the button and countdown from the returned data, not
        // the texts or list.
        checkConditionGift(response);
    }

    @Override
    public void showReceiveGiftSuccess() {
        showDialog(PopupReceiveGiftSuccessFragment.newInstance(true, new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(int dismissType, Object data) {

            }
        }));
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.scrollView, false);
        // Any exception thrown by the reload is caught and dropped here, so a pull gesture never
        // crashes the screen.
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {
            }
        });
    }

    /**
     * Setup Data From API
     */
    private GiftDetailResponse giftDetailResponse;

    /**
     * Expects getGift() and getShopAddress() to be non-null, because both are dereferenced
     * directly.
     */
    private void setupDataForGiftDetailView(GiftDetailResponse response) {
        textContent.setText(response.getGift().getName());
        contentVendor.setText(response.getGift().getVendorName());
        textDate.setText(getString(R.string.shopping_hotdeal_apply_time,
                DateUtils.parseDateVNI(response.getGift().getStartDate()),
                DateUtils.parseDateVNI(response.getGift().getEndDate())
        ));

        webDescription.getSettings().setJavaScriptEnabled(true);
        webDescription.getSettings().setDomStorageEnabled(true);
        webDescription.getSettings().setLoadsImagesAutomatically(true);
        String dataDescription = response.getGift().getDescription();
        // The style rules are placed before the server HTML so that images and iframes fit the
        // WebView width.
        String imgCss = "<style>img{width:100% !important;height:auto !important}</style>";
        String iframeCss = "<style>iframe{width:100% !important;position:relative;}</style>";
        dataDescription = imgCss + iframeCss + dataDescription;
        webDescription.loadDataFromHtml(dataDescription);


        // Flags only the final address so the adapter can style it differently; an empty list is
        // skipped.
        if (!response.getGift().getShopAddress().isEmpty()) {
            response.getGift().getShopAddress()
                    .get(response.getGift().getShopAddress().size() - 1).setLastItem(true);
        }

        areaAdapter.setData(response.getGift().getShopAddress());

        // Runs after the texts are set, so the button and countdown reflect the freshly loaded
        // gift.
        checkConditionGift(response);
    }

    private void checkConditionGift(GiftDetailResponse response) {
        // Starts each check by cancelling any running timer and hiding the countdown, so only the
        // branch below can show it again.
        showCountDownView(0);

        // The checks run in priority order: expired, then used, then out of stock, then cart or
        // receive. A null status leaves the button exactly as it was.
        if (response.getGift().getExpired() != null && response.getGift().getExpired() == 1) {
            giftButton.setText(R.string.expired_gift);
            giftButton.setEnabled(false);
        } else {
            if (response.getGift().getStatus() != null) {
                if (response.getGift().getStatus() == GlobalData.STATUS_USED) {
                    giftButton.setText(R.string.used_gift);
                    giftButton.setEnabled(false);
                } else {
                    // Only an out-of-stock value of 0 counts as available; any other value shows
                    // the empty-gift label.
                    if (response.getGift().getOutStock() == 0) {
                        if (mGiftId == GlobalData.DEFAULT_GIFT_ID) {
                            // When the response type is 1, the button is disabled and the
                            // add-to-cart popup is shown. Any other type leaves the add button
                            // enabled.
                            if (response.getType() == 1) {
                                giftButton.setText(R.string.shopping_gift_detail_add_to_gift_cart);
                                giftButton.setEnabled(false);
                                showDialog(PopupAddToGiftCartFragment.newInstance(false, new BaseDialogFragment.DismissListener() {
                                    @Override
                                    public void onDismiss(int dismissType, Object data) {

                                        // Only a true result from the popup opens MyGiftFragment.
                                        if (data != null && (Boolean) data) {
                                            goToScreen(MyGiftFragment.newInstance());
                                        }
                                    }
                                }));
                            } else {
                                giftButton.setText(R.string.shopping_gift_detai_add_gift_button);
                                giftButton.setEnabled(true);
                            }
                        } else {
                            if (response.getGift().getStatus() == GlobalData.STATUS_PROCESSING) {
                                giftButton.setText(R.string.shopping_gift_detail_wait_confirm);

                                // For example, a gift that is processing with totalSecond 90 shows
                                // the wait label, a 01:30 countdown and a disabled button. A null
                                // or non-positive value shows no countdown.
                                if (response.getGift().getTotalSecond() != null && response.getGift().getTotalSecond() > 0) {
                                    showCountDownView(response.getGift().getTotalSecond());
                                }
                                giftButton.setEnabled(false);
                            } else {
                                giftButton.setText(R.string.shopping_gift_detail_recieve_gift);
                                giftButton.setEnabled(true);
                            }
                        }
                    } else {
                        giftButton.setText(R.string.empty_gift);
                        giftButton.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Setup Tabs
     */
    private void setupTabs() {
        // Each tab is an included layout with its own title and indicator views; the enabled state
        // of the indicator marks the selected tab.
        View tab_information = getView().findViewById(R.id.gift_detail_info);
        AeonTextView tv_tab_information = (AeonTextView) tab_information.findViewById(R.id.title);
        View indicator_tab_information = tab_information.findViewById(R.id.indicator);

        View tab_location = getView().findViewById(R.id.gift_detail_location);
        AeonTextView tv_tab_location = (AeonTextView) tab_location.findViewById(R.id.title);
        View indicator_tab_location = tab_location.findViewById(R.id.indicator);

        tv_tab_information.setText(getString(R.string.shoping_gift_detail_header_table_info));
        tv_tab_location.setText(getString(R.string.shoping_gift_detail_header_table_place));

        tab_information.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                indicator_tab_information.setEnabled(true);
                indicator_tab_location.setEnabled(false);
                webDescription.setVisibility(View.VISIBLE);
                recyclerGiftLocation.setVisibility(View.GONE);
            }
        });

        tab_location.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                indicator_tab_information.setEnabled(false);
                indicator_tab_location.setEnabled(true);
                webDescription.setVisibility(View.GONE);
                recyclerGiftLocation.setVisibility(View.VISIBLE);
            }
        });

        // Both loading flags start off so the empty list shows no spinner before the first load.
        areaAdapter = new GiftDetailAreaAdapter();
        areaAdapter.setmContext(getContext());
        areaAdapter.loadingOff(false);
        recyclerGiftLocation.loadingOff();
        recyclerGiftLocation.setAdapter(areaAdapter);

        indicator_tab_information.setEnabled(true);
        indicator_tab_location.setEnabled(false);

        // Both runnables use the same 2000 ms delay and the later one restores the information
        // tab. The net effect after the delay is that the information tab is shown.
        new Handler().postDelayed(() -> {
            recyclerGiftLocation.setVisibility(View.VISIBLE);
            webDescription.setVisibility(View.GONE);
        }, 2000);

        new Handler().postDelayed(() -> {
            indicator_tab_information.setEnabled(true);
            indicator_tab_location.setEnabled(false);
            recyclerGiftLocation.setVisibility(View.GONE);
            webDescription.setVisibility(View.VISIBLE);
        }, 2000);

    }


    /**
     * True when no countdown is running or the last one has ended; onResume reads it together with
     * the countdown's visibility.
     */
    private boolean finished = false;

    private void doRefresh() {
        // Disables the button until the reload result re-runs checkConditionGift, so it cannot be
        // tapped during the reload.
        giftButton.setEnabled(false);
        recyclerGiftLocation.loadingOn();
        areaAdapter.clearData();
        areaAdapter.loadingOn(0);
        getPresenter().refresh(mGiftCode, mGiftId);
    }

    private void showCountDownView(int second) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Runs on every condition check; because setupSlideGiftImage returns once slides exist,
        // only the first call builds them.
        setupSlideGiftImage();


        // Zero is the reset value used at the start of checkConditionGift, and it also marks the
        // countdown as finished.
        if (second == 0) {
            finished = true;
            imageContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            countDownView.setVisibility(View.INVISIBLE);
        } else {
            finished = false;
            imageContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlack60));
            countDownView.setVisibility(View.VISIBLE);
            // Ticks every second for second seconds. The multiplication is done in int before
            // widening to long.
            countDownTimer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Converts the remaining milliseconds to mm:ss, padding each part to two
                    // digits. For example, 125000 ms gives 125 s, then 2 min and 5 s, shown as
                    // "02" and "05".
                    int sec = (int) (l / 1000);
                    int min = sec / 60;
                    sec = sec % 60;

                    String minutes = min < 10 ? "0" + min : String.valueOf(min);
                    String seconds = sec < 10 ? "0" + sec : String.valueOf(sec);

                    textHighlight.setText(getString(R.string.minute_second_format, minutes, seconds));
                }

                @Override
                public void onFinish() {
                    finished = true;

                    // If the view is gone, the reload is skipped and finished stays true, so
                    // onResume can trigger it later.
                    if (getView() == null) return;

                    doRefresh();
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onAddToGiftCartError(String message, int code) {
        hideLoading();
        showDialog(
                PopupErrorFragment.newInstance(
                        message,
                        getString(R.string.close_dialog),
                        code, new BaseDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss(int dismissType, Object data) {
                                // Dismissing the error popup in any way reloads the detail so the
                                // button matches the server state.
                                doRefresh();
                            }
                        }
                ));

    }

    @Override
    public void onAddToGiftCartSuccess(GiftDetailResponse response) {
        hideLoading();
        if (response == null) return;
        // Redraws the button from the returned data, which can lead to the type-1 popup above.
        checkConditionGift(response);
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onLoadSaveData.
        bundle.putInt("BUNDLE_GIFT_DETAILS_ID", mGiftId);
        bundle.putString("BUNDLE_GIFT_DETAILS_CODE", mGiftCode);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Restores only values still at their defaults, so an id or code given through setData
        // wins over saved data. A missing id key reads as 0.
        if (mGiftId == GlobalData.DEFAULT_GIFT_ID)
            mGiftId = data.getInt("BUNDLE_GIFT_DETAILS_ID", 0);

        if (mGiftCode == null)
            mGiftCode = data.getString("BUNDLE_GIFT_DETAILS_CODE");
    }

    /**
     * Receives every successful detail response; register it through the three-argument
     * newInstance.
     */
    public interface GiftDetailCallback {
        void onLoadGiftSuccess(GiftDetailResponse data);
    }
}
