/*
 * Shows a popup built from the first entry of a ListEventResponse: its name as title, its
 * description as HTML, and its image. newInstance sets the data before the views exist, and
 * setupViews reads it once the layout is bound. Cancel only dismisses. Detail dismisses and then
 * opens the event detail screen for that same first entry. Back presses are ignored by the custom
 * Dialog, and a restart event hides the popup.
 */
package com.bellavio.aeon.customer.ui.home.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.ImageView11div9;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.home.shopping.callback.ProductCallback;
import com.bellavio.aeon.customer.ui.home.shopping.event.detailevent.DetailEventFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupEventFragment extends BaseDialogFragment<PopupEventContract.Presenter>
        implements PopupEventContract.View {

    @BindView(R.id.imgEvent)
    ImageView11div9 imgEvent;

    @BindView(R.id.textTitlePopup)
    AeonTextView textTitle;

    @BindView(R.id.textDescription)
    AeonTextView textDescription;
    /**
     * Set by newInstance. A null response or an empty param list leaves the popup's texts unfilled
     * and makes Detail only dismiss.
     */
    private ListEventResponse response;

    @OnClick(R.id.buttonCancel)
    void onButtonCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.buttonDetail)
    void onButtonDetailClicked() {
        // Dismisses before the checks, so the popup closes even when there is no entry to open.
        dismiss();

        if (response == null) return;
        if (response.getParam() == null) return;
        if (response.getParam().isEmpty()) return;

        // Only the first list entry is used, as an EventResponse, so any other element type throws
        // ClassCastException. The callbacks are empty, so cart and favourite changes
        // made on the detail screen are not reported here.
        goToScreen(DetailEventFragment.newInstance(response.getParam().get(0), new ProductCallback() {
            @Override
            public void onUpdateCartBadge() {
            }

            @Override
            public void onUpdateFavorite(int value, ProductResponse productResponse) {

            }
        }, () -> {
        }));
    }

    public static PopupEventFragment newInstance(ListEventResponse mList,
                                                 DismissListener dismissListener) {
        PopupEventFragment dialogFragment = new PopupEventFragment().setData(mList);
        dialogFragment.setDialogSize();
        dialogFragment.setDismissListener(dismissListener);
        // Touching outside does not close it, and back presses are ignored too, so the buttons are
        // the user's way out.
        dialogFragment.setCancelOnTouchOutside(false);

        return dialogFragment;
    }

    private PopupEventFragment setData(ListEventResponse mList) {
        this.response = mList;
        return this;
    }

    @Override
    protected Class<PopupEventContract.Presenter> providePresenter() {
        return PopupEventContract.Presenter.class;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An anonymous Dialog whose empty onBackPressed ignores the back key.
        return new Dialog(myActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
            }
        };
    }

    @Override
    protected void setupViews(View view) {
        // Only index 0 is read, and each part is applied only when present, so a missing name or
        // description keeps the layout's own text.
        if (response != null && response.getParam() != null && response.getParam().size() > 0) {
            if (response.getParam().get(0).getName() != null)
                textTitle.setText(response.getParam().get(0).getName());

            if (response.getParam().get(0).getDescription() != null)
                WebUtils.setHtmlText(textDescription, response.getParam().get(0).getDescription());

            // A null or empty URL skips loading, and any exception from loading is dropped,
            // leaving the image view as laid out.
            if (response.getParam().get(0).getUrlImageNormal() != null && !response.getParam().get(0).getUrlImageNormal().equals(""))
                try {
                    ImageUtils.loadImage(imgEvent, response.getParam().get(0).getUrlImageNormal());
                } catch (Exception ignored) {
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notification reminder is requested only when the host activity is a
        // ContainerActivity.
        if (requireActivity() instanceof ContainerActivity)
            ((ContainerActivity) requireActivity()).remindTurnOnNotificationIfNeed();
    }

    /**
     * Sticky, so a restart event already posted as sticky can still be delivered later; on the
     * main thread it hides the popup with hide(2) and logs any exception instead of throwing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        try {
            if (object instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected int provideLayout() {
        return R.layout.popup_event_highlight_home;
    }


}
