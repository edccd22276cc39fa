/*
 * Wires the four view fields of a news row holder to child views of the row by resource id, and
 * clears them again. The constructor fills every field once, and each required lookup fails if the
 * view is missing or has another type. unbind may run only once, because it clears the target
 * before nulling the fields.
 */
package com.bellavio.aeon.customer.ui.news.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class NewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ItemViewHolder target;

  public NewsAdapter$ItemViewHolder_ViewBinding(NewsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.iconHead = Utils.findRequiredViewAsType(source, R.id.iconHead, "field 'iconHead'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AeonTextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", AeonTextView.class);
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
  }

  @Override
  public void unbind() {
    NewsAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconHead = null;
    target.textTitle = null;
    target.textDescription = null;
    target.viewLineDivide = null;
  }
}
