/*
 * Fills the four view fields of a YoutubeVideoAdapter item holder by looking up their ids in the
 * given row view, and clears them again on unbind. The constructor must run before unbind, and a
 * second call to unbind throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.other.video.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class YoutubeVideoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private YoutubeVideoAdapter.ItemViewHolder target;

  public YoutubeVideoAdapter$ItemViewHolder_ViewBinding(YoutubeVideoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted field
    // name goes into that error message.
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AeonTextView.class);
    target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'tvLiveContent'", AeonTextView.class);
    target.viewLineDivide = Utils.findRequiredView(source, R.id.viewLineDivide, "field 'viewLineDivide'");
  }

  @Override
  public void unbind() {
    YoutubeVideoAdapter.ItemViewHolder target = this.target;
    // A null target marks a binding that was already cleared, so unbind works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.tvTitle = null;
    target.tvLiveContent = null;
    target.viewLineDivide = null;
  }
}
