/*
 * A Robolectric test of ImageViewActivity. It serves one 4×4 PNG from a local HTTP server and
 * starts the activity with two image URLs and index 1. It then waits until the page at the pager's
 * scroll position shows a drawable. It checks that the pager is on page 1, that each tap on the
 * pager toggles the low-profile system UI flag, and that an activity started without URLs
 * finishes.
 */
package com.brirenex.cavagrande;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageViewActivityTest {

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Both events share one down time, so they form a single gesture; metaState is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap is confirmed once the double-tap time has passed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void showsTheChosenImageAndLeavesWithoutUrls() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, which is read back when building base; the
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same PNG bytes, so both URLs load.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        Intent intent = new Intent(app, ImageViewActivity.class)
                .putExtra("extra_urls", new String[]{base + "/first.png", base + "/second.png"})
                .putExtra("extra_image", 1);
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        ImageView shown = null;
        // Loading runs off the main thread. Each of at most 500 rounds drains the main looper so
        // that finished loads are delivered, then sleeps 10 ms, for a wait of at least 5 seconds.
        for (int i = 0; i < 500 && (shown == null || shown.getDrawable() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            for (int c = 0; c < viewer.pager.getChildCount(); c++) {
                View page = viewer.pager.getChildAt(c);
                // The shown page is the one whose left edge equals the scroll position; for index
                // 1 that is the second page, which is why scrollX must be positive.
                if (page.getLeft() == viewer.pager.getScrollX()) {
                    shown = (ImageView) page;
                }
            }
        }
        server.stop(0);
        assertEquals(1, viewer.pager.getCurrentItem());
        assertTrue(viewer.pager.getScrollX() > 0);
        assertNotNull(shown.getDrawable());

        // A tap on the shown image sets the low-profile bars, a second one clears them.
        tap(viewer.pager);
        // Only the low-profile bit is compared; the other system UI bits are masked off.
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, viewer.pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE);
        tap(viewer.pager);
        assertEquals(0, viewer.pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // With no extras at all, the activity finishes during setup.
        ImageViewActivity empty = Robolectric.buildActivity(ImageViewActivity.class, new Intent(app, ImageViewActivity.class))
                .setup().get();
        assertTrue(empty.isFinishing());
    }
}
