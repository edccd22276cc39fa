/*
 * Binds the five views of a promotion row to the item holder's fields when constructed. Each
 * lookup throws if the id is missing from the row layout or the view has another type. unbind sets
 * every field to null and drops the holder reference, so the views can be released.
 */
package com.bellavio.aeon.customer.ui.events.all.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.ImageView081;

public class AllEventsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AllEventsAdapter.ItemViewHolder target;

  public AllEventsAdapter$ItemViewHolder_ViewBinding(AllEventsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView081.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    // The divider is bound as a plain View, so it needs no type check like the other fields.
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    target.textTitleDate = Utils.findRequiredViewAsType(source, R.id.textTitleDate, "field 'textTitleDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AllEventsAdapter.ItemViewHolder target = this.target;
    // The holder reference is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContent = null;
    target.textTitle = null;
    target.textDate = null;
    target.viewLineDivide = null;
    target.textTitleDate = null;
  }
}
