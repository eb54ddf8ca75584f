/*
 * Robolectric tests of the inbox screens opened from home's drawer for user 1: the messages
 * activity with its fragments switched by Navigator, and the notifications activity. setUp seeds
 * the data and keeps home as an ActivityController, so a test can drive its lifecycle while
 * another screen closes. openFromDrawer clicks a drawer button, checks that the started intent
 * names the expected class, then builds and settles that screen. Tests set unread flags and check
 * read marks directly in StandInServer.state.
 */
package com.sylario;

import static com.sylario.StartRunner.row;
import static com.sylario.StartRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylario.fragments.ConversationFragment;
import com.sylario.fragments.GroupFragment;
import com.sylario.fragments.MessagesFragment;

import java.time.LocalDateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import betapp.StandInServer;

/**
 * The inbox from the drawer of home (alice's stored session): the conversations, one
 * conversation, the new group screen and the notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

    /**
     * A controller rather than the activity, so the notifications test can pause and resume home
     * around the finish of another screen.
     */
    ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        StartRunner.begin();
        // Home for user 1, the user whose messages and notifications the tests read.
        home = StartRunner.homeController(1);
    }

    /** Clicks a drawer button of home and starts the screen it opens. */
    <T extends NavigationActivity> ActivityController<T> openFromDrawer(View button, Class<T> screen) throws Exception {
        // The intent is consumed here, so each call checks the screen started by this click only.
        button.performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        StartRunner.settle();
        return controller;
    }

    @Test
    public void messagesListTheConversationsAndARowOpensOne() throws Exception {
        MessagesActivity messages = openFromDrawer(home.get().messageButton, MessagesActivity.class).get();
        ListView list = (ListView) messages.findViewById(R.id.list_1);
        // Row 0 is the conversation whose last message is shown as its preview.
        View row = row(list, 0);
        assertEquals("Bob Bianchi", text(row, R.id.title_txt));
        assertEquals("Copy my next bet?", text(row, R.id.message_txt));
        assertFalse(text(row, R.id.time_txt).isEmpty());
        assertEquals("Carol Verdi", text(row(list, 1), R.id.title_txt));

        row.performClick();
        StartRunner.settle();
        // Opening a conversation swaps the fragment inside the same activity;
        // Navigator.currentFragment reports which one is shown.
        assertTrue(Navigator.currentFragment() instanceof ConversationFragment);
    }

    @Test
    public void aConversationShowsTheServersMessagesAndMarksThemRead() throws Exception {
        MessagesActivity messages = openFromDrawer(home.get().messageButton, MessagesActivity.class).get();
        // The unread badge is visible before the conversation is opened.
        assertEquals(View.VISIBLE, messages.msgCountText.getVisibility());
        // Opens conversation "1" by fragment name, as the messages list would.
        Navigator.navigate("single_message", "1", null);
        StartRunner.settle();

        assertEquals("Bob Bianchi", ((TextView) messages.findViewById(R.id.title_txt)).getText().toString());
        ListView list = (ListView) messages.findViewById(R.id.list_1);
        assertEquals("Hi Alice, nice win!", text(row(list, 0), R.id.message_txt));
        assertEquals("Copy my next bet?", text(row(list, 2), R.id.message_txt));
        // Showing the conversation marks every message of the first server conversation read and
        // hides the badge.
        assertTrue(StandInServer.state.conversations.get(0).messages.stream().allMatch(m -> m.read));
        assertEquals(View.GONE, messages.msgCountText.getVisibility());

        messages.findViewById(R.id.cancel_btn).performClick();
        StartRunner.settle();
        assertTrue(Navigator.currentFragment() instanceof MessagesFragment);
    }

    @Test
    public void aConversationWithoutIdGoesBack() throws Exception {
        MessagesActivity messages = openFromDrawer(home.get().messageButton, MessagesActivity.class).get();
        // An empty conversation id shows the conversations list again and leaves the activity
        // running.
        Navigator.navigate("single_message", "", null);
        StartRunner.settle();
        assertTrue(Navigator.currentFragment() instanceof MessagesFragment);
        assertFalse(messages.isFinishing());
    }

    @Test
    public void newGroupListsItsRequestAndCancelAndCreateGoBack() throws Exception {
        MessagesActivity messages = openFromDrawer(home.get().messageButton, MessagesActivity.class).get();
        // The same flow runs twice, leaving once by cancel and once by create; both must return to
        // the conversations list.
        for (int button : new int[] {R.id.cancel_btn, R.id.create_btn}) {
            messages.findViewById(R.id.group_btn).performClick();
            StartRunner.settle();
            ListView list = ((GroupFragment) Navigator.currentFragment()).getListView(0);
            // The count equals the footer count, so the new group list holds no rows besides its
            // footers.
            assertEquals(list.getFooterViewsCount(), list.getCount());
            messages.findViewById(button).performClick();
            StartRunner.settle();
            assertTrue(Navigator.currentFragment() instanceof MessagesFragment);
        }
    }

    @Test
    public void notificationsShowTheirRowsOpenTheirTargetsAndAreReadOnLeaving() throws Exception {
        // Marks user 1's follow notifications read first, so the follow row shows the read state
        // (indicator INVISIBLE) while the mention stays unread (VISIBLE).
        StandInServer.state.notifications.stream().filter(n -> n.toUser == 1 && n.type.equals("follow")).forEach(n -> n.read = true);
        ActivityController<NotificationsActivity> controller = openFromDrawer(home.get().notificationButton, NotificationsActivity.class);
        NotificationsActivity notifications = controller.get();
        ListView list = (ListView) notifications.findViewById(R.id.list_1);
        View mention = row(list, 0), follow = row(list, 2);
        assertEquals("Bob Bianchi mentioned you on a bet", text(mention, R.id.message_txt));
        assertEquals("You lost -25 on a bet", text(row(list, 1), R.id.message_txt));
        assertEquals(View.VISIBLE, mention.findViewById(R.id.indicator_lay).getVisibility());
        assertEquals(View.INVISIBLE, follow.findViewById(R.id.indicator_lay).getVisibility());

        mention.performClick();
        // The mention row opens bet 1, its avatar opens the sender's profile (pid 2), and the
        // follow row opens a profile.
        assertEquals("1", shadowOf(notifications).getNextStartedActivity().getStringExtra("bid"));
        mention.findViewById(R.id.avatar_img).performClick();
        assertEquals("2", shadowOf(notifications).getNextStartedActivity().getStringExtra("pid"));
        follow.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(notifications).getNextStartedActivity().getComponent().getClassName());

        notifications.findViewById(R.id.back_btn).performClick();
        assertTrue(notifications.isFinishing());
        // Home comes back before the finished screen is destroyed.
        controller.pause();
        home.pause().resume();
        controller.stop().destroy();
        StartRunner.settle();
        assertTrue(StandInServer.state.notifications.stream().allMatch(n -> n.read || n.toUser != 1));
        assertEquals(View.GONE, home.get().notifCountText.getVisibility());
    }

    @Test
    public void aNotificationOfAnUnknownTypeSaysSoAndGoesNowhere() throws Exception {
        // A notification to user 1 from user 2 with a type the list does not handle.
        StandInServer.state.notify(1, 2, "poke", 0, LocalDateTime.now());
        NotificationsActivity notifications = openFromDrawer(home.get().notificationButton, NotificationsActivity.class).get();
        View row = row((ListView) notifications.findViewById(R.id.list_1), 0);
        assertEquals("Bob Bianchi did something", text(row, R.id.message_txt));
        row.performClick();
        // An unknown type shows the wrong_action toast and starts no screen.
        assertEquals(notifications.getString(R.string.wrong_action), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(notifications).getNextStartedActivity());
    }
}
