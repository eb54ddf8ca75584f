/*
 * Drives the app's background work under Robolectric against the betapp State that
 * StartRunner.begin returns fresh for each test, which the tests both seed and inspect. setUp
 * stores a session for user 1, saves the connected network info so setOnline can bring it back,
 * and resets the static listeners and refresh flags that earlier screens leave behind. setOnline
 * changes StandInServer.down and the shadowed connectivity together and then broadcasts the
 * change. deliver sends a push intent to the app's receiver and then runs the service it started,
 * because Robolectric only records started services. Most steps end in StartRunner.settle, so that
 * queued work and server replies are done before the assertions.
 */
package com.sylario;

import static com.sylario.StartRunner.rows;
import static com.sylario.StartRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brirenex.cavagrande.ViewIds;
import com.brirenex.cavagrande.UpdateActivity;
import com.sylario.fragments.LoginFragment;
import com.sylario.fragments.StreamFragment;

import java.time.Duration;
import java.time.LocalDateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import betapp.State;
import betapp.StandInServer;

/**
 * Background jobs: push registration and messages, live updates of one's own bets, the update
 * check, connectivity and paging of the lists, and the screen views sent to analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    Application app;
    State server;
    /**
     * Saved in setUp before any test takes the network away.
     */
    NetworkInfo connected;

    @Before
    public void setUp() throws Exception {
        server = StartRunner.begin();
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the session is stored before any activity reads it.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("user_id", "1").putString("token", "token-alice").commit();
        connected = network().getActiveNetworkInfo();
        // Screens of earlier tests are never destroyed: drop what they registered.
        Base.listeners.clear();
        Api.listenersByKey.clear();
        // The refresh flags are cleared as well, so a refresh scheduled or paused by an earlier
        // test does not carry over.
        NavigationActivity.refreshScheduled = false;
        NavigationActivity.refreshPaused = false;
    }

    ConnectivityManager network() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The device goes on or off line, as the system tells the app. */
    void setOnline(boolean online) throws InterruptedException {
        // The server's state and the device's state are changed together so they never disagree.
        StandInServer.down = !online;
        shadowOf(network()).setActiveNetworkInfo(online ? connected : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StartRunner.settle();
    }

    HomeActivity home() throws InterruptedException {
        // setup runs the activity through create, start and resume.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartRunner.settle();
        return home;
    }

    /** A GCM message reaches the app's receiver, which hands it to the service. */
    void deliver(Intent message) {
        app.sendBroadcast(message);
        // Idling the main looper runs the receiver, which starts the service; the recorded start
        // is then run by hand.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildIntentService(Push.GcmIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
    }

    @Test
    public void theSessionRegistersForPushAndSendsAStoredIdAgain() throws Exception {
        SharedPreferences push = app.getSharedPreferences("NavigationActivity", Context.MODE_PRIVATE);
        home();
        String registered = push.getString("registration_id", "");
        assertFalse(registered.isEmpty());
        assertEquals(1, push.getInt("app_version", 0));
        assertEquals(registered, server.user(1).pushId);

        push.edit().putString("registration_id", "kept-id").commit();
        home();
        assertEquals("kept-id", server.user(1).pushId);
        assertEquals("kept-id", push.getString("registration_id", ""));

        // An id stored by another app version is registered anew.
        push.edit().putInt("app_version", 0).commit();
        home();
        assertEquals(registered, server.user(1).pushId);
        assertEquals(1, push.getInt("app_version", 0));
    }

    @Test
    public void aPushMessageIsNotifiedCountedAndItsTapOpensTheTarget() throws Exception {
        HomeActivity home = home();
        int unread = Api.messagesCount + Api.notificationsCount;
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric matches the manifest's receivers by action alone, so GCM's category is left out.
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE");
        deliver(new Intent(gcm).putExtra("mp_message", "Come back!"));
        assertEquals(0, shadowOf(notifications).size());

        deliver(new Intent(gcm).putExtra("type", "follow").putExtra("id", "77").putExtra("message", "Dave started following you")
                .putExtra("user_id", "4").putExtra("data", "{\"id\":4,\"first_name\":\"Dave\",\"last_name\":\"Neri\",\"photo\":\"dave.png\",\"fb_id\":\"0\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(notifications).getNotification("", 77);
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).getContentTitle());
        assertEquals("Dave started following you", shadowOf(shown).getContentText());
        assertNotNull(shown.getLargeIcon());
        // The badge shows the messages and notifications counted before the push, plus one.
        assertEquals("" + (unread + 1), home.notificationText.getText().toString());

        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The tap is handed to the service too, which posts nothing for it.
        Robolectric.buildIntentService(Push.GcmIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        assertEquals(1, shadowOf(notifications).size());

        SplashActivity launched = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent next = shadowOf(launched).getNextStartedActivity();
        assertEquals("Dave Neri", next.getStringExtra(Navigator.targetNameKey));
        HomeActivity target = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Intent profile = shadowOf(target).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("4", profile.getStringExtra("pid"));
        assertNull(target.getIntent().getStringExtra(Navigator.actionKey));
    }

    @Test
    public void pushesWithTextIdsKeepTheirOwnTargets() throws Exception {
        home();
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE");
        deliver(new Intent(gcm).putExtra("type", "follow").putExtra("id", "a1").putExtra("user_id", "4"));
        deliver(new Intent(gcm).putExtra("type", "like").putExtra("id", "b2").putExtra("object_id", "5"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification follow = shadowOf(notifications).getNotification("followa1", 0);
        assertEquals("4", shadowOf(follow.contentIntent).getSavedIntent().getStringExtra(Navigator.targetIdKey));
    }

    @Test
    public void anOwnBetOnScreenIsRefreshedEveryMinute() throws Exception {
        home();
        Navigator.openBet("4");
        BetActivity bet = Robolectric.buildActivity(BetActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartRunner.settle();
        View screen = bet.getWindow().getDecorView();
        assertEquals("0", text(screen, R.id.like_txt));

        server.toggleLike(server.user(2), server.bet(4), LocalDateTime.now());
        // idleFor moves the looper's clock forward and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        StartRunner.settle();
        assertEquals("0", text(screen, R.id.like_txt));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartRunner.settle();
        assertEquals("1", text(screen, R.id.like_txt));
    }

    @Test
    public void goingOnlineChecksForAnUpdateThatClosesTheScreensAndAsksToUpdate() throws Exception {
        HomeActivity home = home();
        setOnline(true);
        assertFalse(home.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        server.minVersion = 11;
        setOnline(true);
        assertTrue(home.isFinishing());
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        Robolectric.buildActivity(UpdateActivity.class, update).setup();
        assertEquals(app.getString(R.string.needUpdate), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void offlineTheListsSayNoConnectionAndServeStoredRepliesAndOnlineTheSessionReloads() throws Exception {
        addNews(25);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        StartRunner.settle();
        // The bet slip opened over home and closed again.
        HomeActivity home = controller.pause().resume().get();
        assertEquals(View.GONE, home.offlineText.getVisibility());

        setOnline(false);
        assertEquals(View.VISIBLE, home.offlineText.getVisibility());
        // The list still holds only the first page of 20 rows.
        ListView news = scrollToEnd();
        assertEquals(20, rows(news));
        assertEquals(app.getString(R.string.kNoConnection), text(news, ViewIds.status_list));
        // A screen opened now shows the first page stored while online.
        home();
        assertEquals(20, rows(((StreamFragment) HomeActivity.fragments[0]).getListView(0)));

        server.notify(1, 2, "follow", 2, LocalDateTime.now());
        int badge = Integer.parseInt(home.notificationText.getText().toString());
        setOnline(true);
        assertEquals(View.GONE, home.offlineText.getVisibility());
        assertEquals("" + (badge + 1), home.notificationText.getText().toString());
    }

    @Test
    public void aListLoadsTheNextPageAtItsEndSaysWhenThereIsNoMoreAndReloadsWhenPulled() throws Exception {
        addNews(25);
        home();
        ListView news = scrollToEnd();
        assertTrue(rows(news) > 20);
        assertEquals(app.getString(R.string.kNoMoreContent), text(news, ViewIds.status_list));

        server.news.clear();
        pull(news);
        StartRunner.settle();
        assertEquals(0, rows(news));
        assertEquals(app.getString(R.string.kNoContent), text(news, ViewIds.status_list));
    }

    /** News of bob, whom alice follows, a month old so they come after the seed's. */
    void addNews(int count) {
        for (int i = 0; i < count; i++)
            server.addNews(2, "new", 2, 5, LocalDateTime.now().minusDays(30));
    }

    /**
     * Scrolls the home screen's news to its last row, which asks for the next page, and on to the
     * new last row while pages come.
     */
    static ListView scrollToEnd() throws InterruptedException {
        ListView news = ((StreamFragment) HomeActivity.fragments[0]).getListView(0);
        assertEquals(20, rows(news));
        // Starts from 0 so at least one round runs. Each round selects the adapter's last item,
        // lets the scroll take effect for 100 ms and settles, and the loop stops when a round adds
        // no rows.
        for (int rows = 0; rows != rows(news); ) {
            rows = rows(news);
            news.setSelection(news.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StartRunner.settle();
        }
        return news;
    }

    /** Scrolls a list back to its top and pulls it down. */
    static void pull(ListView list) {
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The drag is sent to the list's parent: down at y 10, a move to y 2000, then up, which
        // makes a pull of 1990 px.
        View container = (View) list.getParent();
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 2000, 0));
    }

    @Test
    public void aShownFragmentIsSentToTheTrackerAsAScreenView() throws Exception {
        Intent login = new Intent(app, LoginActivity.class).putExtra(Navigator.preActionKey, "login");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        StartRunner.settle();
        assertEquals(LoginFragment.class.getName(), ((Base) activity.getApplication()).getTracker(TrackerType.APP_TRACKER).screenName);
    }
}
