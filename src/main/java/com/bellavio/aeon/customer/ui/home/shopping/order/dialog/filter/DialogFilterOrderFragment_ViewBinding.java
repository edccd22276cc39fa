/*
 * Butter Knife binding for the filter fragment. The constructor finds each required view in the
 * inflated layout, casts it and stores it in the fragment's fields. It then wires the apply row
 * and both date rows to the fragment's click methods. unbind undoes all of this and may run only
 * once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.dialog.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonRadioButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class DialogFilterOrderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value is how a second unbind is detected.
   */
  private DialogFilterOrderFragment target;

  /**
   * These views are held only so unbind can detach their click listeners.
   */
  private View view7f0a0079;

  private View view7f0a018a;

  private View view7f0a0171;

  public DialogFilterOrderFragment_ViewBinding(final DialogFilterOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or has
    // the wrong type, so a layout mismatch surfaces at bind time.
    target.radioButtonStatusAll = Utils.findRequiredViewAsType(source, R.id.radioButtonStatusAll, "field 'radioButtonStatusAll'", AeonRadioButton.class);
    target.radioButtonStatusDoing = Utils.findRequiredViewAsType(source, R.id.radioButtonStatusDoing, "field 'radioButtonStatusDoing'", AeonRadioButton.class);
    target.radioButtonStatusFinished = Utils.findRequiredViewAsType(source, R.id.radioButtonStatusFinished, "field 'radioButtonStatusFinished'", AeonRadioButton.class);
    target.radioButtonStatusCancelled = Utils.findRequiredViewAsType(source, R.id.radioButtonStatusCancelled, "field 'radioButtonStatusCancelled'", AeonRadioButton.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'tvStartDate'", AeonTextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'tvEndDate'", AeonTextView.class);
    view = Utils.findRequiredView(source, R.id.applyFilter, "method 'onApplyFilterClick'");
    view7f0a0079 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on Apply calls onApplyFilterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contentStartDate, "method 'onContentStartDateClicked'");
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contentEndDate, "method 'onContentEndDateClicked'");
    view7f0a0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentEndDateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogFilterOrderFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonStatusAll = null;
    target.radioButtonStatusDoing = null;
    target.radioButtonStatusFinished = null;
    target.radioButtonStatusCancelled = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
  }
}
