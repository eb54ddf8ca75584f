/*
 * Drives the profile screens under Robolectric. Each test starts from a home screen built by
 * StartRunner, opens a profile by clicking a view, and picks up the started activity with
 * StartRunner.next. It then checks the shown tab page, its list rows and the text drawn by its
 * charts against StandInServer's shared state, whose down flag makes requests fail. The static
 * helpers find views by exact text, switch tabs, return the visible tab page, strip header and
 * footer rows from list adapters, and capture drawn text. Tests change StandInServer.state and
 * down directly, and setUp calls StartRunner.begin and builds a new home screen before every test.
 */
package com.sylario;

import static com.sylario.StartRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylario.fragments.StreamFragment;
import com.sylario.objects.Bet;
import com.sylario.objects.NewsItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import betapp.StandInServer;

/**
 * Profile and people: a player's profile with their bets, the stats charts and activity tabs,
 * follow and unfollow, and the drawer's invite, all from the home screen of a stored session (alice).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The home screen every test starts from; open() clicks its views and StartRunner.next(home)
     * returns the activities it starts.
     */
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        StartRunner.begin();
        // The signed-in user here is the one whose following list the follow tests read through
        // StandInServer.state.user(1).
        home = StartRunner.home(1);
    }

    /** The first view under that one showing that text. */
    static View find(View view, String text) {
        // The search is depth-first and checks a view before its children, so an outer match wins.
        // Text must match exactly, so "Bob" does not find "Bob Bianchi".
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup never
        // enters the loop and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        // Callers such as bob() use the result without a null check, so a text that is not on
        // screen fails the test with an exception.
        return null;
    }

    /** Clicks a view of the home screen that navigates to a profile, and opens that profile. */
    ProfileActivity open(View view) throws Exception {
        // The click only records a start intent on home; StartRunner.next(home) turns it into the
        // profile the tests inspect.
        view.performClick();
        return StartRunner.next(home);
    }

    /** Bob's profile, from his name on a bet card of the news page. */
    ProfileActivity bob() throws Exception {
        // fragments[0] is the news stream, and Bob's name on one of its bet cards opens his
        // profile.
        return open(find(((StreamFragment) HomeActivity.fragments[0]).getListView(0), "Bob Bianchi"));
    }

    /** Switches the profile to that tab and returns that tab's page. */
    static View tab(ProfileActivity profile, int index) throws Exception {
        ((RadioGroup) profile.findViewById(R.id.radioGroup)).getChildAt(index).performClick();
        // Settling after the radio click lets the tab switch take effect before the looper is
        // idled for the chart animation.
        StartRunner.settle();
        // the charts animate in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Read after the idle, so the returned page is the one the click selected.
        return page(profile);
    }

    /** The shown tab's page. */
    static View page(ProfileActivity profile) {
        // The tab pages are siblings in content_frame1 and only the selected one is shown. The
        // loop has no end test and returns the first visible child.
        ViewGroup frame = profile.findViewById(R.id.content_frame1);
        for (int i = 0; ; i++)
            if (frame.getChildAt(i).isShown())
                return frame.getChildAt(i);
    }

    /** The list items, without header and footer rows. */
    static Object[] items(ListView list) {
        Adapter adapter = list.getAdapter();
        // Header rows come first in the adapter, so items are read from an offset equal to the
        // header count, and footer rows drop out through the shorter length. For example, a count
        // of 7 with one header and one footer gives 5 items, read from adapter indices 1 to 5.
        Object[] items = new Object[adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount()];
        for (int i = 0; i < items.length; i++)
            items[i] = adapter.getItem(i + list.getHeaderViewsCount());
        return items;
    }

    /** The texts that view draws. */
    static List<String> drawn(View view) {
        // The bitmap takes the view's laid-out size, so the view must already be measured;
        // Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> texts = new ArrayList<>();
        // Robolectric's shadow canvas keeps every drawText call, so axis labels and slice
        // percentages can be checked as plain strings in drawing order.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++)
            texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        return texts;
    }

    @Test
    public void aNameOpensTheProfileWithHeaderAndTheirFilteredBets() throws Exception {
        // Bob is user 2, another player, so his profile must show the follow button rather than
        // play.
        ProfileActivity profile = bob();
        View page = page(profile);
        assertEquals("Bob Bianchi", text(profile.getWindow().getDecorView(), R.id.title_txt));
        assertEquals("Bob Bianchi", text(page, R.id.name_txt));
        assertEquals("3 followers, 1 following", text(page, R.id.flw_txt));
        assertEquals("1°", text(page, R.id.rank_txt));
        assertEquals("100%", text(page, R.id.winrate_txt));
        assertTrue(page.findViewById(R.id.follow_btn).isShown());
        assertFalse(page.findViewById(R.id.play_btn).isShown());
        assertFalse(page.findViewById(R.id.who_grp).isShown());

        ListView list = page.findViewById(R.id.list_1);
        Object[] bets = items(list);
        // The expected count is computed from the shared state, so the list must hold exactly
        // Bob's bets and none from other users.
        assertEquals(StandInServer.state.bets.stream().filter(b -> b.userId == 2).count(), bets.length);
        for (Object bet : bets)
            assertEquals(2, ((Bet) bet).userId);

        // the filter panel: only the won ones
        page.findViewById(R.id.filter_btn).performClick();
        // With only "Lost" selected no rows remain. With only "Won" selected two remain, each with
        // state "win", which agrees with the 100% win rate in the header.
        find(page, "Lost").performClick();
        StartRunner.settle();
        assertEquals(0, items(list).length);
        find(page, "Won").performClick();
        StartRunner.settle();
        assertEquals(2, items(list).length);
        for (Object bet : items(list))
            assertEquals("win", ((Bet) bet).state);

        // The back button finishes the profile and does not start another screen.
        profile.findViewById(R.id.back_btn).performClick();
        assertTrue(profile.isFinishing());

        // a start without a player closes the screen
        ProfileActivity none = Robolectric.buildActivity(ProfileActivity.class, new Intent(home, ProfileActivity.class)).create().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void aProfileListsItsBetsWhileTheSignedInUserHasNotLoaded() throws Exception {
        // down is set only while this home screen loads, so the signed-in user's data fails to
        // arrive. It is cleared before the profile opens so the profile's own requests succeed.
        StandInServer.down = true;
        HomeActivity offline = StartRunner.home(1);
        StandInServer.down = false;
        // The profile is chosen by the "pid" extra, given as a string, and "pname" supplies the
        // name.
        Intent intent = new Intent(offline, ProfileActivity.class).putExtra("pid", "1").putExtra("pname", "Alice Rossi");
        // setup() runs create, start and resume, so the profile loads as it would on screen.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        StartRunner.settle();
        View page = page(profile);
        assertEquals("Alice Rossi", text(page, R.id.name_txt));
        assertEquals(StandInServer.state.bets.stream().filter(b -> b.userId == 1).count(), items(page.findViewById(R.id.list_1)).length);
        // Although pid is the signed-in user's own id, play stays hidden because that user never
        // loaded.
        assertFalse(page.findViewById(R.id.play_btn).isShown());
    }

    @Test
    public void statsTabChartsTheProfitAndBetsAndASliceFillsThePanel() throws Exception {
        // Tab 1 is the stats page.
        View stats = tab(bob(), 1);
        assertEquals("159.4", text(stats, R.id.totalcoin_txt));
        // the left axis through the coin formatter: whole coins from the lowest week to the highest
        List<String> line = drawn(stats.findViewById(R.id.chart));
        // The drawn labels are passed as the failure message, so a broken axis shows what was
        // drawn instead.
        assertTrue(line.toString(), line.contains("0") && line.contains("32") && line.contains("159"));
        // the first slice is selected as the chart comes in
        assertTrue(stats.findViewById(R.id.pie_lay).isShown());
        assertEquals("< 2", text(stats, R.id.quotetitle_txt));

        // a tap at the bottom of the ring selects the second of the three slices
        View pie = stats.findViewById(R.id.pie);
        // The tap point lies straight below the centre at 40% of the smaller side. For a 400 by
        // 300 pie that is (200, 150 + 120 = 270), on the ring near its bottom edge.
        float x = pie.getWidth() / 2f, y = pie.getHeight() / 2f + Math.min(pie.getWidth(), pie.getHeight()) * 0.4f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP are sent at the same point and time, so they count as a tap rather than a
        // drag.
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The selected slice fills the panel: its range title, its created and copied counts, and
        // its percentage drawn on the pie.
        assertEquals("2 - 5", text(stats, R.id.quotetitle_txt));
        assertEquals("1", text(stats, R.id.createdsel_txt));
        assertEquals("0", text(stats, R.id.copiedsel_txt));
        assertTrue(drawn(pie).contains("33%"));

        // a player with no plays: the pie tells so
        StandInServer.state.bets.removeIf(b -> b.userId == 1);
        // user_btn on the home screen opens the signed-in user's own profile.
        stats = tab(open(home.findViewById(R.id.user_btn)), 1);
        // With no bets the pie draws the no_plays string, and the slice panel stays hidden.
        assertTrue(drawn(stats.findViewById(R.id.pie)).contains(home.getString(R.string.no_plays)));
        assertFalse(stats.findViewById(R.id.pie_lay).isShown());
    }

    @Test
    public void streamTabListsThePlayersActivity() throws Exception {
        View stream = tab(bob(), 2);
        Object[] news = items((ListView) stream.findViewById(R.id.list_1));
        // The list must match the news items whose actor is 2, and each row's userA must be Bob.
        assertEquals(StandInServer.state.news.stream().filter(n -> n.actor == 2).count(), news.length);
        for (Object item : news)
            assertEquals(2, ((NewsItem) item).userA);
        assertEquals("Bob Bianchi", text(stream, R.id.name_txt));

        // scrolling down slides this page's own banner away
        View banner = stream.findViewById(R.id.hide_lay);
        assertTrue(banner.isShown());
        ((ListView) stream.findViewById(R.id.list_1)).scrollListBy(200);
        // Idling for a second lets the banner's slide finish before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(banner.isShown());
    }

    @Test
    public void followTogglesOnTheProfileAndAFailureFlipsBack() throws Exception {
        ProfileActivity profile = bob();
        ToggleButton follow = profile.findViewById(R.id.follow_btn);
        // The toggle starts checked because the signed-in user already follows Bob.
        assertTrue(follow.isChecked());
        follow.performClick();
        StartRunner.settle();
        assertFalse(follow.isChecked());
        assertFalse(StandInServer.state.user(1).following.contains(2));
        // A second bob() opens a fresh profile, so its header shows the server's new count, one
        // follower fewer than the 3 shown before.
        assertEquals("2 followers, 1 following", text(bob().getWindow().getDecorView(), R.id.flw_txt));

        // With the server down, the follow click fails and the toggle flips back to unchecked, and
        // the stored following list stays unchanged.
        StandInServer.down = true;
        follow.performClick();
        StartRunner.settle();
        assertFalse(follow.isChecked());
        StandInServer.down = false;
        assertFalse(StandInServer.state.user(1).following.contains(2));

        // one's own profile, from the drawer, offers play instead
        ProfileActivity own = open(home.findViewById(R.id.user_btn));
        // The own profile, opened from the drawer, has no back button.
        assertFalse(own.findViewById(R.id.back_btn).isShown());
        View header = page(own);
        assertFalse(header.findViewById(R.id.follow_btn).isShown());
        assertTrue(header.findViewById(R.id.play_btn).isShown());
        header.findViewById(R.id.play_btn).performClick();
        // Play only starts an activity, so the recorded intent's class name is enough to check it.
        assertEquals(PlayActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlayersRowToggleFollows() throws Exception {
        // Pager page 4 is the players list, and its rows carry their own follow toggles.
        home.viewPager.setCurrentItem(4);
        StartRunner.settle();
        View row = find(HomeActivity.fragments[4].getView(), "Bob Bianchi");
        // The walk climbs from the name's TextView to the first ancestor that holds a follow
        // toggle, which is that player's row.
        while (row.findViewById(R.id.follow_btn) == null)
            row = (View) row.getParent();
        ToggleButton toggle = row.findViewById(R.id.follow_btn);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        StartRunner.settle();
        assertFalse(toggle.isChecked());
        assertFalse(StandInServer.state.user(1).following.contains(2));

        StandInServer.down = true;
        // A follow that fails while the server is down must leave the toggle unchecked, as on the
        // profile.
        toggle.performClick();
        StartRunner.settle();
        assertFalse(toggle.isChecked());
    }

    @Test
    public void inviteSharesTheReferralLink() {
        home.findViewById(R.id.invite_btn).performClick();
        // Invite starts a chooser, and the send intent it offers is carried in EXTRA_INTENT, which
        // is read here.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the server base followed by /referral/ and the user's name.
        assertEquals(StandInServer.BASE + "/referral/alice", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
