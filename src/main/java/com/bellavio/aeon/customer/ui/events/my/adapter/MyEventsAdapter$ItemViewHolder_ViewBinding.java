/*
 * Binds the five views of one promotion row to the fields of MyEventsAdapter.ItemViewHolder. The
 * constructor looks each view up by id in the given source view, and unbind sets the same fields
 * back to null.
 */
package com.bellavio.aeon.customer.ui.events.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.ImageView081;

public class MyEventsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyEventsAdapter.ItemViewHolder target;

  public MyEventsAdapter$ItemViewHolder_ViewBinding(MyEventsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView081.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    // The divider is bound with the untyped lookup because the field is a plain View, so no cast
    // check is needed.
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    target.textTitleDate = Utils.findRequiredViewAsType(source, R.id.textTitleDate, "field 'textTitleDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEventsAdapter.ItemViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails loudly here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textTitle = null;
    target.textDate = null;
    target.viewLineDivide = null;
    target.textTitleDate = null;
  }
}
