/*
 * Shows one partner store promotion in detail: name, category, location, validity dates, HTML
 * descriptions, opening hours, phone and an image slider. The fragment starts in a loading state
 * and asks the presenter for the detail in beginFlow. The presenter answers through
 * onGetPromotionDetailSuccess or onGetPromotionDetailError. showErrorOrEmpty switches between the
 * loading layout, the error layout with its retry button, and the scrolling content. The name and
 * id arrive through newInstance and are carried across recreation by setSaveData and
 * onLoadSaveData.
 */
package com.bellavio.aeon.customer.ui.home.partner.store.detail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionDetailResponse;
import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.StringUtil;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class PartnerStoreDetailFragment extends BaseFragment<PartnerStoreDetailContract.Presenter> implements PartnerStoreDetailContract.View {

    @BindView(R.id.txtStoreName)
    TextView txtStoreName;
    @BindView(R.id.txtStoreType)
    TextView txtStoreType;
    @BindView(R.id.txtStoreLocation)
    TextView txtStoreLocation;
    @BindView(R.id.txtStorePromotionDate)
    TextView txtStorePromotionDate;
    @BindView(R.id.txtStorePromotionDescript)
    TextView txtStorePromotionDescript;
    @BindView(R.id.txtPromotionDetailOpenClose)
    TextView txtPromotionDetailOpenClose;
    @BindView(R.id.txtPromotionDetailPhone)
    TextView txtPromotionDetailPhone;
    @BindView(R.id.txtShopPromotionDetail)
    TextView txtShopPromotionDetail;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llLoadError)
    LinearLayout llLoadError;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.buttonRetry)
    Button buttonRetry;
    @BindView(R.id.layoutLoading)
    ViewGroup layoutLoading;
    @BindView(R.id.sliderPromotionDetail)
    SliderLayout sliderPromotionDetail;
    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;

    /**
     * These are the header title and the promotion id. detailID is parsed as an int for every
     * request, so it must hold a decimal integer or Integer.parseInt throws NumberFormatException.
     */
    String name;
    String detailID;
    /**
     * Images for the slider; the list is replaced on each successful load that has shop images.
     */
    private List<String> listPromotionImage = new ArrayList<>(1);

    /**
     * The values are stored in fields, not in fragment arguments, so keeping them across
     * recreation depends on the saved bundle below.
     */
    public static PartnerStoreDetailFragment newInstance(String name, String detailID) {
        return new PartnerStoreDetailFragment().setData(name, detailID);
    }

    private PartnerStoreDetailFragment setData(String name, String detailID) {
        this.name = name;
        this.detailID = detailID;
        return this;
    }

    @Override
    protected Class<PartnerStoreDetailContract.Presenter> providePresenter() {
        return PartnerStoreDetailContract.Presenter.class;
    }

    @Override
    protected void setupViews(View rootView) {
        AnalyticsHelper.trackScreen(myActivity(), "PARTNER_PROMOTION_DETAIL");
        // A null name gives an empty header title.
        headerHelper.enableHeader(name == null ? "" : name);
        headerHelper.showHeaderBottomLine();
        // Starts in the loading state: the loading layout is visible, and the error layout and
        // content stay hidden until a response arrives.
        showErrorOrEmpty(true, false);
        setupSlide();
    }

    @Override
    protected void setupNavigationTitle() {
        // no implement here
    }

    private void setupSlide() {
        sliderPromotionDetail.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderPromotionDetail.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderPromotionDetail.setCustomAnimation(new DescriptionAnimation());
        sliderPromotionDetail.setDuration(5000L);
    }

    @Override
    protected void beginFlow(android.view.View rootView) {
        // Requests the detail with the fixed type string "3"; onClickRetry sends the identical
        // request.
        getPresenter().getBranchPromotionDetail(Integer.parseInt(detailID), "3");
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // The keys "NAME" and "DETAILID" must match those read in onLoadSaveData.
        bundle.putString("NAME", name);
        bundle.putString("DETAILID", detailID);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        // With no saved state, the values set by newInstance stay in place.
        if (savedInstanceState == null)
            return;

        name = savedInstanceState.getString("NAME");
        detailID = savedInstanceState.getString("DETAILID");
    }

    @Override
    public void onGetPromotionDetailSuccess(BranchPromotionDetailResponse branchPromotionDetailResponse) {
        // A null response returns to the loading state rather than showing content or the error
        // layout.
        if (branchPromotionDetailResponse == null) {
            showErrorOrEmpty(true, false);
            return;
        }
        showErrorOrEmpty(false, false);

        txtStoreName.setText(branchPromotionDetailResponse.getShopName());
        txtStoreType.setText(branchPromotionDetailResponse.getCategoryName() == null ? "" : branchPromotionDetailResponse.getCategoryName());
        txtStoreLocation.setText(branchPromotionDetailResponse.getLocation() != null ? branchPromotionDetailResponse.getLocation() : "");
        if (TextUtils.isEmpty(txtStoreLocation.getText().toString())) {
            layoutLocation.setVisibility(View.GONE);
        }else {
            layoutLocation.setVisibility(View.VISIBLE);
        }
        // The date line is removed entirely for the no-limit promotion type. For every other type
        // it is shown, with the start and end dates formatted by DateUtils.
        txtStorePromotionDate.setVisibility(branchPromotionDetailResponse.getType() == BranchPromotionDetailResponse.NO_LIMIT_PROMOTION_TYPE ? View.GONE : View.VISIBLE);
        txtStorePromotionDate.setText(getString(R.string.partnerpromotiondetail_title_apply) + " " + DateUtils.formatDate(getContext(), branchPromotionDetailResponse.getStartDate()) + " - " + DateUtils.formatDate(getContext(), branchPromotionDetailResponse.getEndDate()));

        // A null description becomes empty; otherwise it is trimmed before the HTML helper and
        // Html.fromHtml turn it into styled text.
        txtStorePromotionDescript.setText(Html.fromHtml(StringUtil.getTextfromHtml(branchPromotionDetailResponse.getDescription() == null ? "" : branchPromotionDetailResponse.getDescription().trim())));
        txtPromotionDetailOpenClose.setText(Html.fromHtml(StringUtil.getTextfromHtml(branchPromotionDetailResponse.getShopTimeWorking())));
        txtPromotionDetailPhone.setText(getString(R.string.partner_store_detail_phonenumber) + ": " + branchPromotionDetailResponse.getShopPhoneNumber());
        txtShopPromotionDetail.setText(Html.fromHtml(StringUtil.getTextfromHtml(branchPromotionDetailResponse.getShopDescription())));
        // Without a shop image list the slider is left untouched, even when urlImage holds
        // entries.
        if (branchPromotionDetailResponse.getShopImage() == null)
            return;
        handleSlideImage(branchPromotionDetailResponse);
    }

    private void handleSlideImage(BranchPromotionDetailResponse branchPromotionDetailResponse) {
        // The slider list is the response's urlImage list, or a new list when that is null, with
        // the shop images appended after it. For example, two URLs and one shop image give three
        // slides in that order.
        listPromotionImage = branchPromotionDetailResponse.urlImage != null ? branchPromotionDetailResponse.urlImage : new ArrayList<String>();
        listPromotionImage.addAll(branchPromotionDetailResponse.getShopImage());
        // Clearing first stops slides from an earlier successful load from piling up.
        sliderPromotionDetail.removeAllSliders();
        DefaultSliderView sliderView;
        for (int i = 0; i < listPromotionImage.size(); i++) {
            sliderView = new DefaultSliderView(getContext());
            sliderView.image(listPromotionImage.get(i));
            sliderView.setRequestOption(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.colorPlaceHole).error(R.color.colorPlaceHole).fallback(R.color.colorPlaceHole));
            sliderPromotionDetail.addSlider(sliderView);
        }
        // Auto-cycling runs only with two or more slides; with zero or one it is stopped.
        if (sliderPromotionDetail.getSliderImageCount() <= 1) {
            sliderPromotionDetail.stopAutoCycle();
        } else {
            sliderPromotionDetail.startAutoCycle();
        }
    }

    @Override
    public void onGetPromotionDetailError(int errorCode) {
        // Only connection failures and missing internet show the error layout; any other code
        // leaves the current views as they are.
        if (errorCode == MessageUtils.ERROR_CONNECTION_CODE
                || errorCode == MessageUtils.NO_INTERNET_CODE
                ) {
            showErrorOrEmpty(false, true);
        }
    }

    @OnClick(R.id.buttonRetry)
    public void onClickRetry() {
        getPresenter().getBranchPromotionDetail(Integer.parseInt(detailID), "3");
    }

    /**
     * hide/ show empty or error
     *
     * @param isShowEmpty show empty
     * @param isShowError show error
     */
    private void showErrorOrEmpty(boolean isShowEmpty, boolean isShowError) {
        // Animates the visibility changes below within container.
        TransitionManager.beginDelayedTransition(container);
        layoutLoading.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
        llLoadError.setVisibility(isShowError ? View.VISIBLE : View.GONE);
        // The content is hidden when exactly one flag is set: (true, false) shows only loading,
        // (false, true) shows only the error, and (false, false) shows the content with both
        // overlays gone.
        scrollView.setVisibility(isShowEmpty ^ isShowError ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_store_promotion_detail;
    }

}
