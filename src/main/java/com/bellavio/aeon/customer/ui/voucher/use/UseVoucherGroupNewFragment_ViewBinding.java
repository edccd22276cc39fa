/*
 * Connects the group fragment's seven view fields to views looked up by id in the inflated layout,
 * and clears them again on unbind.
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

public class UseVoucherGroupNewFragment_ViewBinding implements Unbinder {
	private UseVoucherGroupNewFragment target;

	/**
	 * Each lookup is a required one. A missing id or a view of the wrong type fails here, and the
	 * message names the field.
	 */
	public UseVoucherGroupNewFragment_ViewBinding(UseVoucherGroupNewFragment target, View source) {
		this.target = target;

		target.buttonDone = Utils.findRequiredViewAsType(source, R.id.buttonDone, "field 'buttonDone'", Button.class);
		target.textBack = Utils.findRequiredView(source, R.id.textBack, "field 'textBack'");
		target.imageBarcode = Utils.findRequiredViewAsType(source, R.id.imageBarcode, "field 'imageBarcode'", ImageView.class);
		target.textBarcode = Utils.findRequiredViewAsType(source, R.id.textBarcode, "field 'textBarcode'", TextView.class);
		target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
		target.textCountGroup = Utils.findRequiredViewAsType(source, R.id.textCountGroup, "field 'textCountGroup'", TextView.class);
		target.myContainer = Utils.findRequiredViewAsType(source, R.id.myContainer, "field 'myContainer'", ViewGroup.class);
	}

	@Override
	public void unbind() {
		UseVoucherGroupNewFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.buttonDone = null;
		target.textBack = null;
		target.imageBarcode = null;
		target.textBarcode = null;
		target.textGuide = null;
		target.textCountGroup = null;
		target.myContainer = null;
	}
}
