/*
 * Connects four views of the home fragment and its see-detail click from the inflated layout, and
 * undoes both on unbind. The click listener is debounced and calls the fragment's seeDetail.
 * Unbind may run only once; a second call throws because the target has already been nulled.
 */
package com.bellavio.aeon.customer.ui.home.bus.home;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;

public class BusHomeFragment_ViewBinding implements Unbinder {
  private BusHomeFragment target;

  private View seeDetailView;

  /**
   * The target is final so the anonymous click listener can call seeDetail on it.
   */
  public BusHomeFragment_ViewBinding(final BusHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerBus = Utils.findRequiredViewAsType(source, R.id.recyclerBus, "field 'recyclerBus'", LoadMoreGirdRecyclerView.class);
    target.emergencyLayout = Utils.findRequiredViewAsType(source, R.id.emergencyLayout, "field 'emergencyLayout'", CardView.class);
    target.notificationContent = Utils.findRequiredViewAsType(source, R.id.notificationContent, "field 'notificationContent'", AeonTextView.class);
    target.busBanner = Utils.findRequiredViewAsType(source, R.id.bus_banner, "field 'busBanner'", ImageView.class);
    // findRequiredView fails if the see-detail id is missing, so the layout must contain it even
    // though no field holds it.
    view = Utils.findRequiredView(source, R.id.seeDetail, "method 'seeDetail'");
    seeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeDetail();
      }
    });
  }

  @Override
  public void unbind() {
    BusHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBus = null;
    target.emergencyLayout = null;
    target.notificationContent = null;
    target.busBanner = null;

    // Removing the listener drops the anonymous class's reference to the fragment, and nulling the
    // held view releases the view itself.
    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
  }
}
