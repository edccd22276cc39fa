/*
 * Fills a fragment's toolbar header. create stores the activity, a soft reference to the root view
 * and a back listener. enableHeader then finds the toolbarHeaderChild group under that root and
 * sets its title and left icon. setHeaderLeftButton and setHeaderRightTitle reuse the group found
 * by enableHeader, so enableHeader has to be called first.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;

import java.lang.ref.SoftReference;

public class HeaderBottomDialogHelper {
    private BaseActivity activity;
    private ViewGroup toolbarHeader;

    /**
     * A soft reference can be cleared under memory pressure, after which get returns null.
     */
    private SoftReference<View> fragmentView;

    public void create(BaseActivity activity, View root, OnClickBackListener clickBackListener) {
        this.activity = activity;
        this.fragmentView = new SoftReference<>(root);
        this.clickBackListener = clickBackListener;
    }

    public void enableHeader(String title) {
        if (fragmentView != null) {
            toolbarHeader = fragmentView.get().findViewById(R.id.toolbarHeaderChild);
        }
        setupHeaderButtons(toolbarHeader, title, true);
    }

    /**
     * Same as enableHeader(String), but first sets the header background from the given resource.
     */
    public void enableHeader(String title, int backGround) {
        if (fragmentView != null) {
            toolbarHeader = fragmentView.get().findViewById(R.id.toolbarHeaderChild);
        }
        toolbarHeader.setBackgroundResource(backGround);
        setupHeaderButtons(toolbarHeader, title, true);
    }
    private OnClickBackListener clickBackListener;
    /**
     * Both callers pass true, so the icon is shown; the listener is read at click time, and a null
     * listener makes clicks do nothing.
     */
    private void setupHeaderButtons(ViewGroup toolbar, String title, boolean showDrawer) {
        ((AeonTextView)toolbar.findViewById(R.id.titleToolbar)).setText(title);
        ImageView iconLeft = toolbar.findViewById(R.id.iconLeft);
        if (!showDrawer) {
            iconLeft.setVisibility(View.INVISIBLE);
        } else {
            iconLeft.setVisibility(View.VISIBLE);
            iconLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onDelayedClick(View v) {
                    if (clickBackListener != null){
                        clickBackListener.onClick();
                    }
                }
            });
        }
    }
    /**
     * Replaces the icon and the back click handler installed by setupHeaderButtons.
     */
    public void setHeaderLeftButton(int res, OnClickListener r) {
        ImageView iconLeft = toolbarHeader.findViewById(R.id.iconLeft);
        iconLeft.setVisibility(View.VISIBLE);
        iconLeft.setImageResource(res);
        iconLeft.setOnClickListener(r);
    }


    public void setHeaderRightTitle(String styleName, View.OnClickListener runnable) {
        AeonTextView btnSkip = toolbarHeader.findViewById(R.id.titleRight);
        btnSkip.setVisibility(View.VISIBLE);
        btnSkip.setText(styleName);
        btnSkip.setOnClickListener(runnable);
    }
    public interface OnClickBackListener{
        void onClick();
    }
}
