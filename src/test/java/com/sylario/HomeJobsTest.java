/*
 * Robolectric tests that open the home activity for user 1 through StartRunner and drive its
 * pager, drawer, search popup and list pages. They check the rendered rows against the seeded
 * State returned by StartRunner.begin. Every test calls openHome first, because it sets the home
 * field that page, nextStarted and search all read. A move to another screen is checked through
 * the intent recorded by the Robolectric shadow; only the drawer test builds the started activity
 * from that intent itself. Most clicks are followed by StartRunner.settle before the views are
 * read.
 */
package com.sylario;

import static com.sylario.StartRunner.rankScale;
import static com.sylario.StartRunner.row;
import static com.sylario.StartRunner.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brirenex.cavagrande.fragments.SimpleListFragment;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import betapp.State;

/**
 * The home screens, reached from the launcher with a stored session: the pager and its pages
 * (news, bet cards, ranking, competitions, players), the drawer with its header and badges, and
 * the players search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Seeded data shared with the screens under test; tests change it (coins, a tournament start,
     * a new user) to steer what the screens show next.
     */
    State state;
    /**
     * Set by openHome and replaced in the pager test by the home rebuilt from the drawer's intent,
     * so the helpers always work on the latest instance.
     */
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the same seeded data.
        state = StartRunner.begin();
    }

    /** Launches the app with alice's stored session and follows it to home. */
    HomeActivity openHome() throws Exception {
        // Assigns as well as returns, so page, search and nextStarted act on this activity; pid
        // "1" later marks this same user's own profile.
        return home = StartRunner.home(1);
    }

    SimpleListFragment page(int position) throws Exception {
        // The fragment is read from the static HomeActivity.fragments array at the same index, so
        // the page must be selected and settled before the cast; every index used here (0 to 4)
        // holds a SimpleListFragment.
        home.viewPager.setCurrentItem(position);
        StartRunner.settle();
        return (SimpleListFragment) HomeActivity.fragments[position];
    }

    static List<String> texts(View view, List<String> into) {
        // Only the TextView's own visibility is checked, not its parents', so a visible TextView
        // inside a hidden container is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            into.add(((TextView) view).getText().toString());
        // Depth-first walk in child order, so index 0 of the result is the first visible text of
        // the view.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    Intent nextStarted(String activity) {
        // getNextStartedActivity consumes the intent, so each call checks a different started
        // screen; with none started, next is null and the following line throws.
        Intent next = shadowOf(home).getNextStartedActivity();
        // Compares the short class name, such as ".HomeActivity", which is relative to the app
        // package.
        assertEquals(activity, next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void pagerArrowsPageExtraAndMenuMoveBetweenThePages() throws Exception {
        openHome();
        String[] titles = {"News", "Bet cards", "Ranking", "Competitions", "Players"};
        assertEquals("News", home.getActionBar().getTitle());
        // The arrow bar is the first child of content_frame's first child; its child 2 moves
        // forward and its child 0 moves back.
        ViewGroup arrows = (ViewGroup) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.content_frame)).getChildAt(0)).getChildAt(0);
        // Five forward clicks from page 0 show the wrap: page % 5 gives 1, 2, 3, 4 and then 0, so
        // after the fifth click the pager is back on "News".
        for (int page = 1; page <= 5; page++) {
            arrows.getChildAt(2).performClick();
            StartRunner.settle();
            assertEquals(page % 5, home.viewPager.getCurrentItem());
            assertEquals(titles[page % 5], home.getActionBar().getTitle());
        }
        // From page 0 the back arrow wraps to the last page, index 4, and the check needs no
        // settle.
        arrows.getChildAt(0).performClick();
        assertEquals(4, home.viewPager.getCurrentItem());
        assertEquals("Players", home.getActionBar().getTitle());

        // The drawer's "Ranking" entry (after the search and user headers) opens home on page 2.
        home.findViewById(R.id.menu_btn).performClick();
        StartRunner.settle();
        ListView menu = home.menuList;
        // Adapter position 4 is built with a null convertView only to read its first text.
        assertEquals("Ranking", texts(menu.getAdapter().getView(4, null, menu), new ArrayList<>()).get(0));
        // The drawer entry does not switch this pager; it starts a new HomeActivity carrying a
        // "page" extra.
        menu.performItemClick(menu.getAdapter().getView(4, null, menu), 4, 4);
        Intent intent = nextStarted(".HomeActivity");
        assertEquals(2, intent.getIntExtra("page", -1));
        // Building home from that intent checks that setup reads the "page" extra and opens on
        // page 2.
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        StartRunner.settle();
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals("Ranking", home.getActionBar().getTitle());
    }

    @Test
    public void drawerLoadsMeIntoItsHeaderWithTheBadgesAndOpensTheOwnProfile() throws Exception {
        openHome();
        // Unread: one message from bob, three notifications.
        assertEquals("1", home.msgCountText.getText().toString());
        assertEquals("3", home.notifCountText.getText().toString());
        // The combined badge is the sum of the two counts above: 1 + 3 = 4.
        assertEquals("4", home.notificationText.getText().toString());
        assertTrue(home.notificationText.isShown());

        // Raised after home has loaded; the header shows 1,045 only if opening the drawer reads
        // the user again, which means the starting balance was 945.
        state.user(1).coin += 100;
        home.findViewById(R.id.menu_btn).performClick();
        StartRunner.settle();
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals("alice", home.nameText.getText().toString());
        assertEquals("1,045", home.coinText.getText().toString());
        assertTrue(home.msgCountText.isShown());

        home.userButton.performClick();
        // The user button opens the own profile, pid "1".
        assertEquals("1", nextStarted(".ProfileActivity").getStringExtra("pid"));
    }

    void search(String text) throws Exception {
        // Setting the text starts the search; advancing the main looper clock by 500 ms runs work
        // posted with a delay of up to that long before the results are read.
        home.searchEdit.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StartRunner.settle();
    }

    @Test
    public void searchListsTheMatchingPlayersAndARowOpensTheProfile() throws Exception {
        openHome();
        home.findViewById(R.id.menu_btn).performClick();
        // The menu button is clicked first, so the search runs with the drawer open; "bian"
        // matches exactly one player.
        search("bian");
        assertTrue(home.searchPopup.isShowing());
        assertEquals(1, home.searchAdapter.getCount());
        View row = home.searchAdapter.getView(0, null, home.searchList);
        assertTrue(texts(row, new ArrayList<>()).contains("Bob Bianchi"));
        row.performClick();
        assertEquals("2", nextStarted(".ProfileActivity").getStringExtra("pid"));
    }

    @Test
    public void searchAsksForThreeLettersAndTellsWhenNothingMatches() throws Exception {
        openHome();
        // Two letters are below the three-letter minimum, while "zzz" is long enough but matches
        // nobody, so the same empty text shows two different messages.
        search("bo");
        assertEquals("Type at least 3 characters", home.searchEmptyText.getText().toString());
        assertTrue(home.searchEmptyText.isShown());
        search("zzz");
        assertEquals(0, home.searchAdapter.getCount());
        assertEquals("No results", home.searchEmptyText.getText().toString());
        assertTrue(home.searchEmptyText.isShown());
    }

    @Test
    public void newsRowsLinkTheAuthorTheOtherUserAndTheBet() throws Exception {
        openHome();
        // Page 0 is the news page; its list 0 shows the newest item first.
        ListView list = page(0).getListView(0);
        // The newest news alice sees: carol commented on bob's bet 5.
        View row = row(list, 0);
        List<String> texts = texts(row, new ArrayList<>());
        assertTrue(texts.contains("Carol Verdi"));
        assertTrue(texts.contains("Risky one..."));
        TextView sentence = row.findViewById(R.id.description_txt);
        assertEquals("commented on the bet of Bob Bianchi", sentence.getText().toString());
        // The sentence holds two ClickableSpans; this test relies on the first leading to the bet
        // and the second to the other user's profile.
        ClickableSpan[] links = ((Spanned) sentence.getText()).getSpans(0, sentence.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(sentence);
        assertEquals("5", nextStarted(".BetActivity").getStringExtra("bid"));
        links[1].onClick(sentence);
        assertEquals("2", nextStarted(".ProfileActivity").getStringExtra("pid"));
        // The author's name opens the author's profile (pid 3), while a tap on the rest of the row
        // opens the bet.
        row.findViewById(R.id.name_txt).performClick();
        assertEquals("3", nextStarted(".ProfileActivity").getStringExtra("pid"));
        row.performClick();
        assertEquals("5", nextStarted(".BetActivity").getStringExtra("bid"));
    }

    @Test
    public void betCardsTabsAndFiltersReloadTheBets() throws Exception {
        openHome();
        SimpleListFragment bets = page(1);
        // The default tab lists one row per bet in the state.
        assertEquals(state.bets.size(), rows(bets.getListView(0)));
        // Bets 5 and 8: Inter - Napoli starts later today, Fiorentina - Atalanta tomorrow.
        List<String> legs = new ArrayList<>();
        // Scans rows until one shows "Inter - Napoli"; legs keeps that row's texts, which hold
        // both legs of the bet.
        for (int i = 0; !legs.contains("Inter - Napoli"); i++)
            legs = texts(row(bets.getListView(0), i), new ArrayList<>());
        assertEquals(1, Collections.frequency(legs, "Tomorrow"));
        // A game later today shows its date as "dd MMM" in the default locale, while a game
        // tomorrow shows "Tomorrow".
        assertTrue(legs.contains(new SimpleDateFormat("dd MMM").format(new Date())));

        // "Won" tab: bob's bets 3 (two legs, newest) and 1.
        bets.getView().findViewById(R.id.radio2).performClick();
        StartRunner.settle();
        ListView won = bets.getListView(2);
        assertTrue(won.isShown());
        assertEquals(2, rows(won));
        List<String> texts = texts(row(won, 0), new ArrayList<>());
        // Odds are rounded to two decimals the way the row shows them, for example 3.456 becomes
        // 346 / 100 = 3.46; the win is then 20 × 3.46 = 69.2, rounded again.
        double odds = Math.round(State.quotation(state.bet(3)) * 100) / 100d;
        assertTrue(texts.contains("Won"));
        assertTrue(texts.contains(NumberUtils.format(odds)));
        assertTrue(texts.contains("20"));
        assertTrue(texts.contains(NumberUtils.format(Math.round(20 * odds * 100) / 100d)));
        assertTrue(texts.contains("Lakers - Celtics"));
        assertTrue(texts.contains("Roma - Lazio"));

        // Filters: only single bets.
        won.findViewById(R.id.filter_btn).performClick();
        View filters = won.findViewById(R.id.filter_lay);
        assertTrue(filters.isShown());
        ((RadioGroup) filters.findViewById(R.id.match_grp)).findViewWithTag("single").performClick();
        StartRunner.settle();
        assertEquals(1, rows(won));
        texts = texts(row(won, 0), new ArrayList<>());
        assertTrue(texts.contains("Juventus - Milan"));
        assertTrue(texts.contains("50"));
    }

    @Test
    public void rankingListsPlayersByProfitWithPositionTrendAndPoints() throws Exception {
        openHome();
        ListView list = page(2).getListView(0);
        // state.ranking gives the expected order, so row i must show the user at position i.
        List<State.User> ranking = state.ranking();
        assertEquals(ranking.size(), rows(list));
        for (int i = 0; i < ranking.size(); i++) {
            View row = row(list, i);
            State.User u = ranking.get(i);
            // The rank text is the 1-based position followed by a degree sign, for example "1°".
            assertEquals((i + 1) + "°", ((TextView) row.findViewById(R.id.rank_txt)).getText().toString());
            TextView name = row.findViewById(R.id.title_txt);
            assertEquals(u.firstName + " " + u.lastName, name.getText().toString());
            // Seeded trends: alice down, bob up, carol and dave stable.
            int arrow = new int[] {0, R.drawable.freccia_classifica_down, R.drawable.freccia_classifica_up, R.drawable.classifica_stabile, R.drawable.classifica_stabile}[u.id];
            assertEquals(arrow, shadowOf(name.getCompoundDrawables()[0]).getCreatedFromResId());
        }
        // The top row's points, as seeded.
        assertEquals("159.4", ((TextView) row(list, 0).findViewById(R.id.points_txt)).getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void rankNumbersAreDrawnAtTheirDimensionOnADenseScreen() throws Exception {
        openHome();
        // On an xhdpi screen the rank numbers must come out at scale 1 (within 0.01): on the pages
        // at indexes 2 to 4, in a search row, and on the profile screen the user button opens.
        assertEquals(1, rankScale(row(page(2).getListView(0), 0)), 0.01);
        assertEquals(1, rankScale(row(page(3).getListView(0), 0)), 0.01);
        assertEquals(1, rankScale(row(page(4).getListView(0), 0)), 0.01);
        search("bian");
        assertEquals(1, rankScale(home.searchAdapter.getView(0, null, home.searchList)), 0.01);
        home.userButton.performClick();
        assertEquals(1, rankScale(StartRunner.next(home).getWindow().getDecorView()), 0.01);
    }

    @Test
    public void competitionsListTheActiveOneWithItsTimeLeftAndTheTabsSwitch() throws Exception {
        // The weekly competition has only alice's and dave's bets of the last hour.
        state.tournament(1).begin = LocalDateTime.now().minusMinutes(90);
        openHome();
        SimpleListFragment competitions = page(3);
        ListView list = competitions.getListView(0);
        assertEquals(2, rows(list));
        // It ends in four days, less the moments the test has taken.
        assertTrue(((TextView) competitions.headerViews[0].findViewById(R.id.time_txt)).getText().toString().matches("3g - 23h - \\d+m"));
        View tabs = competitions.getView();
        assertEquals("Weekly", ((TextView) tabs.findViewById(R.id.radio0)).getText().toString());
        assertEquals("Season", ((TextView) tabs.findViewById(R.id.radio2)).getText().toString());
        // Only three tabs are used; radio3 is gone.
        assertEquals(View.GONE, tabs.findViewById(R.id.radio3).getVisibility());

        // The middle tab reloads the same list 0 object, which now shows 4 rows, so list was not
        // fetched again.
        tabs.findViewById(R.id.radio1).performClick();
        StartRunner.settle();
        assertEquals(4, rows(list));
        row(list, 0).performClick();
        assertEquals("2", nextStarted(".ProfileActivity").getStringExtra("pid"));
    }

    @Test
    public void playersTabsListByPopularityActivityAndLatest() throws Exception {
        openHome();
        SimpleListFragment players = page(4);
        // The popularity tab starts with every user listed.
        assertEquals(state.users.size(), rows(players.getListView(0)));
        assertTrue(texts(row(players.getListView(0), 0), new ArrayList<>()).contains("Bob Bianchi"));
        players.getView().findViewById(R.id.radio2).performClick();
        StartRunner.settle();
        ListView latest = players.getListView(2);
        assertTrue(latest.isShown());
        // The newest user is the one with the latest created time; the latest tab must show it
        // first.
        State.User newest = state.users.stream().max(Comparator.comparing((State.User u) -> u.created)).get();
        assertTrue(texts(row(latest, 0), new ArrayList<>()).contains(newest.firstName + " " + newest.lastName));

        // Pulled, popularity shows its stored page at once; its web reply, come after a switch to
        // latest, still replaces that page.
        players.getView().findViewById(R.id.radio0).performClick();
        StartRunner.settle();
        // The new user is added after the popularity page has loaded, so a stored page lacks it
        // and a fresh web reply includes it.
        state.addUser("erin", "Erin", "Esposito", "Bari", "", "0", LocalDateTime.now());
        ListView popular = players.getListView(0);
        BackgroundJobsTest.pull(popular);
        // Right after the pull the stored page is shown, one user short.
        assertEquals(state.users.size() - 1, rows(popular));
        players.getView().findViewById(R.id.radio2).performClick();
        StartRunner.settle();
        // After the switch to latest and a settle, the web reply has still refreshed the
        // popularity list to the full count.
        assertEquals(state.users.size(), rows(popular));
    }
}
