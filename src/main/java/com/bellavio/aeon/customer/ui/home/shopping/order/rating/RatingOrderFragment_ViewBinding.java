/*
 * Connects RatingOrderFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and attaches click listeners that
 * forward to the fragment's click handlers. The three clickable views are also kept here so unbind
 * can detach their listeners later. unbind clears the fragment's view fields and those listeners,
 * and a second call throws.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.rating;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class RatingOrderFragment_ViewBinding implements Unbinder {
  private RatingOrderFragment target;

  private View icOrderSadView;

  private View icOrderHappyView;

  private View btnRatingOrderView;

  public RatingOrderFragment_ViewBinding(final RatingOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", AeonTextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", AeonTextView.class);
    target.ratingQuestion = Utils.findRequiredViewAsType(source, R.id.ratingQuestion, "field 'ratingQuestion'", AeonTextView.class);
    View view;
    // The sad icon is both a field and a click target, so it is found once, cast for the field,
    // and kept in icOrderSadView for unbind.
    view = Utils.findRequiredView(source, R.id.icOrderSad, "field 'icOrderSad' and method 'onIconOrderSadClicked'");
    target.icOrderSad = Utils.castView(view, R.id.icOrderSad, "field 'icOrderSad'", ImageView.class);
    icOrderSadView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconOrderSadClicked();
      }
    });
    // Same pattern as the sad icon: field, click handler and a reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.icOrderHappy, "field 'icOrderHappy' and method 'onIconOrderHappyClicked'");
    target.icOrderHappy = Utils.castView(view, R.id.icOrderHappy, "field 'icOrderHappy'", ImageView.class);
    icOrderHappyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconOrderHappyClicked();
      }
    });
    target.numberCharacter = Utils.findRequiredViewAsType(source, R.id.numberCharacter, "field 'numberCharacter'", AeonTextView.class);
    target.ratingNote = Utils.findRequiredViewAsType(source, R.id.ratingNote, "field 'ratingNote'", EditText.class);
    // The submit button has only a click handler and no field, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.btnRatingOrder, "method 'onRatingOrderClicked'");
    btnRatingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingOrderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RatingOrderFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.storeAddress = null;
    target.ratingQuestion = null;
    target.icOrderSad = null;
    target.icOrderHappy = null;
    target.numberCharacter = null;
    target.ratingNote = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    icOrderSadView.setOnClickListener(null);
    icOrderSadView = null;
    icOrderHappyView.setOnClickListener(null);
    icOrderHappyView = null;
    btnRatingOrderView.setOnClickListener(null);
    btnRatingOrderView = null;
  }
}
