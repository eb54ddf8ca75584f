/*
 * Makes a drawable snapshot of a view that does not need to be attached: it measures the view,
 * lays it out at the origin, then draws it onto an ARGB_8888 bitmap wrapped with the view's
 * resources.
 */
package com.brirenex.cavagrande.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Draws a view that is not on screen.
 */
public class ViewUtils {

    /**
     * Measures the view with the given specs, lays it out and draws it into a bitmap.
     */
    public static BitmapDrawable renderView(View view, int widthMeasureSpec, int heightMeasureSpec) {
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // At least 1 pixel each way, because createBitmap rejects a zero size, such as that of a
        // view measured as empty.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(view.getResources(), bitmap);
    }
}
