/*
 * Drives a screen's shared toolbar header: create stores the activity, a soft reference to the
 * fragment's root view and a back callback, then an enableHeader variant finds the
 * toolbarHeaderChild view, sets its background and title and wires the back icon. The button,
 * title, badge and search methods that follow all read the cached toolbarHeader, so they need
 * enableHeader first. enableSearch or enableSearchNew binds the search row into fields that
 * showSearchBar and hideSearchBar then toggle while tracking isSearchBarShowing. releaseView and
 * detach drop these references when the view goes away.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MaterialBadgeTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.views.KeyboardUtils;

import java.lang.ref.SoftReference;

public class HeaderHelper {

    /**
     * Null until create, and null again after releaseView; showSearchBar skips the keyboard step
     * while it is null.
     */
    private BaseActivity activity;
    /**
     * Soft so the header does not keep the fragment's view alive. Its get returns null once
     * releaseView clears it, and the enableHeader variants then throw, because they check only
     * that the reference object exists, not what it holds.
     */
    private SoftReference<View> fragmentView;
    private ViewGroup toolbarHeader;
    /**
     * Read when the back icon is clicked, not when it is wired, so setClickBackListener can swap
     * it after enableHeader, and detach makes the icon do nothing.
     */
    private OnClickBackListener clickBackListener;
    private EditText editSearchQuery;
    private ImageView imageSearchClear;
    private RelativeLayout relativeSearchLayout;
    /**
     * Holds the same value that isSearchBarShowing() returns; only showSearchBar and hideSearchBar
     * change it.
     */
    public boolean isSearchBarShowing = false;

    /**
     * Must run before any enableHeader variant: without it fragmentView stays null, toolbarHeader
     * is never found and setupHeaderButtons throws on the null toolbar.
     */
    public void create(BaseActivity activity, View fragmentView, OnClickBackListener clickBackListener) {
        this.activity = activity;
        this.fragmentView = new SoftReference<>(fragmentView);
        this.clickBackListener = clickBackListener;
    }

    public ViewGroup getHeaderView(){
        return toolbarHeader;
    }

    /**
     * Looks the header up again on every call, so a call after the view is rebuilt rebinds to the
     * new toolbar.
     */
    public void enableHeader(String title) {
        if (fragmentView != null) {
            toolbarHeader = fragmentView.get().findViewById(R.id.toolbarHeaderChild);
        }
        setupHeaderButtons(toolbarHeader, title, true);
    }

    public void enableHeader(String title, int background) {

        if (fragmentView != null) {
            toolbarHeader = fragmentView.get().findViewById(R.id.toolbarHeaderChild);
        }
        toolbarHeader.setBackgroundResource(background);
        setupHeaderButtons(toolbarHeader, title, true);
    }

    /**
     * colorTitle reaches TextView.setTextColor unchanged, so it is an ARGB value such as
     * 0xFFFFFFFF, unlike setHeaderTextColor, which resolves a color resource id.
     */
    public void enableHeader(String title, int colorTitle, int background) {

        if (fragmentView != null) {
            toolbarHeader = fragmentView.get().findViewById(R.id.toolbarHeaderChild);
        }
        toolbarHeader.setBackgroundResource(background);
        setupHeaderButtons(toolbarHeader, title, colorTitle, true);
    }

    /**
     * Does nothing before a header is bound; colorResource is a resource id, resolved through the
     * header's resources.
     */
    public void setHeaderTextColor(int colorResource){
        if (toolbarHeader == null) {
            return;
        }
        TextView textTitle = toolbarHeader.findViewById(R.id.textTitle);
        if (textTitle != null) {
            textTitle.setTextColor(toolbarHeader.getResources().getColor(colorResource));
        }
    }

    public void enableHeaderNoBackground(String title) {

        if (fragmentView != null) {
            // The cast throws ClassCastException if toolbarHeaderChild is not a Toolbar in this
            // layout, while the plain enableHeader variants accept any ViewGroup.
            toolbarHeader = (Toolbar) fragmentView.get().findViewById(R.id.toolbarHeaderChild);
        }
        // Resource id 0 removes the background, so whatever lies behind the header shows through.
        toolbarHeader.setBackgroundResource(0);
        setupHeaderButtons(toolbarHeader, title, true);
    }

    public void enableHeaderNoBackground(String title, boolean canBack) {

        if (fragmentView != null) {
            toolbarHeader = (Toolbar) fragmentView.get().findViewById(R.id.toolbarHeaderChild);
        }
        toolbarHeader.setBackgroundResource(0);
        setupHeaderButtons(toolbarHeader, title, canBack);
    }

    /**
     * canBack false uses INVISIBLE, so the icon keeps its space and the title does not shift.
     * canBack true installs a handler that forwards to whatever clickBackListener holds at click
     * time and does nothing when it is null.
     */
    private void setupHeaderButtons(ViewGroup toolbar, String title, boolean canBack) {

        setHeaderTitle(title);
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
    /**
     * Replaces the back handler entirely: from here on the icon calls onClickListener, not
     * clickBackListener, until an enableHeader variant runs again.
     */
    public void setHeaderLeftButton(int iconResource, OnClickListener onClickListener){

        ImageView imageBack = toolbarHeader.findViewById(R.id.imageBack);
        imageBack.setVisibility(View.VISIBLE);
        imageBack.setImageResource(iconResource);
        imageBack.setOnClickListener(onClickListener);
    }

    /**
     * Same as the three-argument version, except that the title color is set from colorTitle.
     */
    private void setupHeaderButtons(ViewGroup toolbar, String title,int colorTitle, boolean canBack) {

        setHeaderTitle(title, colorTitle);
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

    public void hideHeaderLeftButton(){

        // Any exception, such as toolbarHeader being null before enableHeader or after detach, is
        // logged and not rethrown.
        try {
            ImageView imageBack = toolbarHeader.findViewById(R.id.imageBack);
            imageBack.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            AppLogger.error("No header view");
        }
    }

    /**
     * Hides the imageRight view.
     */
    public void hideHeaderRightButton(){
        // Uses the same catch-and-log handling as hideHeaderLeftButton, so a call before a header
        // exists only logs.
        try {
            ImageView imageRight = toolbarHeader.findViewById(R.id.imageRight);
            imageRight.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            AppLogger.error("No header view");
        }
    }

    /**
     * Unlike the hide methods this has no guard, so toolbarHeader must already be bound.
     * enableSearch later reuses this same imageRight view as its search icon and overwrites this
     * listener.
     */
    public void setHeaderRightButton(int iconResource, OnClickListener onClickListener){

        ImageView imageRight = toolbarHeader.findViewById(R.id.imageRight);
        imageRight.setVisibility(View.VISIBLE);
        imageRight.setImageResource(iconResource);
        imageRight.setOnClickListener(onClickListener);
    }

    public void setHeaderTitle(String title){

        // A null title becomes empty and any other title is trimmed, so "  Orders " shows as
        // "Orders"; the view ends VISIBLE whatever its earlier state.
        TextView textTitle = toolbarHeader.findViewById(R.id.textTitle);
        textTitle.setVisibility(View.INVISIBLE);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(title == null? "" : title.trim());
    }

    public void setHeaderTitle(String title, int titleColor){

        TextView textTitle = toolbarHeader.findViewById(R.id.textTitle);
        textTitle.setVisibility(View.INVISIBLE);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setTextColor(titleColor);
        textTitle.setText(title == null? "" : title.trim());
    }

    /**
     * Does nothing if no header is bound yet, so call it after an enableHeader variant. Each call
     * adds another text watcher to the same EditText, so two calls make listener receive every
     * change twice.
     */
    public void enableSearch(final TextChangedListener listener) {
        if (toolbarHeader != null) {

            relativeSearchLayout = toolbarHeader.findViewById(R.id.relativeSearchLayout);
            // The right button doubles as the search icon, and tapping it opens the bar through
            // showSearchBar.
            ImageView imageSearch = toolbarHeader.findViewById(R.id.imageRight);
            ImageView imageSearchCancel = relativeSearchLayout.findViewById(R.id.imageSearCancel);
            imageSearchClear = relativeSearchLayout.findViewById(R.id.imageSearchClearText);
            editSearchQuery = relativeSearchLayout.findViewById(R.id.editSearchQuery);
            imageSearch.setVisibility(View.VISIBLE);

            // Search icon clicked
            imageSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    showSearchBar();
                }
            });

            // cancel icon clicked
            imageSearchCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    hideSearchBar();
                }
            });

            // clear search text
            imageSearchClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editSearchQuery.setText("");
                }
            });

            // listen to text changed
            editSearchQuery.addTextChangedListener(new TextChangedListener() {
                @Override
                public void onTextChanged(String textChanged) {

                    // The clear icon shows only while there is text. Because the text is forwarded
                    // after the check, listener also receives the empty string after a clear.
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
     * Same wiring as enableSearch, except that showRightIcon false removes the search icon and
     * resizes the bar, leaving a direct showSearchBar call as the only way to open it.
     */
    public void enableSearchNew(final TextChangedListener listener, boolean showRightIcon) {
        if (toolbarHeader != null) {

            relativeSearchLayout = toolbarHeader.findViewById(R.id.relativeSearchLayout);
            ImageView imageSearch = toolbarHeader.findViewById(R.id.imageRight);
            ImageView imageSearchCancel = relativeSearchLayout.findViewById(R.id.imageSearCancel);
            imageSearchClear = relativeSearchLayout.findViewById(R.id.imageSearchClearText);
            editSearchQuery = relativeSearchLayout.findViewById(R.id.editSearchQuery);

            if(showRightIcon){
                imageSearch.setVisibility(View.VISIBLE);
            }else{
                imageSearch.setVisibility(View.GONE);
                // New params carry no RelativeLayout rules, so any alignment from the layout file
                // is dropped. The height of 36 and the margins (left 0, top 12, right 16, bottom
                // 8) are raw pixels, not dp.
                RelativeLayout.LayoutParams paramsRlTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 36);
                paramsRlTitle.setMargins(0, 12, 16, 8);
                relativeSearchLayout.setLayoutParams(paramsRlTitle);
            }

            // Search icon clicked
            imageSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    showSearchBar();
                }
            });

            // cancel icon clicked
            imageSearchCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    hideSearchBar();
                }
            });

            // clear search text
            imageSearchClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editSearchQuery.setText("");
                }
            });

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
     * Requires enableSearch or enableSearchNew first, since the search fields are null otherwise.
     * Clearing first fires the text watcher with an empty string, so the search listener is reset
     * before the bar hides.
     */
    public void hideSearchBar() {
        imageSearchClear.performClick();
        relativeSearchLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(activity, editSearchQuery);
        editSearchQuery.clearFocus();
        isSearchBarShowing = false;
    }

    public void showSearchBar() {
        // Looks the layout up lazily when no enableSearch call has bound it; editSearchQuery stays
        // null in that case.
        if (relativeSearchLayout == null) {
            relativeSearchLayout = toolbarHeader.findViewById(R.id.relativeSearchLayout);
        }
        relativeSearchLayout.setVisibility(View.VISIBLE);
        if (activity != null) {
            activity.showKeyboard(editSearchQuery);
        }
        isSearchBarShowing = true;
    }

    public boolean isSearchBarShowing() {
        return isSearchBarShowing;
    }

    public void showHeaderBottomLine(){

        try {
            View viewHeaderBottomLine = toolbarHeader.findViewById(R.id.viewHeaderBottomLine);
            viewHeaderBottomLine.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppLogger.error("No header view");
        }
    }

    /**
     * Clears only the view reference and the activity. toolbarHeader and the search fields stay
     * bound, so header methods keep working until detach.
     */
    public void releaseView() {
        if (fragmentView != null) {
            fragmentView.clear();
        }
        activity = null;
    }

    /**
     * Full teardown: afterwards every unguarded method that uses toolbarHeader throws, while the
     * try-guarded ones only log.
     */
    public void detach() {
        releaseView();
        clickBackListener = null;
        toolbarHeader = null;
        editSearchQuery = null;
        imageSearchClear = null;
        relativeSearchLayout = null;
    }

    /**
     * Paints the badge with the platform's holo red before handing count to the badge view.
     */
    public void setBadge(int count){

        MaterialBadgeTextView textBadge = toolbarHeader.findViewById(R.id.textBadge);
        textBadge.setBackgroundColor( textBadge.getResources().getColor(android.R.color.holo_red_light));
        textBadge.setBadgeCount(count, true);
    }

    public void setBadgeCharacter(String bagdeCharacter) {

        MaterialBadgeTextView textBadge = toolbarHeader.findViewById(R.id.textBadge);
        textBadge.setBackgroundColor(textBadge.getResources().getColor(android.R.color.holo_red_light));
        textBadge.setBadgeCharacter(bagdeCharacter);
    }

    /**
     * Uses the same null-to-empty and trim handling as setHeaderTitle, applied to textSubTitle.
     */
    public void setHeaderSubTitle(String title){

        TextView textSubTitle = toolbarHeader.findViewById(R.id.textSubTitle);
        textSubTitle.setVisibility(View.INVISIBLE);
        textSubTitle.setVisibility(View.VISIBLE);
        textSubTitle.setText(title == null? "" : title.trim());
    }

    /**
     * Searches the whole fragment view, not just the header; radius goes to CardView.setRadius in
     * pixels.
     */
    public void setLayoutCardRadius(int radius){
        CardView cardView = fragmentView.get().findViewById(R.id.layoutCard);
        cardView.setRadius(radius);
    }
    public void setClickBackListener(OnClickBackListener onClickBackListener){
        clickBackListener = onClickBackListener;
    }

    // function click listener
    public interface OnClickBackListener {
        /**
         * Invoked when the back icon is clicked, unless setHeaderLeftButton has replaced its
         * handler.
         */
        void onClick();
    }
}
