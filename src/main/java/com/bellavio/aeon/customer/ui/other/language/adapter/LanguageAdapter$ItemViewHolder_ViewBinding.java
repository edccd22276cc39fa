/*
 * Binds the flag image, title, divider and check mark of one language row from its item view, and
 * on unbind nulls those four fields. Each lookup fails if the row layout lacks the id.
 */
package com.bellavio.aeon.customer.ui.other.language.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class LanguageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ItemViewHolder target;

  public LanguageAdapter$ItemViewHolder_ViewBinding(LanguageAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imageFlag = Utils.findRequiredViewAsType(source, R.id.imageFlag, "field 'imageFlag'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The divider is looked up as a plain View, so no cast is applied to it.
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFlag = null;
    target.textTitle = null;
    target.viewLineDivide = null;
    target.imgCheck = null;
  }
}
