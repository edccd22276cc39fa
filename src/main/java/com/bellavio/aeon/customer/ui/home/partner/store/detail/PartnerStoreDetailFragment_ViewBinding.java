/*
 * Connects the fragment's annotated view fields and its retry click to the inflated layout, and
 * undoes that connection. The constructor resolves each field by id from the root view. It also
 * installs a click listener on the retry button that calls onClickRetry. unbind sets every field
 * to null and removes that listener. The button view is kept in its own field so unbind can still
 * reach it after the fragment's buttonRetry is cleared.
 */
package com.bellavio.aeon.customer.ui.home.partner.store.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.bellavio.aeon.customer.R;

public class PartnerStoreDetailFragment_ViewBinding implements Unbinder {
  private PartnerStoreDetailFragment target;

  /**
   * Holds the retry button so its listener can be detached in unbind.
   */
  private View view2131362047;

  public PartnerStoreDetailFragment_ViewBinding(final PartnerStoreDetailFragment target,
      View source) {
    this.target = target;

    // Temporary holder for the retry button, which needs both a field cast and a click listener.
    View view;
    // Each required lookup throws if the id is absent from the layout or the view is of a
    // different class.
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", TextView.class);
    target.txtStoreType = Utils.findRequiredViewAsType(source, R.id.txtStoreType, "field 'txtStoreType'", TextView.class);
    target.txtStoreLocation = Utils.findRequiredViewAsType(source, R.id.txtStoreLocation, "field 'txtStoreLocation'", TextView.class);
    target.txtStorePromotionDate = Utils.findRequiredViewAsType(source, R.id.txtStorePromotionDate, "field 'txtStorePromotionDate'", TextView.class);
    target.txtStorePromotionDescript = Utils.findRequiredViewAsType(source, R.id.txtStorePromotionDescript, "field 'txtStorePromotionDescript'", TextView.class);
    target.txtPromotionDetailOpenClose = Utils.findRequiredViewAsType(source, R.id.txtPromotionDetailOpenClose, "field 'txtPromotionDetailOpenClose'", TextView.class);
    target.txtPromotionDetailPhone = Utils.findRequiredViewAsType(source, R.id.txtPromotionDetailPhone, "field 'txtPromotionDetailPhone'", TextView.class);
    target.txtShopPromotionDetail = Utils.findRequiredViewAsType(source, R.id.txtShopPromotionDetail, "field 'txtShopPromotionDetail'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llLoadError = Utils.findRequiredViewAsType(source, R.id.llLoadError, "field 'llLoadError'", LinearLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", ViewGroup.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // The retry button is looked up once as a plain View and then cast for the field, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.buttonRetry, "field 'buttonRetry' and method 'onClickRetry'");
    target.buttonRetry = Utils.castView(view, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    view2131362047 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it already handled, so
    // a fast double tap sends a single retry request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    target.sliderPromotionDetail = Utils.findRequiredViewAsType(source, R.id.sliderPromotionDetail, "field 'sliderPromotionDetail'", SliderLayout.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnerStoreDetailFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStoreName = null;
    target.txtStoreType = null;
    target.txtStoreLocation = null;
    target.txtStorePromotionDate = null;
    target.txtStorePromotionDescript = null;
    target.txtPromotionDetailOpenClose = null;
    target.txtPromotionDetailPhone = null;
    target.txtShopPromotionDetail = null;
    target.scrollView = null;
    target.llLoadError = null;
    target.layoutLoading = null;
    target.container = null;
    target.buttonRetry = null;
    target.sliderPromotionDetail = null;
    target.layoutLocation = null;

    // Detaching the listener stops the button from calling back into the fragment captured by the
    // anonymous listener.
    view2131362047.setOnClickListener(null);
    view2131362047 = null;
  }
}
