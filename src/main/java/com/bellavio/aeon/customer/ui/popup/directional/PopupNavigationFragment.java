/*
 * Dialog that shows an error or guide message and, when the user confirms, can open one of three
 * screens chosen by a navigation code. A factory method stores the message, phone number, codes
 * and close-button flag on the new instance. setupViews then fills the texts and wires the confirm
 * and close buttons, and each button reports an empty ErrorModel back and hides the dialog. While
 * started, the dialog listens on the event bus and hides itself when an EventRestartApp arrives.
 */
package com.bellavio.aeon.customer.ui.popup.directional;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.account.loginv2.LoginVer2Fragment;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone.RegisterAeonMemberPhoneFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone.RegisterNewPhoneFragment;
import com.bellavio.aeon.customer.ui.popup.model.ErrorModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.container.EventRestartApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupNavigationFragment extends BaseDialogFragment<PopupNavigationContract.Presenter>
        implements PopupNavigationContract.View {
    /**
     * These are the values expected in registration_navigation_code; any other value just closes
     * the dialog without opening a screen.
     */
    private final int CODE_REGISTER_NEW = 0;
    private final int CODE_REGISTER_WITH_AEON_MEMBER = 1;
    private final int CODE_LOGIN = 2;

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
     * The phone is passed on to the registration screens. Both factories overwrite this empty
     * default with whatever the caller gives, null included.
     */
    String phone = "";
    String errorContent;
    int errorCode;
    int registration_navigation_code;
    /**
     * The close icon is shown by default; only the six-argument factory can turn it off.
     */
    boolean showClose = true;

    /**
     * This variant leaves showClose at its default of true.
     */
    public static PopupNavigationFragment newInstance(String errorContent, String phone,
                                          int errorCode, int registration_navigation_code, DismissListener dismissListener) {
        PopupNavigationFragment dialogFragment = new PopupNavigationFragment();
        dialogFragment.setDismissListener(dismissListener);
        dialogFragment.setData(errorContent, phone, errorCode, registration_navigation_code);
        return dialogFragment;
    }

    public static PopupNavigationFragment newInstance(String errorContent, String phone,
                                                      int errorCode, int registration_navigation_code, boolean showClose, DismissListener dismissListener) {
        PopupNavigationFragment dialogFragment = new PopupNavigationFragment();
        dialogFragment.setDismissListener(dismissListener);
        dialogFragment.setShowClose(showClose);
        dialogFragment.setData(errorContent, phone, errorCode, registration_navigation_code);
        return dialogFragment;
    }

    private void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    private void setData(String errorContent, String phone, int errorCode, int registration_navigation_code){
        this.errorContent = errorContent;
        this.phone = phone;
        this.errorCode = errorCode;
        this.registration_navigation_code = registration_navigation_code;
    }

    @Override
    protected Class<PopupNavigationContract.Presenter> providePresenter() {
        return PopupNavigationContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_popup_error;
    }

    @Override
    protected void setupViews(View view) {
        textHead.setText(getString(R.string.message_title));
        // A null message falls back to the generic guide string, while an empty string is shown as
        // it is.
        textGuide.setText(errorContent == null ? getString(R.string.popup_guide_error) : errorContent);
        buttonConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // For example, code 1 opens Aeon-member phone registration with the stored phone,
                // code 2 opens login without it, and code 5 takes the default branch. Every branch
                // reports back and calls hide(1) before it opens any screen.
                switch (registration_navigation_code){
                    case CODE_REGISTER_NEW:
                        setDataBack(new ErrorModel());
                        hide(1);
                        goToScreen(RegisterNewPhoneFragment.newInstance(phone));
                        break;
                    case CODE_REGISTER_WITH_AEON_MEMBER:
                        setDataBack(new ErrorModel());
                        hide(1);
                        goToScreen(RegisterAeonMemberPhoneFragment.newInstance(phone));
                        break;
                    case CODE_LOGIN:
                        setDataBack(new ErrorModel());
                        hide(1);
                        goToScreen(LoginVer2Fragment.newInstance());
                        break;
                    default:
                        setDataBack(new ErrorModel());
                        hide(1);
                        break;
                }
            }
        });

        closeDialog.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // Unlike the confirm path, the close icon also calls dismiss() before it reports back and
        // hides.
        closeDialog.setOnClickListener(view1 -> {
            dismiss();
            setDataBack(new ErrorModel());
            hide(1);
        });
        // Taps outside the dialog do not cancel it.
        setCancelOnTouchOutside(false);
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Registering here and unregistering in onViewStop limits event delivery to the started
        // period. Because the subscriber is sticky, an EventRestartApp that was posted earlier is
        // also delivered as soon as it registers.
        registerEventBus();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        unregisterEventBus();
    }

    /**
     * This subscriber accepts every event type, but only EventRestartApp has an effect, hiding
     * with argument 2. Any exception from hide is logged here rather than passed back to the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        try {
            if (event instanceof EventRestartApp)
                hide(2);
        } catch (Exception e) {
            logError(e);
        }
    }

    @Override
    protected void setupNavigationTitle() {

    }
}
