package com.brirenex.cavagrande;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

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

    @Test
    public void showsTheChosenImageAndLeavesWithoutUrls() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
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
        for (int i = 0; i < 500 && (shown == null || shown.getDrawable() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            for (int c = 0; c < viewer.pager.getChildCount(); c++) {
                View page = viewer.pager.getChildAt(c);
                if (page.getLeft() == viewer.pager.getScrollX()) {
                    shown = (ImageView) page;
                }
            }
        }
        server.stop(0);
        assertEquals(1, viewer.pager.getCurrentItem());
        assertTrue(viewer.pager.getScrollX() > 0);
        assertNotNull(shown.getDrawable());

        ImageViewActivity empty = Robolectric.buildActivity(ImageViewActivity.class, new Intent(app, ImageViewActivity.class))
                .setup().get();
        assertTrue(empty.isFinishing());
    }
}
