/*
 * Shows a full-screen popup that the user cannot dismiss, where they pick a region from a dropdown
 * list and confirm it. The caller passes the starting area code and the region list through
 * newInstance. setupSpinner marks the matching region, or the first one when no code is given, and
 * sizes the list to fit under the current-region card. Tapping the card toggles the list, picking
 * an item stores its code in areaCode, and the confirm button sends that code to the presenter.
 * The popup closes after a successful update or on a restart event; on error it only hides loading
 * so the user can try again.
 */
package com.bellavio.aeon.customer.ui.home.popup.region;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.util.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.ui.home.popup.region.adapter.SpinnerRegionAdapter;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupRegionFragment extends BaseDialogFragment<PopupRegionContract.Presenter> implements
        PopupRegionContract.View {
    @BindView(R.id.recyclerRegion)
    LoadMoreRecyclerView recyclerRegion;
    @BindView(R.id.currentRegionName)
    AeonTextView currentRegionName;
    @BindView(R.id.buttonConfirm)
    AeonButton buttonConfirm;
    @BindView(R.id.listRegion)
    CardView listRegion;
    @BindView(R.id.contentCurrentRegion)
    CardView contentCurrentRegion;
    @BindView(R.id.contentDialog)
    LinearLayout contentDialog;
    /**
     * Code of the chosen region. It starts as the caller's value, setupSpinner or a list click may
     * replace it, and confirm sends whatever it holds at that moment.
     */
    private String areaCode;
    private SpinnerRegionAdapter regionAdapter;
    /**
     * Region list as the caller gave it; setupSpinner reads it but hands the adapter its own
     * copies.
     */
    private List<RegionResponse> regions;

    /**
     * Only newInstance calls this. The area code and region list live in fields, not in the
     * arguments Bundle; setSaveData keeps them for a popup that is rebuilt.
     */
    private PopupRegionFragment(String areaCode, List<RegionResponse> regions) {
        this.areaCode = areaCode;
        this.regions = regions;
    }

    /**
     * Android needs a public no-argument constructor to recreate the fragment; after that, fields
     * come only from onLoadSaveData.
     */
    public PopupRegionFragment() {
    }

    @Override
    protected Class<PopupRegionContract.Presenter> providePresenter() {
        return PopupRegionContract.Presenter.class;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The empty onBackPressed swallows the back key, so together with the non-cancelable
        // settings in newInstance the user cannot close the dialog directly.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {

            }
        };
    }


    @Override
    protected int provideLayout() {
        return R.layout.popup_region_highlight_gift;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(View view) {

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to full screen and clears its background, so only the
            // layout's own cards are drawn.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        regionAdapter = new SpinnerRegionAdapter();
        // Picking a region closes the list and re-enables confirm, which was disabled while the
        // list was open. It also updates both the label and the adapter's highlighted item.
        regionAdapter.setItemListener(new SpinnerRegionAdapter.ItemListener() {
            @Override
            public void onItemClicked(RegionResponse regionResponse) {
                buttonConfirm.setEnabled(true);
                listRegion.setVisibility(View.GONE);
                currentRegionName.setText(regionResponse.getRegionName());
                areaCode = regionResponse.getRegionCode();

                regionAdapter.updateSelectedStore(regionResponse);
            }

            @Override
            public void onRetryClick() {

            }
        });

        recyclerRegion.setAdapter(regionAdapter);

    }

    @Override
    protected void beginFlow(View view) {
        // setupSpinner uses regionAdapter, so setupViews must have created it first.
        setupSpinner();
    }

    @OnClick(R.id.contentCurrentRegion)
    public void onContentCurrentRegionClicked(){
        // Toggles the dropdown; confirm stays disabled while the list is open, so no code can be
        // sent mid-choice.
        if(listRegion.getVisibility() == View.GONE){
            listRegion.setVisibility(View.VISIBLE);
            buttonConfirm.setEnabled(false);
        } else {
            listRegion.setVisibility(View.GONE);
            buttonConfirm.setEnabled(true);
        }
    }

    @OnClick(R.id.buttonConfirm)
    void onButtonConfirmClicked() {
        getPresenter().updateArea(areaCode);
    }

    public static PopupRegionFragment newInstance(String areaCode, List<RegionResponse> regions, DismissListener dismissListener) {
        PopupRegionFragment popupRegionFragment = new PopupRegionFragment(areaCode, regions);
        popupRegionFragment.setDismissListener(dismissListener);
        // The back key, outside taps and cancel are all disabled, so the popup closes only through
        // hide.
        popupRegionFragment.setDialogSize();
        popupRegionFragment.setCancelOnTouchOutside(false);
        popupRegionFragment.setCancelable(false);
        return popupRegionFragment;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putString("AREA_CODE", areaCode);
        // Copies the list into an ArrayList so it can be stored as a Serializable; a null list
        // stays null.
        bundle.putSerializable("REGIONS", regions == null ? null : new ArrayList<>(regions));
        return bundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        areaCode = bundle.getString("AREA_CODE");
        // The unchecked cast matches setSaveData, which stores either an ArrayList of
        // RegionResponse or null under this key.
        regions = (List<RegionResponse>) bundle.getSerializable("REGIONS");
    }

    @Override
    public void onUpdateAreaSuccess() {
        hide(2);
    }

    @Override
    public void onUpdateAreaError(String msg) {
        // Only the loading indicator goes away; the popup stays open with the same selection, so
        // confirm can be pressed again.
        hideLoading();
    }

    /**
     * Takes any event on the main thread but acts only on EventRestartApp; as a sticky subscriber
     * it also gets such an event if it was posted before subscribing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception ex) {
            logError(ex);
        }
    }

    private void setupSpinner() {
        // With no regions, nothing is marked and the adapter gets no data.
        if (regions == null || regions.isEmpty()) {
            return;
        }
        List<RegionResponse> regionResponses = new ArrayList<>();

        // Builds fresh RegionResponse copies with a selected flag instead of changing the caller's
        // items. Example: with areaCode blank and regions A, B, the first pass sets areaCode to
        // A's code, so A is selected and its name shown, and B is not. If areaCode matches no
        // region, none is selected and the label keeps its old text.
        for (RegionResponse regionResponse : regions) {
            boolean isSelected = false;
            // Without a saved area, the first region becomes the selection
            if (Strings.isEmptyOrWhitespace(areaCode)) {
                areaCode = regionResponse.getRegionCode();
            }

            // The comparison ignores case, so "ab" matches "AB".
            if (areaCode.equalsIgnoreCase(regionResponse.getRegionCode())) {
                isSelected = true;
                currentRegionName.setText(regionResponse.getRegionName());
            }
            regionResponses.add(new RegionResponse(regionResponse.getRegionCode(), regionResponse.getRegionName(), isSelected));
        }
        regionAdapter.setData(regionResponses);

        // Place the dropdown list right below the current region card
        int height = (regions.size()) * 44;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(contentCurrentRegion.getWidth(),
                ScreenUtils.getPixelFromDp(Objects.requireNonNull(getContext()), height));
        // Equal left and right margins center the list, which takes the card's width.
        int margins = (ScreenUtils.getScreenWidth(Objects.requireNonNull(getActivity())) - contentCurrentRegion.getWidth()) / 2;
        AppLogger.debug("topvalue:", contentCurrentRegion.getTop() + "-" + contentDialog.getTop());
        // The top margin is the card's top plus the content layout's top plus 48 dp.
        layoutParams.setMargins(margins, contentCurrentRegion.getTop() + contentDialog.getTop() + ScreenUtils.getPixelFromDp(Objects.requireNonNull(getContext()), 48), margins, 0);
        listRegion.setLayoutParams(layoutParams);
        listRegion.setBackgroundResource(R.drawable.bg_select_shopping_store);
    }


}
