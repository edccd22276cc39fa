/*
 * Attaches the four brand-detail views of BrandDetailFragment from the inflated layout and
 * detaches them again. Each lookup finds a view by id under source and casts it to the field type,
 * failing if the id is absent. unbind nulls the fields, and a second call throws.
 */
package com.bellavio.aeon.customer.ui.brand.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MyWebView;

public class BrandDetailFragment_ViewBinding implements Unbinder {
  private BrandDetailFragment target;

  public BrandDetailFragment_ViewBinding(BrandDetailFragment target, View source) {
    this.target = target;

    target.imvBrand = Utils.findRequiredViewAsType(source, R.id.imv_brand, "field 'imvBrand'", AppCompatImageView.class);
    // The view is cast to MyWebView, so the layout must use that class for this id.
    target.webBrandInfo = Utils.findRequiredViewAsType(source, R.id.web_brand_infor, "field 'webBrandInfo'", MyWebView.class);
    target.txtBrandName = Utils.findRequiredViewAsType(source, R.id.txt_brand_name, "field 'txtBrandName'", TextView.class);
    target.imvBrandIcon = Utils.findRequiredViewAsType(source, R.id.brand_icon, "field 'imvBrandIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BrandDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBrand = null;
    target.webBrandInfo = null;
    target.txtBrandName = null;
    target.imvBrandIcon = null;
  }
}
