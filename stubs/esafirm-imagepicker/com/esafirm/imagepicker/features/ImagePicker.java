/*
 * Stand-in for the esafirm Android Image Picker (com.esafirm.imagepicker), which the registry does
 * not serve. The pick goes through the system document picker (ACTION_GET_CONTENT for images);
 * start() opens it for a result in the calling fragment, and getImages() reads the picked images
 * back from the result intent: its data URI and any clip-data URIs, in order. A file URI gives
 * its file path; another URI gives its path part.
 */
package com.esafirm.imagepicker.features;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private final Fragment fragment;
    private ReturnMode returnMode = ReturnMode.NONE;
    private boolean folderMode;
    private boolean single;
    private boolean showCamera = true;
    private String folderTitle;
    private String imageTitle;
    private String doneButtonText;
    private boolean logEnabled = true;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        folderTitle = title;
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        imageTitle = title;
        return this;
    }

    public ImagePicker toolbarDoneButtonText(String text) {
        doneButtonText = text;
        return this;
    }

    public ImagePicker enableLog(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        if (imageTitle != null) {
            intent.putExtra(Intent.EXTRA_TITLE, imageTitle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null) {
            return images;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        for (Uri uri : uris) {
            String path = uri.getPath();
            images.add(new Image(uri.toString().hashCode(), uri.getLastPathSegment(), path));
        }
        return images;
    }
}
