/*
 * Shows a dialog that puts a count into a title and renders an HTML description as its guide text,
 * with touches outside the dialog switched off as a way to close it. The dismiss listener given to
 * newInstance is handed to the base dialog, and each way out goes through hide: confirm passes 1,
 * cancel passes 2, and a restart event from the event bus also passes 2. Count and description
 * survive recreation through the bundle written by setSaveData and read back by onLoadSaveData.
 * The bus subscription is opened in onViewStart and closed in onStop.
 */
package com.bellavio.aeon.customer.ui.other.survey.popup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;
import com.bellavio.aeon.customer.utils.functions.WebUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyPopupFragment extends BaseDialogFragment<SurveyPopupContract.Presenter> implements SurveyPopupContract.View {
    private String description;
    private int count;
    @BindView(R.id.imageBackground)
    View imageBackground;
    @BindView(R.id.textHead)
    TextView textHead;
    @BindView(R.id.textGuide)
    TextView textGuide;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    public SurveyPopupFragment() {
    }

    /**
     * A null description becomes an empty string so a fresh instance never hands null to
     * getTextFromHtml; the private setters return this only to allow this chain.
     */
    public static SurveyPopupFragment newInstance(int count, String description, DismissListener dismissListener) {
        SurveyPopupFragment surveyPopupFragment = new SurveyPopupFragment()
                .setCount(count)
                .setDescription(description == null ? "" : description);
        surveyPopupFragment.setDismissListener(dismissListener);
        surveyPopupFragment.setCancelOnTouchOutside(false);
        return surveyPopupFragment;
    }

    private SurveyPopupFragment setDescription(String description) {
        this.description = description;
        return this;
    }

    private SurveyPopupFragment setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    protected Class<SurveyPopupContract.Presenter> providePresenter() {
        return SurveyPopupContract.Presenter.class;
    }

    @Override
    protected void setupViews(final View view) {
        // The count is converted to a string before it becomes the format argument of
        // survey_title, e.g. 3 is passed as "3".
        textHead.setText(getString(R.string.survey_title, String.valueOf(count)));
        textGuide.setText(WebUtils.getTextFromHtml(description));

        // Size the background image to the view width once the layout is known
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize run once; left in place, every
                // layout pass would set new params and request yet another layout. Waiting for
                // this callback matters because getWidth returns 0 before the view has been
                // measured.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageBackground.setLayoutParams(new RelativeLayout.LayoutParams(
                        view.getWidth(),
                        Math.round(view.getWidth() / 2.0087976f)));
                imageBackground.requestLayout();
            }
        });
    }

    @OnClick(R.id.buttonCancel)
    public void onButtonCancelClicked() {
        // Cancel uses the same code 2 as the restart handler below, so whatever receives the code
        // cannot tell those two cases apart.
        hide(2);
    }

    @OnClick(R.id.buttonConfirm)
    public void onButtonConfirmClicked() {
        hide(1);
    }

    @Override
    protected void beginFlow(View view) {
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_survey_popup;
    }


    @Override
    protected Bundle setSaveData() {
        // The keys COUNT and DES must match the ones read in onLoadSaveData, or restored values
        // fall back to defaults.
        Bundle bundle = new Bundle();
        bundle.putInt("COUNT", count);
        bundle.putString("DES", description);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        // With no saved bundle, the values set by newInstance are kept.
        if (bundle == null) return;
        count = bundle.getInt("COUNT");
        description = bundle.getString("DES");
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // This is paired with unregisterEventBus in onStop, so bus events reach onEvent only
        // between the two calls.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    /**
     * Because the subscription is sticky, an EventRestartApp posted before registration is still
     * delivered once the fragment registers, and MAIN runs the handler on the UI thread, where
     * hide can touch views. The Object parameter lets every posted event arrive here; any type
     * other than EventRestartApp is ignored, and an exception from hide is logged instead of
     * rethrown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp) {
                hide(2);
            }
        } catch (Exception e) {
            logError(e);
        }
    }
}
