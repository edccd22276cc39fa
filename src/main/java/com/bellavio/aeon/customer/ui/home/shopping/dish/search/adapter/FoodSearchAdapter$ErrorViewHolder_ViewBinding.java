/*
 * Looks up the retry button for a FoodSearchAdapter.ErrorViewHolder in the row view and stores it
 * in the holder's field, and unbind later sets that field to null. The holder reference is cleared
 * before the field, so calling unbind twice throws IllegalStateException instead of passing
 * silently.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.search.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class FoodSearchAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
  private FoodSearchAdapter.ErrorViewHolder target;

  @UiThread
  public FoodSearchAdapter$ErrorViewHolder_ViewBinding(FoodSearchAdapter.ErrorViewHolder target,
      View source) {
    this.target = target;

    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSearchAdapter.ErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRetry = null;
  }
}
