/*
 * Looks up each view of a comment row in the row's root view and stores it in the matching field
 * of BusReviewDetailAdapter.ItemViewHolder, then nulls those fields again in unbind. The
 * constructor needs the inflated row and runs on the UI thread, and unbind may be called only once
 * after it.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BusReviewDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private BusReviewDetailAdapter.ItemViewHolder target;

  @UiThread
  public BusReviewDetailAdapter$ItemViewHolder_ViewBinding(BusReviewDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar_account, "field 'avatar'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AeonTextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AeonTextView.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.createdTime, "field 'createdTime'", AeonTextView.class);
    // The divider is bound as a plain View, so no type check is done.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusReviewDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind stops at the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.avatar = null;
    target.userName = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.content = null;
    target.createdTime = null;
    target.bottomDivider = null;
  }
}
