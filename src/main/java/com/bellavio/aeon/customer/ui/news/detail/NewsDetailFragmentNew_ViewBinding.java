/*
 * Connects NewsDetailFragmentNew to its layout after the base web-fragment bindings: it looks up
 * the gift button, assigns it to the fragment's field and routes taps to goToScreenMyGift. unbind
 * reverses this work, clearing the field and listener before the base class releases its own.
 */
package com.bellavio.aeon.customer.ui.news.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment_ViewBinding;

public class NewsDetailFragmentNew_ViewBinding extends BaseWebFragment_ViewBinding {
  private NewsDetailFragmentNew target;

  private View btnMyGiftView;

  public NewsDetailFragmentNew_ViewBinding(final NewsDetailFragmentNew target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception message if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.btnMyGift, "field 'btnMyGift' and method 'goToScreenMyGift'");
    target.btnMyGift = Utils.castView(view, R.id.btnMyGift, "field 'btnMyGift'", AeonButton.class);
    btnMyGiftView = view;
    // The debouncing listener drops taps that follow one another too quickly, so one quick double
    // tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToScreenMyGift();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailFragmentNew target = this.target;
    // A second unbind fails loudly instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMyGift = null;

    btnMyGiftView.setOnClickListener(null);
    btnMyGiftView = null;

    // The base bindings are released only after this class's field and listener are cleared.
    super.unbind();
  }
}
