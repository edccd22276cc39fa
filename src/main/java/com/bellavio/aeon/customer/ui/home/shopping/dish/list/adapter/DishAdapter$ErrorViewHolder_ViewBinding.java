/*
 * Binds the retry button of the error row holder from its item view, and clears it on unbind; a
 * second unbind throws because target is already null.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.list.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class DishAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
  private DishAdapter.ErrorViewHolder target;

  @UiThread
  public DishAdapter$ErrorViewHolder_ViewBinding(DishAdapter.ErrorViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the error layout lacks buttonRetry, so the error holder
    // never ends up with a null button after construction.
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishAdapter.ErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRetry = null;
  }
}
