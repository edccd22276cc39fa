/*
 * Connects the fragment's five bound view fields to their views in the inflated layout by id, and
 * clears them again on unbind. After the first unbind, target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;

public class ListProductSearchFragment_ViewBinding implements Unbinder {
    private ListProductSearchFragment target;

    public ListProductSearchFragment_ViewBinding(ListProductSearchFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view with that id is missing or has another type. The quoted
        // text names the field in that failure message.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTittleSearchSuccess, "field 'textTitle'", AeonTextView.class);
        target.recyclerProductSearch = Utils.findRequiredViewAsType(source, R.id.recyclerProductSearch, "field 'recyclerProductSearch'", LoadMoreRecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewDetailSearch, "field 'scrollView'", LockScrollView.class);
        target.contentSearchError = Utils.findRequiredViewAsType(source, R.id.contentSearchError, "field 'contentSearchError'", LinearLayout.class);
        target.contentSearchData = Utils.findRequiredViewAsType(source, R.id.contentSearchData, "field 'contentSearchData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ListProductSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this instance cannot unbind twice.
        this.target = null;

        target.textTitle = null;
        target.recyclerProductSearch = null;
        target.scrollView = null;
        target.contentSearchError = null;
        target.contentSearchData = null;
    }
}
