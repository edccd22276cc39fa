/*
 * Gets a photo for a fragment from the gallery or the camera and reports it to a Listener. init
 * supplies the fragment and listener, and setContext the Context; open reports an error unless
 * both are present. For the camera, it first creates a file, stores its path, and passes a
 * FileProvider Uri to the capture intent. handleResult later reads that path, adds the image to
 * the gallery and delivers a file Uri. release clears all four fields.
 */
package com.bellavio.aeon.customer.lib.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.FileUtils;

import java.io.File;
import java.util.List;

public class AppPhotoMan implements PhotoMan {
    private Listener listener;
    private BaseFragment fragment;
    private Context context;
    /**
     * Set while the capture intent is built and read in handleResult. Both steps need the same
     * instance with no release between them.
     */
    private String tempPhotoPath;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Any action other than the two PhotoMan actions does nothing and reports nothing.
     */
    @Override
    public void open(int action) {
        if (fragment == null || context == null) responseError("Context null!");
        else {
            switch (action) {
                case PhotoMan.ACTION_CHOOSE_PHOTO_FROM_GALLERY:
                    openGalleyToGetPhoto(fragment, PhotoMan.REQUEST_CODE_CHOOSE_PHOTO_FROM_GALLERY);
                    break;
                case PhotoMan.ACTION_TAKE_PHOTO:
                    openCameraToTakePhoto(fragment, context, PhotoMan.REQUEST_CODE_TAKE_PHOTO);
                    break;
            }
        }
    }

    /**
     * Reports the error and returns null when the file can't be created; the caller stops on null.
     * getUriForFile throws unless a FileProvider with the authority package name plus ".provider"
     * is declared, and that throw reaches the caller's catch.
     */
    private Uri createUriToSavePhotoTaken(Context context) {
        File tempFile = null;
        try {
            //create a temporary file
            tempFile = FileUtils.createFileToSaveImage(context);
            //save the path for the next calling
            tempPhotoPath = tempFile.getAbsolutePath();
        } catch (Exception e) {
            responseError(e.getMessage());
            return null;
        }
        //create uri to save a temporarily file
        return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", tempFile);
    }

    private void openCameraToTakePhoto(BaseFragment fragment, Context context, int requestCode) {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app handles the capture intent, startActivityForResult throws
            // ActivityNotFoundException, which the catch reports.
            cameraIntent.resolveActivity(context.getPackageManager());
            Uri outputUri = createUriToSavePhotoTaken(context);
            if (outputUri == null) return;
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            fragment.startActivityForResult(cameraIntent, requestCode);
        } catch (Exception e) {
            responseError(e.getMessage());
        }
    }

    /**
     * ACTION_PICK on external images returns the chosen item as the result's data Uri.
     */
    private void openGalleyToGetPhoto(BaseFragment fragment, int requestCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            responseError(e.getMessage());
        }
    }

    @Override
    public void init(BaseFragment fragment, Listener listener) {
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public void release() {
        this.fragment = null;
        this.listener = null;
        this.tempPhotoPath = null;
        this.context = null;
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled camera or gallery gives no
     * callback. Unknown request codes are ignored too.
     */
    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        AppLogger.error("handleResult - requestCode: " + requestCode + " - resultCode: " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoMan.REQUEST_CODE_CHOOSE_PHOTO_FROM_GALLERY) {
                if (data != null) {
                    // Only the first image is delivered. Without images, the picked URI is delivered; with neither, onError.
                    List<Image> listImages = ImagePicker.getImages(data);
                    if (listImages != null && !listImages.isEmpty()) {
                        responseSuccess(PhotoMan.ACTION_CHOOSE_PHOTO_FROM_GALLERY, listImages.get(0));
                    } else if (data.getData() != null) {
                        responseSuccess(PhotoMan.ACTION_CHOOSE_PHOTO_FROM_GALLERY, data.getData());
                    } else responseError("No data result");
                } else {
                    responseError("No data result");
                }
            } else if (requestCode == PhotoMan.REQUEST_CODE_TAKE_PHOTO) {
                try {
                    //save the temp image in the device system to share with other apps
                    FileUtils.addImageToGallery(context, tempPhotoPath);
                    // Built from the stored path rather than the FileProvider Uri, so the listener
                    // gets a file Uri.
                    Uri photoUri = Uri.fromFile(new File(tempPhotoPath));
                    responseSuccess(PhotoMan.ACTION_TAKE_PHOTO, photoUri);
                } catch (Exception e) {
                    responseError(e.getMessage());
                }
            }
        }
    }

    private void responseError(String message) {
        if (listener != null) listener.onError(message);
    }

    /**
     * Each overload reaches the matching onGetPhotoDone; with no listener, the result is dropped.
     */
    private void responseSuccess(int action, Uri photoUri) {
        if (listener != null) listener.onGetPhotoDone(action, photoUri);
    }

    private void responseSuccess(int action, Image imageFromGallery) {
        if (listener != null) listener.onGetPhotoDone(action, imageFromGallery);
    }

}
