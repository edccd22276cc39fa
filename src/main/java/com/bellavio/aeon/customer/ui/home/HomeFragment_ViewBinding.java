/*
 * Connects thirty-seven view fields of HomeFragment to the views inside a given source view, one
 * lookup per field, and clears the same fields in unbind. The constructor runs every lookup at
 * once, so all the fields can be used as soon as it returns. A layout that lacks any of these ids,
 * or that holds a view of another type under one of them, stops construction with ButterKnife's
 * exception. The only state is the target reference, which ties the two steps together: construct
 * once, unbind once, and never read the fields after unbind.
 */
package com.bellavio.aeon.customer.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView;
import com.bellavio.aeon.customer.utils.views.DraggableImageReview;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind. It doubles as the flag that detects a
   * repeated unbind.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each typed lookup casts the found view to the given class, so the field type and the view in
    // the layout must agree.
    target.sliderHome = Utils.findRequiredViewAsType(source, R.id.sliderHome, "field 'sliderHome'", SliderLayout.class);
    target.ivCycle = Utils.findRequiredViewAsType(source, R.id.ivCycle, "field 'ivCycle'", ImageView.class);
    target.recyclerHomePromotion = Utils.findRequiredViewAsType(source, R.id.recyclerHomePromotion, "field 'recyclerHomePromotion'", LoadMoreRecyclerView.class);
    target.buttonHomePromotion = Utils.findRequiredViewAsType(source, R.id.buttonHomePromotion, "field 'buttonHomePromotion'", LinearLayout.class);
    target.buttonHomeEShop = Utils.findRequiredViewAsType(source, R.id.buttonHomeEShop, "field 'buttonHomeEShop'", LinearLayout.class);
    target.buttonHomeChannel = Utils.findRequiredViewAsType(source, R.id.buttonHomeChannel, "field 'buttonHomeChannel'", LinearLayout.class);
    target.imageHomeAvatar = Utils.findRequiredViewAsType(source, R.id.imageHomeAvatar, "field 'imageHomeAvatar'", RoundedImageView.class);
    target.textHomePoint = Utils.findRequiredViewAsType(source, R.id.textHomePoint, "field 'textHomePoint'", TextView.class);
    target.textViewNow = Utils.findRequiredViewAsType(source, R.id.textViewNow, "field 'textViewNow'", TextView.class);
    target.textHomeUserName = Utils.findRequiredViewAsType(source, R.id.textHomeUserName, "field 'textHomeUserName'", TextView.class);
    // The resource id uses an underscore name while the field uses camel case. Renaming either one
    // means changing this line too.
    target.icNotification = Utils.findRequiredViewAsType(source, R.id.ic_notification, "field 'icNotification'", ImageView.class);
    target.textBadge = Utils.findRequiredViewAsType(source, R.id.textBadge, "field 'textBadge'", MaterialBadgeTextView.class);
    // The lookup asks only for a ViewGroup, so any layout class can sit under this id.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockScrollView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", LinearLayout.class);
    // The incentive list and, further down, the loyalty stamp list both use the grid load-more
    // recycler, while the promotion list uses the linear one. Swapping their view types in the
    // layout would make the cast fail.
    target.recyclerIncentive = Utils.findRequiredViewAsType(source, R.id.recyclerIncentive, "field 'recyclerIncentive'", LoadMoreGirdRecyclerView.class);
    target.imgFooterHome = Utils.findRequiredViewAsType(source, R.id.imgFooterHome, "field 'imgFooterHome'", ImageView.class);
    target.buttonHomeKidClub = Utils.findRequiredViewAsType(source, R.id.buttonHomeKidClub, "field 'buttonHomeKidClub'", LinearLayout.class);
    // The status, promotion and brands containers are bound as plain View, so their type in the
    // layout can change without breaking the binding.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.llPromotion = Utils.findRequiredView(source, R.id.llPromotion, "field 'llPromotion'");
    target.headerHomeView = Utils.findRequiredViewAsType(source, R.id.headerHomeView, "field 'headerHomeView'", CardView.class);
    target.layoutIconReview = Utils.findRequiredViewAsType(source, R.id.layoutIconReview, "field 'layoutIconReview'", DraggableImageReview.class);
    target.imgCloseIconReView = Utils.findRequiredViewAsType(source, R.id.imgCloseIconReView, "field 'imgCloseIconReView'", ImageView.class);
    target.clLoyaltyView = Utils.findRequiredViewAsType(source, R.id.clLoyaltyView, "field 'clLoyaltyView'", ConstraintLayout.class);
    target.clBannerLoyalty = Utils.findRequiredViewAsType(source, R.id.clBannerLoyalty, "field 'clBannerLoyalty'", ConstraintLayout.class);
    target.ivLoyaltyBanner = Utils.findRequiredViewAsType(source, R.id.ivLoyaltyBanner, "field 'ivLoyaltyBanner'", ImageView.class);
    target.rlButtonNext = Utils.findRequiredViewAsType(source, R.id.rlButtonNext, "field 'rlButtonNext'", RelativeLayout.class);
    target.tvDateLoyalty = Utils.findRequiredViewAsType(source, R.id.tvDateLoyalty, "field 'tvDateLoyalty'", TextView.class);
    target.ivBamboo = Utils.findRequiredViewAsType(source, R.id.ivBamboo, "field 'ivBamboo'", ImageView.class);
    target.rvLoyaltyStamp = Utils.findRequiredViewAsType(source, R.id.rvLoyaltyStamp, "field 'rvLoyaltyStamp'", LoadMoreGirdRecyclerView.class);
    target.pbStamp = Utils.findRequiredViewAsType(source, R.id.pbStamp, "field 'pbStamp'", ProgressBar.class);
    target.tvCurrentStamp = Utils.findRequiredViewAsType(source, R.id.tvCurrentStamp, "field 'tvCurrentStamp'", TextView.class);
    target.ivCurrentStamp = Utils.findRequiredViewAsType(source, R.id.ivCurrentStamp, "field 'ivCurrentStamp'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.llBrands = Utils.findRequiredView(source, R.id.llBrands, "field 'llBrands'");
    // The brand list is bound as a plain RecyclerView rather than one of the load-more subclasses
    // used for the other lists.
    target.recyclerHomeBrands = Utils.findRequiredViewAsType(source, R.id.recyclerHomeBrands, "field 'recyclerHomeBrands'", RecyclerView.class);
    target.buttonHomeBrands = Utils.findRequiredViewAsType(source, R.id.buttonHomeBrands, "field 'buttonHomeBrands'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws rather than passing silently, which makes a double teardown
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the fragment is no longer held by this
    // binding once unbind returns.
    this.target = null;

    // Each field bound in the constructor is nulled here. Any new binding added above needs a
    // matching line here, or its view stays referenced after unbind.
    target.sliderHome = null;
    target.ivCycle = null;
    target.recyclerHomePromotion = null;
    target.buttonHomePromotion = null;
    target.buttonHomeEShop = null;
    target.buttonHomeChannel = null;
    target.imageHomeAvatar = null;
    target.textHomePoint = null;
    target.textViewNow = null;
    target.textHomeUserName = null;
    target.icNotification = null;
    target.textBadge = null;
    target.layoutContainer = null;
    target.scrollView = null;
    target.scrollContent = null;
    target.recyclerIncentive = null;
    target.imgFooterHome = null;
    target.buttonHomeKidClub = null;
    target.viewStatus = null;
    target.llPromotion = null;
    target.headerHomeView = null;
    target.layoutIconReview = null;
    target.imgCloseIconReView = null;
    target.clLoyaltyView = null;
    target.clBannerLoyalty = null;
    target.ivLoyaltyBanner = null;
    target.rlButtonNext = null;
    target.tvDateLoyalty = null;
    target.ivBamboo = null;
    target.rvLoyaltyStamp = null;
    target.pbStamp = null;
    target.tvCurrentStamp = null;
    target.ivCurrentStamp = null;
    target.llMore = null;
    target.llBrands = null;
    target.recyclerHomeBrands = null;
    target.buttonHomeBrands = null;
  }
}
