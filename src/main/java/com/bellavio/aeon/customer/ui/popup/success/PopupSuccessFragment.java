/*
 * Shows a success dialog whose head is always the success title. Its message and button label come
 * from the two static factories, or fall back to default strings when left null. The factories
 * store values in fields that setupViews reads after the views are bound. The button returns a new
 * SuccessModel and hides the dialog, and while the fragment is started, a restart event on the
 * event bus also hides it.
 */
package com.bellavio.aeon.customer.ui.popup.success;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.popup.model.SuccessModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupSuccessFragment extends BaseDialogFragment<PopupSuccessContract.Presenter> implements PopupSuccessContract.View{

    @BindView(R.id.imageBackground)
    ImageView imageBackground;
    @BindView(R.id.textHead)
    TextView textHead;
    @BindView(R.id.textGuide)
    TextView textGuide;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;
    /**
     * Null selects the default guide text or continue label; an empty string is shown as is,
     * whereas the error dialog keeps its layout label for an empty button name.
     */
    String messageContent;
    String buttonTitle;
    public PopupSuccessFragment() {
    }

    /**
     * Leaves buttonTitle null, so the button shows the default continue label.
     */
    public static PopupSuccessFragment newInstance(boolean cancelOnTouchOutside, String messageContent,DismissListener dismissListener){
        PopupSuccessFragment fragment = new PopupSuccessFragment();
        fragment.setDismissListener(dismissListener);
        fragment.setCancelOnTouchOutside(cancelOnTouchOutside);
        fragment.setData(messageContent);
        return fragment;
    }
    public static PopupSuccessFragment newInstance(boolean cancelOnTouchOutside, String messageContent, String buttonTitle,DismissListener dismissListener){
        PopupSuccessFragment fragment = new PopupSuccessFragment();
        fragment.setDismissListener(dismissListener);
        fragment.setCancelOnTouchOutside(cancelOnTouchOutside);
        fragment.setButtonTitle(buttonTitle);
        fragment.setData(messageContent);
        return fragment;
    }

    private void setData(String message){
        this.messageContent=message;
    }
    private void setButtonTitle(String buttonTitle){
        this.buttonTitle=buttonTitle;
    }

    @Override
    protected Class<PopupSuccessContract.Presenter> providePresenter() {
        return PopupSuccessContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        textHead.setText(getString(R.string.popupmessagesuccess_title_success));

        textGuide.setText(messageContent==null?getString(R.string.popup_guide_success):messageContent);
        // The label is always set here, so the layout's button text is replaced even when no title
        // was given.
        buttonConfirm.setText(buttonTitle==null?getString(R.string.popupmessagesuccess_button_continue):buttonTitle);

        // Passes a fresh SuccessModel to setDataBack and then calls hide(1).
        buttonConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                PopupSuccessFragment.this.setDataBack(new SuccessModel());
                hide(1);
            }
        });
    }

    @Override
    protected void beginFlow(View view) {

    }

    /**
     * Registration here is paired with unregistration in onViewStop, so events arrive only while
     * the fragment is started.
     */
    @Override
    protected void onViewStart() {
        super.onViewStart();
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_popup_success;
    }

    /**
     * Sticky with MAIN thread mode, so a restart event posted as sticky before registration is
     * still delivered, on the main thread, and hides the dialog with hide(2). Exceptions are
     * logged, not thrown.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(Object event){
        try{
            if(event instanceof EventRestartApp){
                hide(2);
            }
        }catch (Exception e){
            logError(e);
        }
    }
}
