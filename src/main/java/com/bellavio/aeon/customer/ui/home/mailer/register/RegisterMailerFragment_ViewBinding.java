/*
 * Connects the mailer registration fragment's fields to views found in the given root layout, and
 * sends clicks on the update and retry buttons to the fragment's handlers. The constructor looks
 * up each required view and casts it where a concrete type is needed. unbind clears those fields
 * and detaches both click listeners. After unbind, the binding cannot be used again.
 */
package com.bellavio.aeon.customer.ui.home.mailer.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;

public class RegisterMailerFragment_ViewBinding implements Unbinder {
  private RegisterMailerFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View btnUpdateMailerView;

  private View buttonRetryView;

  public RegisterMailerFragment_ViewBinding(final RegisterMailerFragment target, View source) {
    this.target = target;

    target.llRegisterMailer = Utils.findRequiredViewAsType(source, R.id.ll_register_mailer, "field 'llRegisterMailer'", LinearLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    target.scrollContainer = Utils.findRequiredView(source, R.id.scrollContainer, "field 'scrollContainer'");
    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding was missing.
    view = Utils.findRequiredView(source, R.id.btnUpdateMailer, "field 'btnUpdateMailer' and method 'onClickUpdate'");
    target.btnUpdateMailer = Utils.castView(view, R.id.btnUpdateMailer, "field 'btnUpdateMailer'", AeonButton.class);
    btnUpdateMailerView = view;
    // ButterKnife's DebouncingOnClickListener suppresses closely repeated clicks, so a quick
    // double tap does not call onClickUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.llLoadError = Utils.findRequiredViewAsType(source, R.id.llLoadError, "field 'llLoadError'", LinearLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.buttonRetry, "field 'buttonRetry' and method 'onClickRetry'");
    target.buttonRetry = Utils.castView(view, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    buttonRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterMailerFragment target = this.target;
    // The target is cleared right after this check, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRegisterMailer = null;
    target.layoutContainer = null;
    target.scrollContainer = null;
    target.btnUpdateMailer = null;
    target.layoutContent = null;
    target.llLoadError = null;
    target.layoutLoading = null;
    target.buttonRetry = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable through the
    // anonymous click classes.
    btnUpdateMailerView.setOnClickListener(null);
    btnUpdateMailerView = null;
    buttonRetryView.setOnClickListener(null);
    buttonRetryView = null;
  }
}
