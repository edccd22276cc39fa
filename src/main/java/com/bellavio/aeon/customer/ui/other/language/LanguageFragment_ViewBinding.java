/*
 * Binds the fragment's recycler view from the inflated layout and clears it on unbind; the lookup
 * fails if the layout lacks that id.
 */
package com.bellavio.aeon.customer.ui.other.language;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
    this.target = target;

    target.recyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerLanguage, "field 'recyclerLanguage'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageFragment target = this.target;
    // Unbind may run only once: a second call throws, since the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLanguage = null;
  }
}
