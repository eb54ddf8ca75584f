/*
 * Device helpers built on the application context: dp and px conversion scaled by densityDpi over
 * the 160 dpi baseline, a lock-free id counter shared across threads, an MD5 hex digest, and the
 * default display's size.
 */
package com.brirenex.cavagrande.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.brirenex.cavagrande.AppContext;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceUtils {
    /**
     * Next id to hand out; starts at 1 and is never set to 0.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    public static float dpToPx(float dp) {
        return dpToPx(dp, AppContext.getContext());
    }

    @Deprecated
    public static float dpToPx(float dp, final Context context) {
        // Example: 10 dp at 480 dpi is 10 × 480 / 160 = 30 px; the float cast keeps densities such
        // as 240 / 160 = 1.5 from being truncated.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The inverse of dpToPx: 30 px at 480 dpi gives 10 dp.
     */
    public static float pxToDp(float px, final Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Compare-and-set loop: if another thread moves the counter between get and set, the step is
     * retried, so two callers never get the same value in one cycle. The value 0x00ffffff is still
     * returned, and the counter then restarts at 1.
     */
    public static int nextId() {
        for (;;) {
            final int result = idCounter.get();
            int newValue = result + 1;
            if (newValue > 0x00ffffff) newValue = 1; // Roll over to 1, not 0.
            if (idCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Returns the digest as 32 lowercase hex characters, or an empty string if MD5 is unavailable;
     * the input is encoded with the platform default charset.
     */
    public static String md5(final String s) {
        String md5 = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // The mask turns a signed byte into 0 to 255, and the padding keeps two digits:
                // byte 0x0A gives "a", padded to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5 = hexString.toString();

        } catch (final NoSuchAlgorithmException ignored) { }

        return md5;
    }

    public static int getScreenWidth() {
        final WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();

        // Before HONEYCOMB_MR2 only the width is filled in, through the older getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        } else {
            //noinspection deprecation
            size.x = display.getWidth();
        }

        return size.x;
    }

    public static int getScreenHeight() {
        final WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();

        // Same steps as getScreenWidth, reading the height instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        } else {
            //noinspection deprecation
            size.y = display.getHeight();
        }

        return size.y;
    }
}
