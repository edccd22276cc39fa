/*
 * Fills a review row's view fields and later clears them. The constructor looks up each of the
 * eleven views by id under the given root view and assigns it to the matching field of the row
 * holder. unbind() then sets every one of those fields back to null. unbind() may run only once
 * per binding, because the stored holder reference doubles as the "still bound" flag.
 */
package com.bellavio.aeon.customer.ui.home.bus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class BusReviewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by the first unbind(), which marks the
   * binding as cleared.
   */
  private BusReviewAdapter.ItemViewHolder target;

  /**
   * The source view must contain every id listed below as a view of the stated type. Each lookup
   * fails with an error naming the field (the quoted string) if its view is absent or of another
   * type.
   */
  public BusReviewAdapter$ItemViewHolder_ViewBinding(BusReviewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar_account, "field 'avatar'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AeonTextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AeonTextView.class);
    target.feedbackImg = Utils.findRequiredViewAsType(source, R.id.feedbackImg, "field 'feedbackImg'", ImageView.class);
    target.feedbackCount = Utils.findRequiredViewAsType(source, R.id.feedbackCount, "field 'feedbackCount'", AeonTextView.class);
    target.commentDate = Utils.findRequiredViewAsType(source, R.id.commentDate, "field 'commentDate'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    BusReviewAdapter.ItemViewHolder target = this.target;
    // A second unbind() lands here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder lets go of its views once the row's views are discarded.
    target.avatar = null;
    target.userName = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.content = null;
    target.feedbackImg = null;
    target.feedbackCount = null;
    target.commentDate = null;
  }
}
