/*
 * Acts on the two-item picker built by Utils.createImagePickerDialog. The camera choice creates an
 * empty temp JPEG in the app's external pictures folder, tells the listener about it, and starts
 * the capture with request code 100. Any other item opens the gallery with code 101. The
 * listener's onCancel covers both a cancelled dialog and a file that could not be created.
 */
package com.brirenex.cavagrande.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * The choice in the image picker: item 0 starts the camera, item 1 the gallery.
 */
class ImagePickChoiceListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    final Activity activity;
    final ImagePickListener listener;

    ImagePickChoiceListener(Activity activity, ImagePickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            File photo;
            try {
                photo = File.createTempFile("photo", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onCancel();
                return;
            }
            // The listener gets the file before the camera starts, so the path is already known
            // when the result arrives later.
            listener.onFileCreated(photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            activity.startActivityForResult(camera, 100);
        } else {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            activity.startActivityForResult(gallery, 101);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onCancel();
    }
}
