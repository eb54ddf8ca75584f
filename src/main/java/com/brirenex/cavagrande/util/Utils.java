/*
 * Helps turn an image chosen by the user into a bitmap. createImagePickerDialog uses one
 * ImagePickChoiceListener for both the item choice and cancellation. The other three methods work
 * on the result: loadBitmap decodes a URI at a reduced size, applyExifOrientation rotates the
 * bitmap upright, and getPath looks up a file path for a content URI.
 */
package com.brirenex.cavagrande.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.brirenex.cavagrande.StringRes;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picking a photo: the camera-or-gallery dialog, and reading the picked image.
 */
public class Utils {

    /**
     * Results come to the activity's onActivityResult: request code 100 from the camera, which
     * writes to the file handed to onFileCreated, and 101 from the gallery, with the image's URI.
     */
    public static AlertDialog createImagePickerDialog(Activity activity, ImagePickListener listener) {
        ImagePickChoiceListener choice = new ImagePickChoiceListener(activity, listener);
        // One listener serves both roles, so a back press or an outside tap also reaches
        // listener.onCancel.
        return new AlertDialog.Builder(activity).setTitle(StringRes.choose_image)
                .setItems(new CharSequence[]{activity.getString(StringRes.take_photo), activity.getString(StringRes.pick_file)}, choice)
                .setOnCancelListener(choice).create();
    }

    /**
     * Decodes the image, halving its size while it stays at least maxWidth wide.
     */
    public static Bitmap loadBitmap(Uri uri, Context context, int maxWidth) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving still leaves at least maxWidth. With
        // width 4000 and maxWidth 1000 it goes 1, 2, 4 and stops, so the image decodes 1000 wide;
        // the height shrinks by the same factor.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        // The bounds pass used up the first stream, so a second stream is opened for the real
        // decode.
        options.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    /**
     * Turns the bitmap upright as the photo's EXIF orientation says.
     */
    public static Bitmap applyExifOrientation(Bitmap bitmap, ExifInterface exif) {
        int degrees;
        // A missing tag reads as ORIENTATION_NORMAL; mirrored orientations also fall to the
        // default case and come back unchanged.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new rotated bitmap whose width and height are swapped for 90 and 270; the
        // caller still holds the input bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The file path behind a content URI, or null when the provider gives none.
     */
    public static String getPath(Uri uri, Context context) {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Asks the provider only for the MediaStore DATA column; a null cursor and an empty result
        // both give null.
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;
        if (cursor.moveToFirst()) {
            path = cursor.getString(0);
        }
        cursor.close();
        return path;
    }
}
