/*
 * Robolectric test of the launch route: without a stored session the splash stays and shows its
 * sign-in buttons; with a user id and token in the "settings" preferences it finishes and starts
 * home. Home is then built from that intent, opens on page 0 and loads news rows.
 */
package com.sylario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.sylario.fragments.StreamFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * Launch and route: the launcher opens the splash screen, or with a stored session goes straight
 * on to home, which shows the news page.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Seeds the data before each launch.
        StartRunner.begin();
    }

    @Test
    public void firstLaunchShowsSplashAndAStoredSessionOpensTheNews() throws Exception {
        SplashActivity splash = StartRunner.launch();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.findViewById(R.id.fb_btn).isShown());
        assertTrue(splash.findViewById(R.id.login_txt).isShown());
        assertTrue(splash.findViewById(R.id.signin_btn).isShown());

        // commit writes the preferences at once, so the second launch already finds the session.
        splash.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("user_id", "1").putString("token", "token-alice").commit();
        SplashActivity again = StartRunner.launch();
        // With a session the splash finishes itself and starts home instead of waiting for input.
        assertTrue(again.isFinishing());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        StartRunner.settle();
        assertEquals(0, home.viewPager.getCurrentItem());
        StreamFragment news = (StreamFragment) HomeActivity.fragments[0];
        assertTrue(news.getView().isShown());
        ListView list = news.getListView(0);
        // More items than headers and footers means at least one news row was loaded.
        assertTrue(list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
    }
}
