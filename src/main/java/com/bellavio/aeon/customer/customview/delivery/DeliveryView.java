/*
 * Shows delivery fee information inside a layout supplied by a subclass, switching between a panel
 * for supported delivery and a panel that carries a not-supported message. The constructors
 * inflate the layout, and onFinishInflate caches the child views and starts with the supported
 * panel visible. setType then maps a distance type and money amounts onto the panels, the fee text
 * and the note. Most setters look their view up again when its field is still null, so they work
 * even if onFinishInflate has not assigned it.
 */
package com.bellavio.aeon.customer.customview.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.utils.data.StringFormat;
import com.bellavio.aeon.customer.utils.functions.WebUtils;

public abstract class DeliveryView extends LinearLayout {

    LinearLayout viewDeliveryFee;
    ProgressBar mProgressBar;
    AeonTextView mDeliveryFee;
    AeonTextView mDeliveryNote;
    AeonTextView mDeliveryNotSupport;
    RelativeLayout contentNotSupport;
    RelativeLayout contentSupportDelivery;

    public DeliveryView(Context context) {
        super(context);
        inflateView(context);
    }

    public DeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public DeliveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        inflate(context, provideLayout(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewDeliveryFee = findViewById(R.id.viewDeliveryFee);
        contentNotSupport = findViewById(R.id.contentNotSupport);
        contentSupportDelivery = findViewById(R.id.contentSupportDelivery);

        mProgressBar = findViewById(R.id.progressBar);
        mDeliveryFee = findViewById(R.id.deliveryFee);
        mDeliveryNote = findViewById(R.id.deliveryNote);
        mDeliveryNotSupport = findViewById(R.id.deliveryNotSupport);
        // INVISIBLE, rather than GONE, keeps the hidden panel's space in the layout, so swapping
        // between the two panels is only a visibility change.
        contentNotSupport.setVisibility(INVISIBLE);
        contentSupportDelivery.setVisibility(VISIBLE);
    }

    public void showView(boolean isShow) {
        if (viewDeliveryFee == null) {
            viewDeliveryFee = findViewById(R.id.viewDeliveryFee);
        }

        // Unlike the panel switches, this uses GONE, which removes the whole fee area from the
        // layout so that it takes no space.
        if (isShow) {
            viewDeliveryFee.setVisibility(VISIBLE);
        } else {
            viewDeliveryFee.setVisibility(GONE);
        }
    }

    /**
     * This does the same panel switch as setNotSupport(boolean), and also sets the message. The
     * message is written only when isNotSupport is true, so with false the previous text stays in
     * the hidden panel.
     */
    public void setNotSupport(String message, boolean isNotSupport) {
        findPanels();
        if (isNotSupport) {
            mDeliveryNotSupport.setText(message);
            contentNotSupport.setVisibility(VISIBLE);
            contentSupportDelivery.setVisibility(INVISIBLE);
        } else {
            contentNotSupport.setVisibility(INVISIBLE);
            contentSupportDelivery.setVisibility(VISIBLE);
        }
    }

    /**
     * This fills only the fields that are still null, so views already found by onFinishInflate
     * are reused.
     */
    private void findPanels() {
        if (contentNotSupport == null) contentNotSupport = findViewById(R.id.contentNotSupport);
        if (contentSupportDelivery == null) contentSupportDelivery = findViewById(R.id.contentSupportDelivery);
        if (mDeliveryNotSupport == null) mDeliveryNotSupport = findViewById(R.id.deliveryNotSupport);
    }

    public void setNotSupport(boolean isNotSupport) {
        findPanels();
        if (isNotSupport) {
            contentNotSupport.setVisibility(VISIBLE);
            contentSupportDelivery.setVisibility(INVISIBLE);
        } else {
            contentNotSupport.setVisibility(INVISIBLE);
            contentSupportDelivery.setVisibility(VISIBLE);
        }
    }

    public void setDeliveryFee(String stringHtml) {
        if (mDeliveryFee == null) {
            mDeliveryFee = findViewById(R.id.deliveryFee);
        }
        WebUtils.setHtmlText(mDeliveryFee, stringHtml);
    }

    public void setDeliveryNote(String stringHtml) {
        if (mDeliveryNote == null) {
            mDeliveryNote = findViewById(R.id.deliveryNote);
        }
        WebUtils.setHtmlText(mDeliveryNote, stringHtml);
    }

    public void setProgress(long progress) {
        // ProgressBar takes an int, so the long is narrowed, and values beyond the int range wrap
        // instead of clamping. If the bar was never found, the call does nothing, because this
        // setter does not look the view up again.
        if (mProgressBar != null)
            mProgressBar.setProgress((int) progress);
    }

    // typeDistance -1 and 0 mark unsupported delivery, 1 free shipping, 2 to 4 a fee with a note
    public void setType(Context context, int typeDistance, long totalFeeShip, long discount, long moneyNeed, int maxDistance) {
        // Cases 2 to 4 show totalFeeShip minus discount; for example, 30000 and 10000 give 20000,
        // formatted by getStringWithMoneyStyle. The note shows moneyNeed in case 2, maxDistance in
        // case 3 and both in case 4. Case 1 passes an empty note. Cases -1 and 0 differ only in
        // their message, and any other value changes nothing.
        switch (typeDistance) {
            case -1:
                setNotSupport(context.getString(R.string.detailed_delivery_policy_information), true);
                break;
            case 1:
                setNotSupport(false);
                setDeliveryFee(context.getString(R.string.delivery_free_ship));
                setDeliveryNote("");
                break;
            case 2:
                setNotSupport(false);
                setDeliveryFee(context.getString(R.string.delivery_fee_new_resource, StringFormat.getStringWithMoneyStyle(totalFeeShip - discount)));
                setDeliveryNote(context.getString(R.string.delivery_note_resource, StringFormat.getStringWithMoneyStyle(moneyNeed)));
                break;
            case 0:
                setNotSupport(context.getString(R.string.delivery_note_not_support), true);
                break;
            case 3:
                setNotSupport(false);
                setDeliveryFee(context.getString(R.string.delivery_fee_new_resource, StringFormat.getStringWithMoneyStyle(totalFeeShip - discount)));
                setDeliveryNote(context.getString(R.string.delivery_note_kilomet_exceed_resource, String.valueOf(maxDistance)));
                break;
            case 4:
                setNotSupport(false);
                setDeliveryFee(context.getString(R.string.delivery_fee_new_resource, StringFormat.getStringWithMoneyStyle(totalFeeShip - discount)));
                setDeliveryNote(context.getString(R.string.delivery_note_kilomet_exceed_more_money_resource, StringFormat.getStringWithMoneyStyle(moneyNeed), String.valueOf(maxDistance)));
                break;
        }
    }


    public void setOnClick(View.OnClickListener onClick) {
        // Unlike the other setters, this does not look viewDeliveryFee up again, so
        // onFinishInflate or showView must have found it first.
        viewDeliveryFee.setOnClickListener(onClick);
    }

    /**
     * This is called from the constructors before subclass fields are initialised, so it should
     * return a constant layout id.
     */
    protected abstract int provideLayout();
}
