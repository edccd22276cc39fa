/*
 * Binds the four views of a ListEventAdapter row to its ItemViewHolder fields and releases them
 * again. The constructor looks each id up in source and assigns the result to the holder, and
 * ButterKnife throws if a view is missing or has the wrong type; unbind drops the stored target
 * and then nulls each field.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class ListEventAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ListEventAdapter.ItemViewHolder target;

  public ListEventAdapter$ItemViewHolder_ViewBinding(ListEventAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgEventItem = Utils.findRequiredViewAsType(source, R.id.imgEventItem, "field 'imgEventItem'", ImageView.class);
    target.titleEventItem = Utils.findRequiredViewAsType(source, R.id.titleEventItem, "field 'titleEventItem'", AeonTextView.class);
    target.dateEventItem = Utils.findRequiredViewAsType(source, R.id.dateEventItem, "field 'dateEventItem'", AeonTextView.class);
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
  }

  @Override
  public void unbind() {
    ListEventAdapter.ItemViewHolder target = this.target;
    // Clearing this.target before the fields lets unbind run only once; a second call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEventItem = null;
    target.titleEventItem = null;
    target.dateEventItem = null;
    target.viewLineDivide = null;
  }
}
