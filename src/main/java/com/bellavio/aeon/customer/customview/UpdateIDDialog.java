/*
 * Shows a one-button dialog with a fixed title, message and button text taken from string
 * resources. Pressing the button runs the optional callback and then closes the dialog.
 */
package com.bellavio.aeon.customer.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bellavio.aeon.customer.R;

public class UpdateIDDialog extends Dialog {
    public TextView textGuide, buttonClose,textHead;
    private CallBackMain callBackMain;
    private Context mContext;
    public interface CallBackMain {
        void callBack();
    }

    /**
     * The context is kept so that onCreate can resolve the three strings.
     */
    public UpdateIDDialog(Context context, CallBackMain callBackMain) {
        super(context);
        this.callBackMain = callBackMain;
        this.mContext= context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button);
        textHead = findViewById(R.id.textHead);
        textGuide = findViewById(R.id.textGuide);
        buttonClose = findViewById(R.id.buttonClose);
        textHead.setText(mContext.getString(R.string.bus_notification_title));
        textGuide.setText(mContext.getString(R.string.check_passport_message));
        buttonClose.setText(mContext.getString(R.string.popup_redeemvoucher_alert_agree));
        // The callback runs before dismiss, and the dialog closes even when no callback was given.
        buttonClose.setOnClickListener(v -> {
            if (callBackMain!=null){
                callBackMain.callBack();
            }
            dismiss();
        });
    }

}
