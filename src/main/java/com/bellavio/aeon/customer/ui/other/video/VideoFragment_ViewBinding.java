/*
 * Binds the video fragment's list field to the rv_playlist view of the given root and clears it
 * again in unbind. The lookup throws if that id is missing or its view is not a
 * LoadMoreRecyclerView, and a second unbind throws because target is already null.
 */
package com.bellavio.aeon.customer.ui.other.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_playlist, "field 'rvPlaylist'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPlaylist = null;

    this.target = null;
  }
}
