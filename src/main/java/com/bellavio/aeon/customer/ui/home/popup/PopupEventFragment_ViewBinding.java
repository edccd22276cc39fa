/*
 * Binds the popup's three views into the fragment's fields and routes the Cancel and Detail
 * buttons to its click methods, and unbind reverses this once. The source layout must contain
 * every bound id, because the required-view lookups throw otherwise.
 */
package com.bellavio.aeon.customer.ui.home.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.ImageView11div9;

public class PopupEventFragment_ViewBinding implements Unbinder {
  private PopupEventFragment target;

  private View buttonCancelView;

  private View buttonDetailView;

  public PopupEventFragment_ViewBinding(final PopupEventFragment target, View source) {
    this.target = target;

    View view;
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.imgEvent, "field 'imgEvent'", ImageView11div9.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitlePopup, "field 'textTitle'", AeonTextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", AeonTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onButtonCancelClicked'");
    buttonCancelView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDetail, "method 'onButtonDetailClicked'");
    buttonDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDetailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PopupEventFragment target = this.target;
    // A second unbind call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEvent = null;
    target.textTitle = null;
    target.textDescription = null;

    // Listeners are removed before the views are dropped, so the button views no longer reference
    // the fragment.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonDetailView.setOnClickListener(null);
    buttonDetailView = null;
  }
}
