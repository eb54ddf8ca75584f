/*
 * Tests the bet screen under Robolectric on a tall screen, so the list lays out enough rows for
 * getChildAt to reach the card and its comments. Each test gets fresh server State from
 * StartRunner.begin, and tearDown resets static Facebook and BetsActivity state that tests change.
 * openBet signs in through StartRunner.home, finds the news row that holds the wanted bet, clicks
 * a view built for that row and returns the activity that was started. Many checks read the screen
 * before StartRunner.settle, which shows the change at once, and again after it, which shows what
 * the server replied.
 */
package com.sylario;

import static com.sylario.StartRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.sylario.fragments.BetFragment;
import com.sylario.fragments.StreamFragment;
import com.sylario.objects.NewsItem;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import betapp.StandInServer;
import betapp.State;

/**
 * A bet (issue 11): view it with its comments, comment, like, copy and undo, share. Each test starts
 * at the launcher with a stored session and opens the bet from its row on the home news page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class BetJobsTest {

    State server;

    @Before
    public void setUp() throws Exception {
        server = StartRunner.begin();
    }

    @After
    public void tearDown() {
        // Reset so the Facebook account set by one test does not reach the next.
        FacebookSdk.deviceAccount = null;
        // Static sets changed by copying in aCopiedBet… are emptied between tests.
        BetsActivity.pendingIds.clear();
        BetsActivity.placedIds.clear();
    }

    /** Starts the app signed in as the seed user and taps the news row that shows the bet. */
    BetActivity openBet(int userId, long betId) throws Exception {
        HomeActivity home = StartRunner.home(userId);
        ListView news = ((StreamFragment) HomeActivity.fragments[0]).getListView(0);
        // getItemAtPosition counts header views, so the search starts just past them.
        int row = news.getHeaderViewsCount();
        while (((NewsItem) news.getItemAtPosition(row)).bet == null || ((NewsItem) news.getItemAtPosition(row)).bet.id != betId)
            row++;
        // getView with no view to reuse builds a fresh row for that position, and performClick
        // runs its click handler.
        news.getAdapter().getView(row, null, news).performClick();
        return StartRunner.next(home);
    }

    @Test
    public void aBetShowsItsCardAndCommentsWhoseAuthorsAndMentionsOpenProfiles() throws Exception {
        BetActivity bet = openBet(1, 1);
        ListView list = ((BetFragment) Navigator.currentFragment()).getListView(0);
        View card = list.getChildAt(0);
        assertEquals("Bob Bianchi", text(card, R.id.name_txt));
        assertEquals(bet.getString(R.string.won), text(card, R.id.status_txt));
        assertEquals("2", text(card, R.id.comment_txt));
        assertEquals("Great pick!", text(list.getChildAt(1), R.id.message_txt));
        View reply = list.getChildAt(2);
        TextView message = (TextView) reply.findViewById(R.id.message_txt);
        assertEquals("Thanks Alice Rossi!", message.getText().toString());
        // Someone else's bet is not followed for live updates.
        assertFalse(Api.listenersByKey.containsKey(1L));

        Spanned mention = (Spanned) message.getText();
        // The first clickable span is clicked directly, as a tap on the mention would do.
        mention.getSpans(0, mention.length(), ClickableSpan.class)[0].onClick(message);
        Intent profile = shadowOf(bet).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("pid"));
        reply.findViewById(R.id.name_txt).performClick();
        assertEquals("2", shadowOf(bet).getNextStartedActivity().getStringExtra("pid"));
    }

    @Test
    public void anEmptyBetIdGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetActivity.class).putExtra("bid", "");
        // An empty bid finishes the screen during setup.
        assertTrue(Robolectric.buildActivity(BetActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void anOwnBetTakesLiveUpdates() throws Exception {
        BetActivity bet = openBet(1, 4);
        View screen = bet.getWindow().getDecorView();
        // Because bet 4 is alice's own, a listener keyed by its id is registered.
        assertTrue(Api.listenersByKey.containsKey(4L));
        assertEquals("0", text(screen, R.id.like_txt));

        server.toggleLike(server.user(2), server.bet(4), LocalDateTime.now());
        // What the app's refresh task runs every minute.
        NavigationActivity.refreshPendingIds();
        StartRunner.settle();
        assertEquals("1", text(screen, R.id.like_txt));
    }

    @Test
    public void anOwnBetTakesLiveUpdatesAgainAfterAPause() throws Exception {
        StartRunner.home(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetActivity.class).putExtra("bid", "4");
        ActivityController<BetActivity> bet = Robolectric.buildActivity(BetActivity.class, intent).setup();
        StartRunner.settle();
        // Left twice: a pause drops the listeners only while a refresh is scheduled.
        for (int i = 0; i < 2; i++) {
            // Each round trip is followed by settle, so the work started by resuming finishes
            // before the next pause.
            bet.pause().resume();
            StartRunner.settle();
        }
        assertTrue(Api.listenersByKey.containsKey(4L));
        server.toggleLike(server.user(2), server.bet(4), LocalDateTime.now());
        NavigationActivity.refreshPendingIds();
        StartRunner.settle();
        assertEquals("1", text(bet.get().getWindow().getDecorView(), R.id.like_txt));
    }

    @Test
    public void aBetShowsWhileTheSignedInUserHasNotLoaded() throws Exception {
        // The server is down while home loads, so the signed-in user is never loaded; the bet's
        // card still names its author.
        StandInServer.down = true;
        StartRunner.home(1);
        StandInServer.down = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BetActivity.class).putExtra("bid", "4");
        BetActivity bet = Robolectric.buildActivity(BetActivity.class, intent).setup().get();
        StartRunner.settle();
        assertEquals("Alice Rossi", text(bet.getWindow().getDecorView(), R.id.name_txt));
    }

    @Test
    public void aCommentIsPostedOnceAndShownAfterTheReload() throws Exception {
        BetActivity bet = openBet(1, 5);
        EditText input = (EditText) bet.findViewById(R.id.postcomment_txt);
        View send = bet.findViewById(R.id.postcomment_btn);
        // A comment of blank spaces sends nothing.
        input.setText("   ");
        send.performClick();
        input.setText("Count me in");
        send.performClick();
        // A second tap before the bet has reloaded sends nothing.
        input.setText("Again");
        send.performClick();
        StartRunner.settle();

        // Only the seeded comment and "Count me in" are on bet 5, in that order, so neither the
        // blank text nor "Again" was sent.
        assertEquals(List.of("Risky one...", "Count me in"), server.comments.stream().filter(c -> c.betId == 5).map(c -> c.text).collect(Collectors.toList()));
        ListView list = ((BetFragment) Navigator.currentFragment()).getListView(0);
        assertEquals("2", text(list.getChildAt(0), R.id.comment_txt));
        // The new comment follows the card and the seeded comment.
        assertEquals("Count me in", text(list.getChildAt(2), R.id.message_txt));
    }

    @Test
    public void aLikeCountsAtOnceAndAFailedCallRevertsIt() throws Exception {
        BetActivity bet = openBet(1, 5);
        View screen = bet.getWindow().getDecorView();
        View like = bet.findViewById(R.id.like_btn);
        assertEquals("1", text(screen, R.id.like_txt));
        // The count goes up before any reply, and the server then records user 1's like.
        like.performClick();
        assertEquals("2", text(screen, R.id.like_txt));
        StartRunner.settle();
        assertTrue(server.bet(5).likes.contains(1));

        StandInServer.down = true;
        // With the server down, the unlike shows at once, and the failed call puts the count back
        // to 2.
        like.performClick();
        assertEquals("1", text(screen, R.id.like_txt));
        StartRunner.settle();
        assertEquals("2", text(screen, R.id.like_txt));
    }

    @Test
    public void aCopiedBetFillsTheSlipAndAnUndoneOneIsLeftAlone() throws Exception {
        BetActivity bet = openBet(1, 5);
        View screen = bet.getWindow().getDecorView();
        View copy = bet.findViewById(R.id.copy_btn), slip = bet.findViewById(R.id.bets_btn);
        ToggleButton toggle = (ToggleButton) bet.findViewById(R.id.copy2_btn);
        assertEquals(View.GONE, slip.getVisibility());
        // The toggle and the count change at once. After settling, the server holds bet 5 in user
        // 1's copies and the slip button shows.
        copy.performClick();
        assertTrue(toggle.isChecked());
        assertEquals("2", text(screen, R.id.copy_txt));
        StartRunner.settle();
        assertEquals(List.of(5), server.user(1).copies);
        assertEquals(View.VISIBLE, slip.getVisibility());

        // Unchecking reverts all of that, both on screen and on the server.
        toggle.performClick();
        StartRunner.settle();
        assertFalse(toggle.isChecked());
        assertEquals("1", text(screen, R.id.copy_txt));
        assertEquals(List.of(), server.user(1).copies);
        assertEquals(View.GONE, slip.getVisibility());

        // A bet taken out of the slip is marked placed, and later taps on it are ignored.
        copy.performClick();
        StartRunner.settle();
        // The count and the server's copies stay as they were after the undo.
        assertEquals("1", text(screen, R.id.copy_txt));
        assertEquals(List.of(), server.user(1).copies);
    }

    @Test
    public void theShareDialogCopiesTheLinkOrHandsItToTheSystem() throws Exception {
        BetActivity bet = openBet(1, 5);
        // The shared link is the API base URL, then the url_bet string, then the bet id.
        String link = Api.baseUrl + "/" + bet.getString(R.string.url_bet) + "/5";
        bet.findViewById(R.id.share_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Copy link closes the dialog, puts the link on the clipboard and shows the link_copied
        // toast.
        dialog.findViewById(R.id.copylink_btn).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) bet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(bet.getString(R.string.link_copied), ShadowToast.getTextOfLatestToast());

        bet.findViewById(R.id.share_btn).performClick();
        // Share to all wraps, in an ACTION_CHOOSER intent, an intent whose EXTRA_TEXT is the link.
        ShadowDialog.getLatestDialog().findViewById(R.id.allshare_btn).performClick();
        Intent chooser = shadowOf(bet).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFacebookShareEarnsTheDailyBonusOnce() throws Exception {
        // The first Facebook share by user 3 shows the bonus dialog for 50 coins, and the server
        // adds 50. A second share leaves no dialog showing and adds nothing.
        FacebookSdk.deviceAccount = new AccessToken("1001", "fb-carol");
        BetActivity bet = openBet(3, 1);
        long coins = server.user(3).coin;
        bet.findViewById(R.id.share_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fbshare_btn).performClick();
        StartRunner.settle();
        Dialog bonus = ShadowDialog.getLatestDialog();
        assertEquals(bet.getString(R.string.congrat_share_text, 50), text(bonus.getWindow().getDecorView(), R.id.al_msg_txt));
        assertEquals(coins + 50, server.user(3).coin);
        bonus.findViewById(R.id.al_ok_btn).performClick();

        bet.findViewById(R.id.share_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fbshare_btn).performClick();
        StartRunner.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(coins + 50, server.user(3).coin);
    }
}
