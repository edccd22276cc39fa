/*
 * Shows an error dialog with a head, a message and a confirm button. One of four static factories
 * stores the settings in fields, and setupViews reads those fields once the views are bound. The
 * error code picks the head text; a given title, message or button label replaces the default, and
 * optional flags tint the head and hide the close icon. The confirm button and the close icon both
 * return a new ErrorModel and hide the dialog. While started, the fragment listens on the event
 * bus and hides itself when a restart event arrives.
 */
package com.bellavio.aeon.customer.ui.popup.error;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.popup.model.ErrorModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupErrorFragment extends BaseDialogFragment<PopupErrorContract.Presenter> implements PopupErrorContract.View{

    @BindView(R.id.imageBackground)
    ImageView imageBackground;
    @BindView(R.id.closeDialog)
    ImageView closeDialog;
    @BindView(R.id.textHead)
    TextView textHead;
    @BindView(R.id.textGuide)
    TextView textGuide;
    @BindView(R.id.buttonConfirm)
    Button buttonConfirm;

    /**
     * Set by the factories before the views exist and read only in setupViews.
     */
    String errorContent;
    /**
     * Only the value 401 changes behaviour, selecting the plain message title; the
     * title-and-button factory always passes 0.
     */
    int errorCode;
    String title;
    /**
     * When true, setupViews tints the head text with the colorApoint colour.
     */
    Boolean a_point_style=false;
    /**
     * Defaults to true, so the close icon stays visible unless closeShow(false) is called, which
     * only the title-and-button factory does.
     */
    Boolean show_close = true;
    /**
     * When null or empty, the button keeps the label from the layout.
     */
    String buttonName;

    public PopupErrorFragment() {
    }

    /**
     * Shows the given message with the code-based head and the layout's button label; like every
     * factory, it sets the dismiss listener first.
     */
    public static PopupErrorFragment newInstance(String errorContent, int errorCode, DismissListener dismissListener){

        PopupErrorFragment fragment = new PopupErrorFragment();
        fragment.setDismissListener(dismissListener);
        fragment.setData(errorContent,errorCode);
        return fragment;
    }
    /**
     * Styled variant: a custom title replaces the head and the close icon is hidden. The error
     * code is fixed at 0, so a null or empty title falls back to the error title.
     */
    public static PopupErrorFragment newInstance(String title, String errorContent, String buttonTitle, Boolean apoint,DismissListener dismissListener){

        PopupErrorFragment fragment = new PopupErrorFragment();
        fragment.setDismissListener(dismissListener);
        fragment.setTitle(title);
        fragment.setApointStyle(apoint);
        fragment.setData(errorContent,buttonTitle,0);
        fragment.closeShow(false);

        return fragment;
    }
    /**
     * Passes one flag to both setCancelOnTouchOutside and setCancelable, so the same boolean
     * governs both ways of cancelling.
     */
    public static PopupErrorFragment newInstance(String errorContent, String buttonTitle, boolean cancelable, int errorCode,DismissListener dismissListener){

        PopupErrorFragment fragment = new PopupErrorFragment();
        fragment.setDismissListener(dismissListener);
        fragment.setData(errorContent,buttonTitle,errorCode);
        fragment.setCancelOnTouchOutside(cancelable);
        fragment.setCancelable(cancelable);
        return fragment;
    }
    public static PopupErrorFragment newInstance(String errorContent, String buttonTitle, int errorCode ,DismissListener dismissListener){

        PopupErrorFragment fragment = new PopupErrorFragment();
        fragment.setDismissListener(dismissListener);
        fragment.setData(errorContent,buttonTitle,errorCode);
        return fragment;
    }

    private void setApointStyle(Boolean show){
        this.a_point_style=show;
    }
    private void setTitle(String stringTitle){
        this.title=stringTitle;
    }
    private void closeShow(Boolean show){
        this.show_close=show;
    }
    /**
     * Leaves buttonName null, so the button keeps its layout label.
     */
    private void setData(String errorContent,int errorCode){
        this.errorContent=errorContent;
        this.errorCode=errorCode;
    }
    private void setData(String errorContent,String buttonName,int errorCode){
        this.errorContent=errorContent;
        this.errorCode=errorCode;
        this.buttonName=buttonName;
    }

    @Override
    protected Class<PopupErrorContract.Presenter> providePresenter() {
        return PopupErrorContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        // Only code 401 gets the plain message title. Any other code gets the error title, unless
        // a non-empty title was given, which is shown instead.
        textHead.setText(getString(errorCode== 401 ?
                R.string.message_title
                :R.string.popupmessageerror_title_error));
        if (!Strings.isNullOrEmpty(title)){
            textHead.setText(title);
        }

        // Only null selects the default guide text; an empty string is shown as an empty message.
        textGuide.setText(errorContent==null
                ?getString(R.string.popup_guide_error)
                :errorContent);
        if (!Strings.isNullOrEmpty(buttonName)){
            buttonConfirm.setText(buttonName);
        }
        if (a_point_style){
            textHead.setTextColor(getResources().getColor(R.color.colorApoint));
        }
        if (!show_close){
       closeDialog.setVisibility(View.INVISIBLE);
        }

        // Confirm and close act the same: each passes a fresh ErrorModel to setDataBack and then
        // calls hide(1), so the returned model does not show which one was pressed.
        buttonConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                PopupErrorFragment.this.setDataBack(new ErrorModel());
                hide(1);
            }
        });
        closeDialog.setOnClickListener(v -> {
            PopupErrorFragment.this.setDataBack(new ErrorModel());
            hide(1);
        });
    }

    @Override
    protected void beginFlow(View view) {

    }

    /**
     * Registration here is paired with unregistration in onViewStop, so events are received only
     * between start and stop.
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
        return R.layout.fragment_popup_error;
    }

    /**
     * Sticky with MAIN thread mode, so a restart event posted as sticky before the dialog starts
     * is still delivered when it registers, and hide runs on the main thread. Other event types
     * are ignored. This path passes 2 to hide, where the buttons pass 1, and any exception is
     * logged rather than thrown.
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
