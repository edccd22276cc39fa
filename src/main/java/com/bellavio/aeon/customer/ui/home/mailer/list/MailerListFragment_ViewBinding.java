/*
 * Binds the fragment's recyclerMailer field to its view on construction and clears the field on
 * unbind.
 */
package com.bellavio.aeon.customer.ui.home.mailer.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class MailerListFragment_ViewBinding implements Unbinder {
  private MailerListFragment target;

  public MailerListFragment_ViewBinding(MailerListFragment target, View source) {
    this.target = target;

    // Throws when the layout has no LoadMoreRecyclerView with id recyclerMailer, and uses the
    // quoted field name in the message.
    target.recyclerMailer = Utils.findRequiredViewAsType(source, R.id.recyclerMailer, "field 'recyclerMailer'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    MailerListFragment target = this.target;
    // A second unbind fails because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMailer = null;
  }
}
