/*
 * Binds the cart detail fragment to its inflated layout in the Butter Knife style. The constructor
 * looks up each view by resource id inside source and assigns it to a field of the fragment. It
 * also attaches debounced click listeners that forward taps to the fragment's handler methods.
 * References to the clicked views are kept here so that unbind can detach their listeners. unbind
 * is meant to run once after construction: it clears the fragment's fields and listeners, and a
 * second call throws.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.delivery.CustomDeliveryInCart;

public class CartDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private CartDetailFragment target;

  /**
   * These six fields exist only so unbind can remove the click listeners. Four of the views are
   * also fragment fields; layoutShowProduct and iconSelectVoucher are held only here.
   */
  private View changeDeliveryAddressView;

  private View contentSelectVoucherView;

  private View createOrderView;

  private View layoutShowGiftView;

  private View layoutShowProductView;

  private View iconSelectVoucherView;

  /**
   * Each findRequiredView or findRequiredViewAsType call fails when the id is absent from source
   * or the view has the wrong type. The quoted description string is used to name the field or
   * method in that failure.
   */
  public CartDetailFragment_ViewBinding(final CartDetailFragment target, View source) {
    this.target = target;

    View view;
    // Field names and ids do not always match. recyclerProducts binds R.id.recyclerProduct,
    // customerName binds R.id.recipientName, and customDeliveryInCart binds R.id.deliveryView.
    target.recyclerProducts = Utils.findRequiredViewAsType(source, R.id.recyclerProduct, "field 'recyclerProducts'", RecyclerView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.deliveryAddress, "field 'deliveryAddress'", AeonTextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.recipientName, "field 'customerName'", AeonTextView.class);
    target.customerNoteInCart = Utils.findRequiredViewAsType(source, R.id.customerNoteInCart, "field 'customerNoteInCart'", AeonEditText.class);
    target.orderTemporaryTotal = Utils.findRequiredViewAsType(source, R.id.orderTemporaryTotal, "field 'orderTemporaryTotal'", AeonTextView.class);
    target.totalDeliveryView = Utils.findRequiredViewAsType(source, R.id.totalDeliveryView, "field 'totalDeliveryView'", LinearLayout.class);
    target.totalDeliveryFee = Utils.findRequiredViewAsType(source, R.id.totalDeliveryFee, "field 'totalDeliveryFee'", AeonTextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.orderTotal, "field 'orderTotal'", AeonTextView.class);
    target.totalDiscountMoney = Utils.findRequiredViewAsType(source, R.id.totalDiscountMoney, "field 'totalDiscountMoney'", AeonTextView.class);
    target.totalPoint = Utils.findRequiredViewAsType(source, R.id.totalPoint, "field 'totalPoint'", AeonTextView.class);
    // A view that is both a field and a click target is found as a plain View first, then cast for
    // the field. The uncast reference is kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.changeDeliveryAddress, "field 'changeDeliveryAddress' and method 'onChangeDeliveryAddressClicked'");
    target.changeDeliveryAddress = Utils.castView(view, R.id.changeDeliveryAddress, "field 'changeDeliveryAddress'", AeonTextView.class);
    changeDeliveryAddressView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it. A
    // rapid double tap therefore reaches the handler once. The anonymous listener captures target,
    // which ties the fragment's lifetime to the view's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeDeliveryAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contentSelectVoucher, "field 'contentSelectVoucher' and method 'onSelectVoucherClicked'");
    target.contentSelectVoucher = Utils.castView(view, R.id.contentSelectVoucher, "field 'contentSelectVoucher'", LinearLayout.class);
    contentSelectVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectVoucherClicked();
      }
    });
    // Debouncing means a double tap on createOrder yields a single onCreateOrderClicked call.
    view = Utils.findRequiredView(source, R.id.createOrder, "field 'createOrder' and method 'onCreateOrderClicked'");
    target.createOrder = Utils.castView(view, R.id.createOrder, "field 'createOrder'", AeonButton.class);
    createOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateOrderClicked();
      }
    });
    target.contentCartError = Utils.findRequiredViewAsType(source, R.id.contentCartError, "field 'contentCartError'", LinearLayout.class);
    target.contentCart = Utils.findRequiredViewAsType(source, R.id.contentCart, "field 'contentCart'", LinearLayout.class);
    target.customDeliveryInCart = Utils.findRequiredViewAsType(source, R.id.deliveryView, "field 'customDeliveryInCart'", CustomDeliveryInCart.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockScrollView.class);
    target.llHotDeal = Utils.findRequiredViewAsType(source, R.id.llHotDeal, "field 'llHotDeal'", LinearLayout.class);
    target.ivHotDeal = Utils.findRequiredViewAsType(source, R.id.ivHotDeal, "field 'ivHotDeal'", ImageView.class);
    target.tvContentHotDeal = Utils.findRequiredViewAsType(source, R.id.tvContentHotDeal, "field 'tvContentHotDeal'", TextView.class);
    target.recyclerGiftByHotDeal = Utils.findRequiredViewAsType(source, R.id.recyclerGiftByHotDeal, "field 'recyclerGiftByHotDeal'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutShowGift, "field 'layoutShowGift' and method 'onButtonShowGiftClicked'");
    target.layoutShowGift = Utils.castView(view, R.id.layoutShowGift, "field 'layoutShowGift'", LinearLayout.class);
    layoutShowGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonShowGiftClicked();
      }
    });
    target.tvTotalGift = Utils.findRequiredViewAsType(source, R.id.tvTotalGift, "field 'tvTotalGift'", AeonTextView.class);
    target.ivMoreGift = Utils.findRequiredViewAsType(source, R.id.ivMoreGift, "field 'ivMoreGift'", ImageView.class);
    target.ivMoreProduct = Utils.findRequiredViewAsType(source, R.id.ivMoreProduct, "field 'ivMoreProduct'", ImageView.class);
    // Bound without a type check, since the field only needs a plain View.
    target.viewKeyBoard = Utils.findRequiredView(source, R.id.viewKeyBoard, "field 'viewKeyBoard'");
    target.recyclerProductHotDeal = Utils.findRequiredViewAsType(source, R.id.recyclerProductHotDeal, "field 'recyclerProductHotDeal'", RecyclerView.class);
    // layoutShowProduct is not a fragment field; its description names only the method. The view
    // is kept solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.layoutShowProduct, "method 'onButtonShowProductClicked'");
    layoutShowProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonShowProductClicked();
      }
    });
    // Separate from contentSelectVoucher: tapping the icon calls onIconSelectVoucherClicked, while
    // tapping the voucher row calls onSelectVoucherClicked.
    view = Utils.findRequiredView(source, R.id.iconSelectVoucher, "method 'onIconSelectVoucherClicked'");
    iconSelectVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconSelectVoucherClicked();
      }
    });
  }

  /**
   * Clearing this.target before any other work means a repeated unbind hits the null check and
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    CartDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to this view hierarchy. Any fragment
    // code that reads them after unbind sees null.
    target.recyclerProducts = null;
    target.deliveryAddress = null;
    target.customerName = null;
    target.customerNoteInCart = null;
    target.orderTemporaryTotal = null;
    target.totalDeliveryView = null;
    target.totalDeliveryFee = null;
    target.orderTotal = null;
    target.totalDiscountMoney = null;
    target.totalPoint = null;
    target.changeDeliveryAddress = null;
    target.contentSelectVoucher = null;
    target.createOrder = null;
    target.contentCartError = null;
    target.contentCart = null;
    target.customDeliveryInCart = null;
    target.scrollView = null;
    target.llHotDeal = null;
    target.ivHotDeal = null;
    target.tvContentHotDeal = null;
    target.recyclerGiftByHotDeal = null;
    target.layoutContainer = null;
    target.layoutShowGift = null;
    target.tvTotalGift = null;
    target.ivMoreGift = null;
    target.ivMoreProduct = null;
    target.viewKeyBoard = null;
    target.recyclerProductHotDeal = null;

    // Each listener holds the fragment through the captured target. Detaching it before dropping
    // the view reference stops the views from keeping the fragment reachable.
    changeDeliveryAddressView.setOnClickListener(null);
    changeDeliveryAddressView = null;
    contentSelectVoucherView.setOnClickListener(null);
    contentSelectVoucherView = null;
    createOrderView.setOnClickListener(null);
    createOrderView = null;
    layoutShowGiftView.setOnClickListener(null);
    layoutShowGiftView = null;
    layoutShowProductView.setOnClickListener(null);
    layoutShowProductView = null;
    iconSelectVoucherView.setOnClickListener(null);
    iconSelectVoucherView = null;
  }
}
