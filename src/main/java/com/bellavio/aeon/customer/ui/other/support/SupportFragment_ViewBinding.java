/*
 * Binds SupportFragment's views by id and attaches click handlers for the five views that carry
 * @OnClick, keeping each such view so unbind can detach its listener. DebouncingOnClickListener
 * calls doClick and ignores further clicks until it re-enables itself, which stops double taps
 * from toggling a section twice. Views without a click handler are found by type only.
 */
package com.bellavio.aeon.customer.ui.other.support;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  private View btnHotlineSupportView;

  private View btnMailSupportView;

  private View buttonQuestionView;

  private View imgArrowDownHotlineView;

  private View imgArrowDownEmailView;

  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method names if the id is missing, and
    // castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.btn_hotline_support, "field 'btnHotlineSupport' and method 'onButtonSupportHotlineClicked'");
    target.btnHotlineSupport = Utils.castView(view, R.id.btn_hotline_support, "field 'btnHotlineSupport'", AeonButton.class);
    // Kept only so unbind can remove this listener.
    btnHotlineSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSupportHotlineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mail_support, "field 'btnMailSupport' and method 'onButtonSupportMailClicked'");
    target.btnMailSupport = Utils.castView(view, R.id.btn_mail_support, "field 'btnMailSupport'", AeonButton.class);
    btnMailSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSupportMailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonQuestion, "field 'buttonQuestion' and method 'onButtonQuestionClick'");
    target.buttonQuestion = Utils.castView(view, R.id.buttonQuestion, "field 'buttonQuestion'", Button.class);
    buttonQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonQuestionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgArrowDownHotline, "field 'imgArrowDownHotline' and method 'onToggleClick'");
    target.imgArrowDownHotline = Utils.castView(view, R.id.imgArrowDownHotline, "field 'imgArrowDownHotline'", ToggleButton.class);
    imgArrowDownHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both arrow toggles pass the clicked view, because onToggleClick chooses its action by
        // the view's id.
        target.onToggleClick(p0);
      }
    });
    // The recyclers, container and delete button have no @OnClick here; the delete button's
    // listener is set in setupViews, so unbind does not remove it.
    target.recyclerHotline = Utils.findRequiredViewAsType(source, R.id.recyclerHotline, "field 'recyclerHotline'", LoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgArrowDownEmail, "field 'imgArrowDownEmail' and method 'onToggleClick'");
    target.imgArrowDownEmail = Utils.castView(view, R.id.imgArrowDownEmail, "field 'imgArrowDownEmail'", ToggleButton.class);
    imgArrowDownEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleClick(p0);
      }
    });
    target.recyclerEmail = Utils.findRequiredViewAsType(source, R.id.recyclerEmail, "field 'recyclerEmail'", LoadMoreRecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.buttonDeleteProfile = Utils.findRequiredViewAsType(source, R.id.buttonDeleteProfile, "field 'buttonDeleteProfile'", AeonButton.class);
  }

  @Override
  public void unbind() {
    SupportFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views after unbind.
    target.btnHotlineSupport = null;
    target.btnMailSupport = null;
    target.buttonQuestion = null;
    target.imgArrowDownHotline = null;
    target.recyclerHotline = null;
    target.imgArrowDownEmail = null;
    target.recyclerEmail = null;
    target.layoutContainer = null;
    target.buttonDeleteProfile = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the fragment reachable.
    btnHotlineSupportView.setOnClickListener(null);
    btnHotlineSupportView = null;
    btnMailSupportView.setOnClickListener(null);
    btnMailSupportView = null;
    buttonQuestionView.setOnClickListener(null);
    buttonQuestionView = null;
    imgArrowDownHotlineView.setOnClickListener(null);
    imgArrowDownHotlineView = null;
    imgArrowDownEmailView.setOnClickListener(null);
    imgArrowDownEmailView = null;
  }
}
