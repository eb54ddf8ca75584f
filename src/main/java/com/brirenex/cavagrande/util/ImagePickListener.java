/*
 * Callbacks from ImagePickChoiceListener; the picked image itself arrives later through the
 * activity's onActivityResult.
 */
package com.brirenex.cavagrande.util;

import java.io.File;

/**
 * Hears the image picker of Utils.createImagePickerDialog.
 */
public interface ImagePickListener {

    /**
     * The file the camera will write the photo to; called before the camera starts.
     */
    void onFileCreated(File f);

    void onCancel();
}
