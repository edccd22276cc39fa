/*
 * Binds ChannelFragment's three button fields from the root view by id and clears them on unbind.
 * A missing id or a view of the wrong class fails in the constructor, and a second unbind throws
 * IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.other.channel;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    this.target = target;

    target.buttonFacebook = Utils.findRequiredViewAsType(source, R.id.buttonFacebook, "field 'buttonFacebook'", RelativeLayout.class);
    target.buttonZalo = Utils.findRequiredViewAsType(source, R.id.buttonZalo, "field 'buttonZalo'", RelativeLayout.class);
    target.buttonInstagram = Utils.findRequiredViewAsType(source, R.id.buttonInstagram, "field 'buttonInstagram'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind is caught by the null
    // check above.
    this.target = null;

    target.buttonFacebook = null;
    target.buttonZalo = null;
    target.buttonInstagram = null;
  }
}
