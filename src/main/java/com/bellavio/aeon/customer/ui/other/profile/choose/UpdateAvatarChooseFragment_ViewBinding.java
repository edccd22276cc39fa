/*
 * Binds the camera and gallery rows to the fragment's chooseCamera and chooseGallery fields. A tap
 * on either row goes to the single onViewClicked method, which receives the tapped view. Each
 * clickable view is also kept here so unbind can detach its listener after clearing the fragment's
 * fields; a second unbind throws.
 */
package com.bellavio.aeon.customer.ui.other.profile.choose;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bellavio.aeon.customer.R;

/**
 * Binds UpdateAvatarChooseFragment's views by id and its click handlers, as ButterKnife's generated binding would.
 */
public class UpdateAvatarChooseFragment_ViewBinding implements Unbinder {
    private UpdateAvatarChooseFragment target;
    private View viewchooseCamera;
    private View viewchooseGallery;

    public UpdateAvatarChooseFragment_ViewBinding(final UpdateAvatarChooseFragment target, View source) {
        this.target = target;

        View chooseCameraView = Utils.findRequiredView(source, R.id.chooseCamera, "field 'chooseCamera' and method 'onViewClicked'");
        target.chooseCamera = Utils.castView(chooseCameraView, R.id.chooseCamera, "field 'chooseCamera'", LinearLayout.class);
        viewchooseCamera = chooseCameraView;
        chooseCameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam passes the clicked view to onViewClicked as a View, the parameter's
                // type, so the handler sees which row was tapped.
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, android.view.View.class));
            }
        });
        // Both rows share one handler, but each has its own debounced listener. A quick tap on
        // this row right after one on the camera row is still dropped, because ButterKnife
        // debounces across all such listeners.
        View chooseGalleryView = Utils.findRequiredView(source, R.id.chooseGallery, "field 'chooseGallery' and method 'onViewClicked'");
        target.chooseGallery = Utils.castView(chooseGalleryView, R.id.chooseGallery, "field 'chooseGallery'", LinearLayout.class);
        viewchooseGallery = chooseGalleryView;
        chooseGalleryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, android.view.View.class));
            }
        });
    }

    @Override
    public void unbind() {
        UpdateAvatarChooseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseCamera = null;
        target.chooseGallery = null;

        viewchooseCamera.setOnClickListener(null);
        viewchooseCamera = null;
        viewchooseGallery.setOnClickListener(null);
        viewchooseGallery = null;
    }
}
