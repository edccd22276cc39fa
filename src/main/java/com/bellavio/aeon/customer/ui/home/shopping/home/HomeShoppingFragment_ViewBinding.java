/*
 * Connects a HomeShoppingFragment to its inflated layout: the constructor looks up thirty views by
 * id into the fragment's fields and attaches click listeners that call onClickLeftIcon and
 * onChangeDeliveryAddressClicked. unbind reverses this, nulling every field and detaching both
 * listeners. The constructor must run before the fragment reads any of these fields, and unbind
 * may run only once, after which the fields are null.
 */
package com.bellavio.aeon.customer.ui.home.shopping.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView;

public class HomeShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private HomeShoppingFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view7f0a02ce;

  /**
   * Same role for the second clickable view.
   */
  private View view7f0a033b;

  /**
   * target is final because the anonymous listeners below capture it. Any id missing from source,
   * or a typed view of the wrong class, makes the lookup throw with the quoted field or method
   * name, so the layout must include every listed id.
   */
  public HomeShoppingFragment_ViewBinding(final HomeShoppingFragment target, View source) {
    this.target = target;

    // Reused for the two clickable views; only these two are kept in fields, because only they
    // need a listener removed later.
    View view;
    target.icMallShopping = Utils.findRequiredViewAsType(source, R.id.ic_select_mall, "field 'icMallShopping'", ImageView.class);
    target.shoppingStoreName = Utils.findRequiredViewAsType(source, R.id.shoppingStoreName, "field 'shoppingStoreName'", AeonTextView.class);
    target.textAddressShopping = Utils.findRequiredViewAsType(source, R.id.textAddressShopping, "field 'textAddressShopping'", AeonTextView.class);
    target.tvInfoUser = Utils.findRequiredViewAsType(source, R.id.tvInfoUser, "field 'tvInfoUser'", AeonTextView.class);
    target.onclickMall = Utils.findRequiredViewAsType(source, R.id.onclickMall, "field 'onclickMall'", RelativeLayout.class);
    target.recyclerAeonFair = Utils.findRequiredViewAsType(source, R.id.recyclerAeonFair, "field 'recyclerAeonFair'", LoadMoreRecyclerView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.ic_search, "field 'icSearch'", ImageView.class);
    target.icCategory = Utils.findRequiredViewAsType(source, R.id.ic_category, "field 'icCategory'", ImageView.class);
    target.icFavorite = Utils.findRequiredViewAsType(source, R.id.ic_favorite, "field 'icFavorite'", ImageView.class);
    target.icBill = Utils.findRequiredViewAsType(source, R.id.ic_bill, "field 'icBill'", ImageView.class);
    target.icCartView = Utils.findRequiredViewAsType(source, R.id.icCartView, "field 'icCartView'", RelativeLayout.class);
    target.textBadge = Utils.findRequiredViewAsType(source, R.id.textBadge, "field 'textBadge'", MaterialBadgeTextView.class);
    target.recyclerDelicious = Utils.findRequiredViewAsType(source, R.id.recyclerShoppingDelicious, "field 'recyclerDelicious'", LoadMoreRecyclerView.class);
    target.recyclerHighLight = Utils.findRequiredViewAsType(source, R.id.recyclerEventHighLight, "field 'recyclerHighLight'", LoadMoreRecyclerView.class);
    target.selectAeonFair = Utils.findRequiredViewAsType(source, R.id.select_view_all_aeonfair, "field 'selectAeonFair'", AeonTextView.class);
    target.selectDish = Utils.findRequiredViewAsType(source, R.id.select_view_all_dilicious, "field 'selectDish'", AeonTextView.class);
    target.showAllBestSeller = Utils.findRequiredViewAsType(source, R.id.select_view_all_bestseller, "field 'showAllBestSeller'", AeonTextView.class);
    target.recyclerMailer = Utils.findRequiredViewAsType(source, R.id.recyclerMailer, "field 'recyclerMailer'", LoadMoreRecyclerView.class);
    target.recyclerMall = Utils.findRequiredViewAsType(source, R.id.recyclerMall, "field 'recyclerMall'", LoadMoreRecyclerView.class);
    target.layoutAeonFair = Utils.findRequiredViewAsType(source, R.id.layoutAeonFair, "field 'layoutAeonFair'", LinearLayout.class);
    target.layoutDish = Utils.findRequiredViewAsType(source, R.id.layoutDish, "field 'layoutDish'", LinearLayout.class);
    target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.layoutGuide, "field 'layoutGuide'", LinearLayout.class);
    target.layoutBestSeller = Utils.findRequiredViewAsType(source, R.id.layoutBestSeller, "field 'layoutBestSeller'", LinearLayout.class);
    target.buttonShopping = Utils.findRequiredViewAsType(source, R.id.buttonShopping, "field 'buttonShopping'", AeonButton.class);
    target.sliderShopping = Utils.findRequiredViewAsType(source, R.id.sliderShopping, "field 'sliderShopping'", SliderLayout.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cvBanner, "field 'cvBanner'", CardView.class);
    target.layoutHotDeal = Utils.findRequiredViewAsType(source, R.id.layoutHotDeal, "field 'layoutHotDeal'", LinearLayout.class);
    target.rvHotDeal = Utils.findRequiredViewAsType(source, R.id.rvHotDeal, "field 'rvHotDeal'", LoadMoreRecyclerView.class);
    target.recyclerBestSeller = Utils.findRequiredViewAsType(source, R.id.recyclerBestSeller, "field 'recyclerBestSeller'", LoadMoreRecyclerView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    // This view is looked up only to attach a handler, so its description names the method instead
    // of a field.
    view = Utils.findRequiredView(source, R.id.imageHomeAvatar, "method 'onClickLeftIcon'");
    view7f0a02ce = view;
    // DebouncingOnClickListener from ButterKnife ignores clicks that arrive before the main thread
    // gets past the first one, so a burst of taps calls onClickLeftIcon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemSelectAddress, "method 'onChangeDeliveryAddressClicked'");
    view7f0a033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeDeliveryAddressClicked();
      }
    });
  }

  /**
   * Throws if called a second time, since the first call leaves target null.
   */
  @Override
  public void unbind() {
    HomeShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icMallShopping = null;
    target.shoppingStoreName = null;
    target.textAddressShopping = null;
    target.tvInfoUser = null;
    target.onclickMall = null;
    target.recyclerAeonFair = null;
    target.icSearch = null;
    target.icCategory = null;
    target.icFavorite = null;
    target.icBill = null;
    target.icCartView = null;
    target.textBadge = null;
    target.recyclerDelicious = null;
    target.recyclerHighLight = null;
    target.selectAeonFair = null;
    target.selectDish = null;
    target.showAllBestSeller = null;
    target.recyclerMailer = null;
    target.recyclerMall = null;
    target.layoutAeonFair = null;
    target.layoutDish = null;
    target.layoutGuide = null;
    target.layoutBestSeller = null;
    target.buttonShopping = null;
    target.sliderShopping = null;
    target.cvBanner = null;
    target.layoutHotDeal = null;
    target.rvHotDeal = null;
    target.recyclerBestSeller = null;
    target.ivLocation = null;

    // Each anonymous listener holds a reference to the fragment, so leaving them on these views
    // would keep the fragment reachable through the views after unbind.
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;
    view7f0a033b.setOnClickListener(null);
    view7f0a033b = null;
  }
}
