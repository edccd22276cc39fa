/*
 * Connects the single-item fragment's six view fields to views looked up by id in the inflated
 * layout, and clears them on unbind.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class UseVoucherItemsNewFragment_ViewBinding implements Unbinder {
	private UseVoucherItemsNewFragment target;

	/**
	 * Every lookup is a required one. A missing id or wrong view type fails immediately, naming
	 * the field.
	 */
	public UseVoucherItemsNewFragment_ViewBinding(UseVoucherItemsNewFragment target, View source) {
		this.target = target;

		target.buttonDone = Utils.findRequiredViewAsType(source, R.id.buttonDone, "field 'buttonDone'", Button.class);
		target.textBack = Utils.findRequiredView(source, R.id.textBack, "field 'textBack'");
		target.imageBarcode = Utils.findRequiredViewAsType(source, R.id.imageBarcode, "field 'imageBarcode'", ImageView.class);
		target.textBarcode = Utils.findRequiredViewAsType(source, R.id.textBarcode, "field 'textBarcode'", TextView.class);
		target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
		target.myContainer = Utils.findRequiredViewAsType(source, R.id.myContainer, "field 'myContainer'", ViewGroup.class);
	}

	@Override
	public void unbind() {
		UseVoucherItemsNewFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.buttonDone = null;
		target.textBack = null;
		target.imageBarcode = null;
		target.textBarcode = null;
		target.textGuide = null;
		target.myContainer = null;
	}
}
