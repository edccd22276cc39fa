/*
 * Binds the survey popup's five views and two click handlers to fields of a SurveyPopupFragment,
 * and undoes that binding in unbind. The constructor fills the target's fields from the given root
 * view. unbind nulls those fields and removes the listeners from the two button views it kept for
 * that purpose, and it may run only once.
 */
package com.bellavio.aeon.customer.ui.other.survey.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class SurveyPopupFragment_ViewBinding implements Unbinder {
  private SurveyPopupFragment target;

  private View view2131362016;

  private View view2131362021;

  public SurveyPopupFragment_ViewBinding(final SurveyPopupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field in that error.
    target.imageBackground = Utils.findRequiredView(source, R.id.imageBackground, "field 'imageBackground'");
    target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onButtonCancelClicked'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    // The button view is kept so unbind can still remove its listener after the target's field has
    // been cleared.
    view2131362016 = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onButtonConfirmClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    view2131362021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyPopupFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBackground = null;
    target.textHead = null;
    target.textGuide = null;
    target.buttonCancel = null;
    target.buttonConfirm = null;

    view2131362016.setOnClickListener(null);
    view2131362016 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;

    this.target = null;
  }
}
