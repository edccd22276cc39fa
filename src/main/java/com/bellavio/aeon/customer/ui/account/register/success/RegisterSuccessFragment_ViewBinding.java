/*
 * Connects RegisterSuccessFragment to its inflated layout. The constructor looks up each required
 * view by id, stores typed references in the fragment's fields, and attaches debouncing click
 * listeners that call the fragment's handlers. unbind reverses this by clearing the fragment's
 * fields and the listeners, and it may run only once per binding.
 */
package com.bellavio.aeon.customer.ui.account.register.success;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class RegisterSuccessFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private RegisterSuccessFragment target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners;
     * btnGoToHome and btnGoToGift have no field on the fragment.
     */
    private android.view.View view7f0a00b1;
	private android.view.View view7f0a00b0;
	private android.view.View view7f0a00af;



    public RegisterSuccessFragment_ViewBinding(final RegisterSuccessFragment target, android.view.View source)
    {
        this.target = target;

        android.view.View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method in that exception's message.
        view = Utils.findRequiredView(source, R.id.btnMainRegisterComplete, "field 'btnMainRegisterComplete' and method 'onGoToMainClicked'");
        target.btnMainRegisterComplete = Utils.castView(view, R.id.btnMainRegisterComplete, "field 'btnMainRegisterComplete'", AeonButton.class);
        view7f0a00b1 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.onGoToMainClicked();
            }
        });
        // findRequiredViewAsType combines the lookup and the cast; a view of another type fails
        // with an exception naming the field.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
	    target.txtWelcome = Utils.findRequiredViewAsType(source, R.id.txtWelcome, "field 'txtWelcome'", AeonTextView.class);
	    target.controlGift = Utils.findRequiredViewAsType(source, R.id.controlGift, "field 'controlGift'", LinearLayout.class);
	    target.controlHome = Utils.findRequiredViewAsType(source, R.id.controlHome, "field 'controlHome'", LinearLayout.class);
	    view = Utils.findRequiredView(source, R.id.btnGoToHome, "method 'onGoToHomeClicked'");
	    view7f0a00b0 = view;
	    view.setOnClickListener(new DebouncingOnClickListener()
	    {
		    @Override
		    public void doClick(android.view.View p0)
		    {
			    target.onGoToHomeClicked();
		    }
	    });
	    view = Utils.findRequiredView(source, R.id.btnGoToGift, "method 'onGoToGiftClicked'");
	    view7f0a00af = view;
	    view.setOnClickListener(new DebouncingOnClickListener()
	    {
		    @Override
		    public void doClick(android.view.View p0)
		    {
			    target.onGoToGiftClicked();
		    }
	    });
    }

    @Override
    public void unbind()
    {
        RegisterSuccessFragment target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMainRegisterComplete = null;
        target.layoutContainer = null;
	    target.txtWelcome = null;
	    target.controlGift = null;
	    target.controlHome = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the fragment.
        view7f0a00b1.setOnClickListener(null);
        view7f0a00b1 = null;
	    view7f0a00b0.setOnClickListener(null);
	    view7f0a00b0 = null;
	    view7f0a00af.setOnClickListener(null);
	    view7f0a00af = null;
    }
}
