/*
 * Shows a dialog built from the first event in a ListEventResponse: its name as the title, its
 * description through WebUtils.setHtmlText, and its image. Two buttons forward to the caller's
 * CallBackMain. The response and callback come from the constructor, and the content is built in
 * onCreate.
 */
package com.bellavio.aeon.customer.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.EventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.utils.functions.WebUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class PopupEvent extends Dialog {

    ImageView11div9 imgEvent;
    RelativeLayout buttonDetail, buttonCancel;
    private CallBackMain callBackMain;
    AeonTextView  textTitlePopup,textDescription;
    private ListEventResponse response;

    public interface CallBackMain {
        void next();
        void dismiss();
    }

    /**
     * Either argument may be null. A null or empty response leaves the layout's default content,
     * and a null callback makes both buttons do nothing.
     */
    public PopupEvent(Context context, ListEventResponse response, CallBackMain callBackMain) {
        super(context);
        this.response = response;
        this.callBackMain = callBackMain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_event_highlight_home);
        imgEvent = findViewById(R.id.imgEvent);
        buttonDetail = findViewById(R.id.buttonDetail);
        buttonCancel = findViewById(R.id.buttonCancel);
        textTitlePopup = findViewById(R.id.textTitlePopup);
        textDescription = findViewById(R.id.textDescription);
        // Only element 0 is shown. Each value is applied only when it is non-null, so missing
        // values keep the layout's text.
        if(response!=null && response.getParam()!=null && response.getParam().size()>0){
            if(((EventResponse) response.getParam().get(0)).getName()!=null){
                textTitlePopup.setText(((EventResponse) response.getParam().get(0)).getName());
            }
            if(((EventResponse) response.getParam().get(0)).getDescription()!=null){
                WebUtils.setHtmlText(textDescription, ((EventResponse) response.getParam().get(0)).getDescription());
            }
                // The image loads only for a non-empty URL, and any exception from loading is
                // ignored so the rest of the dialog still shows.
                if (((EventResponse) response.getParam().get(0)).getUrlImageNormal()!=null &&  !((EventResponse) response.getParam().get(0)).getUrlImageNormal().equals("")) {
                    try {
                        ImageUtils.loadImage(imgEvent, ((EventResponse) response.getParam().get(0)).getUrlImageNormal());
                    } catch (Exception e) {
                    }
                }
        }

        // Neither button closes the dialog itself; the caller decides, for example in its dismiss
        // callback.
        buttonDetail.setOnClickListener(view -> {
            if (callBackMain!=null){
                callBackMain.next();
            }
        });
        buttonCancel.setOnClickListener(view -> {
            if (callBackMain!=null){
                callBackMain.dismiss();
            }
        });
    }
}
