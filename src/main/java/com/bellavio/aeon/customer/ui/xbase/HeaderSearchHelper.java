/*
 * Drives a header whose search field is always open: create stores the activity, a soft reference
 * to the fragment view and a back callback, then enableHeader finds the toolbar, wires the back
 * icon and shows the search row at once. enableSearch or setOneKey then binds the query field. The
 * former forwards every text change, the latter only the text submitted with Done or Enter.
 * setSearchHint, setSearchText and the right-button methods do nothing until their views are
 * bound, while the badge, clear and left-button methods need a bound header.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.lang.ref.SoftReference;

public class HeaderSearchHelper {
    private BaseActivity activity;
    private SoftReference<View> fragmentView;
    private ViewGroup toolbarHeader;
    private OnClickBackListener clickBackListener;
    private EditText editSearchQuery;
    private ImageView imageSearchClear;
    private RelativeLayout relativeSearchLayout;

    public void create(BaseActivity activity, View fragmentView, OnClickBackListener clickBackListener) {
        this.activity = activity;
        this.fragmentView = new SoftReference<>(fragmentView);
        this.clickBackListener = clickBackListener;
    }

    public ViewGroup getHeaderView(){
        return toolbarHeader;
    }

    /**
     * Needs create first. showSearchBar runs before any search binding, so the row is visible and
     * relativeSearchLayout is cached for later getEditTextSearch calls.
     */
    public void enableHeader() {
        if (fragmentView != null) {
            toolbarHeader = fragmentView.get().findViewById(R.id.toolbarHeaderChild);
        }
        setupHeaderButtons(toolbarHeader, true);
        showSearchBar();
    }

    /**
     * enableHeader always passes canBack true. The handler reads clickBackListener at click time
     * and ignores clicks while it is null.
     */
    private void setupHeaderButtons(ViewGroup toolbar, boolean canBack) {
        ImageView imageBack = toolbar.findViewById(R.id.imageBack);
        if (!canBack) {
            imageBack.setVisibility(View.INVISIBLE);
        } else {

            imageBack.setVisibility(View.VISIBLE);
            imageBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (clickBackListener != null) {
                        clickBackListener.onClick();
                    }
                }
            });
        }
    }

    public void setHeaderLeftButton(int iconResource, OnClickListener onClickListener) {
        ImageView imageBack = toolbarHeader.findViewById(R.id.imageBack);
        imageBack.setVisibility(View.VISIBLE);
        imageBack.setImageResource(iconResource);
        imageBack.setOnClickListener(onClickListener);
    }

    public void setHeaderRightButton(int iconResource, OnClickListener onClickListener){
        if(toolbarHeader != null){
            ImageView imageRight = toolbarHeader.findViewById(R.id.imageRight);
            imageRight.setVisibility(View.VISIBLE);
            imageRight.setImageResource(iconResource);
            imageRight.setOnClickListener(onClickListener);
        }
    }

    /**
     * Uses GONE, unlike the INVISIBLE in HeaderHelper, so the right slot gives up its space.
     */
    public void hideHeaderRightButton(){
        if(toolbarHeader != null){
            ImageView imageRight = toolbarHeader.findViewById(R.id.imageRight);
            imageRight.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without a header. Each call adds one more watcher, and each watcher toggles the
     * clear icon and then forwards the text to listener.
     */
    public void enableSearch(final TextChangedListener listener) {
        if (toolbarHeader != null) {
            relativeSearchLayout = toolbarHeader.findViewById(R.id.relativeSearchLayout);
            imageSearchClear = relativeSearchLayout.findViewById(R.id.imageSearchClearText);
            editSearchQuery = relativeSearchLayout.findViewById(R.id.editSearchQuery);

            // clear search text
            imageSearchClear.setOnClickListener(view -> editSearchQuery.setText(""));

            // listen to text changed
            editSearchQuery.addTextChangedListener(new TextChangedListener() {
                @Override
                public void onTextChanged(String textChanged) {

                    if (textChanged.equals("")) {
                        imageSearchClear.setVisibility(View.GONE);
                    } else {
                        imageSearchClear.setVisibility(View.VISIBLE);
                    }

                    listener.onTextChanged(textChanged);
                }
            });
        }
    }

    /**
     * Ignored until enableSearch or setOneKey has bound the field.
     */
    public void setSearchHint(String str_hint) {
        if(editSearchQuery != null){
            editSearchQuery.setHint(str_hint);
        }
    }

    public void setSearchText(String str_text) {
        if(editSearchQuery != null){
            editSearchQuery.setText(str_text);
        }
    }

    /**
     * Makes the bar visible and nothing more: it shows no keyboard and sets no shown flag, unlike
     * HeaderHelper.
     */
    private void showSearchBar() {
        if (relativeSearchLayout == null) {
            relativeSearchLayout = toolbarHeader.findViewById(R.id.relativeSearchLayout);
        }
        relativeSearchLayout.setVisibility(View.VISIBLE);
    }

    public void showHeaderBottomLine(){
        try {
            View viewHeaderBottomLine = toolbarHeader.findViewById(R.id.viewHeaderBottomLine);
            viewHeaderBottomLine.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppLogger.error("No header view");
        }
    }

    public void setBadge(int count){
        MaterialBadgeTextView textBadge = toolbarHeader.findViewById(R.id.textBadge);
        textBadge.setBackgroundColor( textBadge.getResources().getColor(android.R.color.holo_red_light));
        textBadge.setBadgeCount(count, true);
    }

    /**
     * The padding is applied as margins on the toolbarSpaceTop spacer, whose height is reset to 0.
     * Values are pixels, and the new params drop any layout rules from the layout file.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        if(fragmentView != null){
            RelativeLayout relativeLayout = fragmentView.get().findViewById(R.id.toolbarSpaceTop);
            RelativeLayout.LayoutParams paramSpace = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
            paramSpace.setMargins(left, top, right, bottom);
            relativeLayout.setLayoutParams(paramSpace);
        }
    }

    /**
     * Submit-style binding: the watcher only toggles the clear icon, and listener fires once per
     * Done action or Enter key-down with the whole query.
     */
    public void setOneKey(final TextChangedListener listener) {
        if (toolbarHeader != null) {
            relativeSearchLayout = toolbarHeader.findViewById(R.id.relativeSearchLayout);

            imageSearchClear = relativeSearchLayout.findViewById(R.id.imageSearchClearText);
            editSearchQuery = relativeSearchLayout.findViewById(R.id.editSearchQuery);

            // clear search text
            imageSearchClear.setOnClickListener(view -> editSearchQuery.setText(""));

            // listen to text changed
            editSearchQuery.addTextChangedListener(new TextChangedListener() {
                @Override
                public void onTextChanged(String textChanged) {
                    if (textChanged.equals("")) {
                        imageSearchClear.setVisibility(View.GONE);
                    } else {
                        imageSearchClear.setVisibility(View.VISIBLE);
                    }
                }
            });

            // action listener
            editSearchQuery.setOnEditorActionListener((v, actionId, event) -> {
                // The Done check comes first, so a Done action never reads event. Returning true
                // consumes the action, and any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    listener.onTextChanged(editSearchQuery.getText().toString());
                    return true;
                }
                return false;
            });

        }
    }

    /**
     * Clears the Editable in place, which fires the text watchers; needs enableSearch or setOneKey
     * first.
     */
    public void onClearText() {
        editSearchQuery.getText().clear();
    }

    /**
     * Re-reads the field from relativeSearchLayout, which enableHeader has already cached, so it
     * works before enableSearch and refreshes the stored field.
     */
    public EditText getEditTextSearch(){
        editSearchQuery = relativeSearchLayout.findViewById(R.id.editSearchQuery);
        return editSearchQuery;
    }

    // function click listener
    public interface OnClickBackListener {
        /**
         * Invoked when the back icon is clicked.
         */
        void onClick();
    }
}
