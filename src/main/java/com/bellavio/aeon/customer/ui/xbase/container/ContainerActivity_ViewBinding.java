/*
 * Connects ContainerActivity's container field to the window's content frame, and clears that
 * field again on unbind.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContainerActivity_ViewBinding implements Unbinder {
    private ContainerActivity target;

    public ContainerActivity_ViewBinding(ContainerActivity target) {
        // Binds against the window's decor view, which contains android.R.id.content.
        this(target, target.getWindow().getDecorView());
    }

    public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ContainerActivity target = this.target;
        // Calling unbind a second time throws, because the target was set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
