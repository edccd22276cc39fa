/*
 * Looks up each view of the event header layout inside the source view by its id, casts it to the
 * declared type and stores it in the matching field of the header holder. unbind reverses this by
 * nulling every field. The constructor does all lookups at once, so a holder is either fully bound
 * or construction fails.
 */
package com.bellavio.aeon.customer.ui.home.shopping.adapter.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;

public class ListCategoryInEventAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null after the first unbind, which marks
   * the bindings as cleared.
   */
  private ListCategoryInEventAdapter.HeaderViewHolder target;

  public ListCategoryInEventAdapter$HeaderViewHolder_ViewBinding(
      ListCategoryInEventAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class. The quoted field description is what its error message names, so it must
    // stay in step with the field.
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.imgEvent, "field 'imgEvent'", ImageView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txtHour, "field 'txtHour'", TextView.class);
    target.txtMinute = Utils.findRequiredViewAsType(source, R.id.txtMinute, "field 'txtMinute'", TextView.class);
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.txtSecond, "field 'txtSecond'", TextView.class);
    target.linearCountdown = Utils.findRequiredViewAsType(source, R.id.linearCountdown, "field 'linearCountdown'", LinearLayout.class);
    target.spaceAndTime = Utils.findRequiredViewAsType(source, R.id.spaceAndTime, "field 'spaceAndTime'", LinearLayout.class);
    target.eventStatus = Utils.findRequiredViewAsType(source, R.id.eventStatus, "field 'eventStatus'", AeonTextView.class);
    target.titleEvent = Utils.findRequiredViewAsType(source, R.id.titleEvent, "field 'titleEvent'", AeonTextView.class);
    target.timeEvent = Utils.findRequiredViewAsType(source, R.id.timeEvent, "field 'timeEvent'", AeonTextView.class);
    target.desEvent = Utils.findRequiredViewAsType(source, R.id.desEvent, "field 'desEvent'", AeonTextView.class);
    target.listCategory = Utils.findRequiredViewAsType(source, R.id.listCategory, "field 'listCategory'", LinearLayout.class);
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerCategory, "field 'recyclerCategory'", LoadMoreGirdRecyclerView.class);
  }

  @Override
  public void unbind() {
    ListCategoryInEventAdapter.HeaderViewHolder target = this.target;
    // Unbinding twice is an error rather than a no-op; the holder reference is dropped before the
    // fields, so a second call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the holder stop referencing the layout. Code that runs later,
    // such as a countdown tick, must check these fields for null.
    target.imgEvent = null;
    target.txtDay = null;
    target.txtHour = null;
    target.txtMinute = null;
    target.txtSecond = null;
    target.linearCountdown = null;
    target.spaceAndTime = null;
    target.eventStatus = null;
    target.titleEvent = null;
    target.timeEvent = null;
    target.desEvent = null;
    target.listCategory = null;
    target.recyclerCategory = null;
  }
}
