/*
 * Contract for a crop helper: bind a Listener with init, start a crop with open, forward activity
 * results to handleResult, and drop the listener with release.
 */
package com.bellavio.aeon.customer.lib.cropimage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public interface CropImageMan {
    void init(Listener listener);

    void release();

    void open(BaseFragment fragment, Context context, Uri sourceUri);

    void handleResult(int requestCode, int resultCode, Intent data);

    interface Listener {
        void onCropImageDone(Uri imageUri);

        void onError(String errorMessage);
    }
}
