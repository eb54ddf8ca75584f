/*
 * Robolectric tests of the play screen, the bet slip and the bookmakers screen, run against the
 * seeded State and StandInServer. A test opens PlayActivity or BetsActivity from home through
 * open, then goes down with the helpers league, row and option, which find rows by their visible
 * text. Slip contents are prepared and checked in state.user(n).slip and copies, and also in the
 * static BetsActivity.bets. Touch helpers send MotionEvents straight to the slip's layouts to test
 * its scrolling, flings and swipes.
 */
package com.sylario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylario.fragments.LeagueFragment;
import com.sylario.fragments.SingleMatchFragment;
import com.sylario.objects.Market;
import com.sylario.objects.SharedBet;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import betapp.StandInServer;
import betapp.State;

/**
 * Play: championships, a championship's games and odds, a match's markets, the bet slip, placing a
 * bet and the bookmakers offering it (issue 12).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {

    /**
     * Seeded data; tests put selections in a user's slip before opening a screen, so the screen
     * starts from them.
     */
    State state;

    @Before
    public void setUp() throws Exception {
        state = StartRunner.begin();
    }

    @Test
    public void championshipsFollowTheSportAndTheDayAndARowOpensItsGames() throws Exception {
        // Play opens on the all-championships list, list_3.
        PlayActivity play = open(StartRunner.home(1), PlayActivity.class);
        ListView all = (ListView) play.findViewById(R.id.list_3);
        assertNotNull(row(all, "Serie A"));
        assertEquals(3, all.getAdapter().getCount());

        ((Spinner) play.findViewById(R.id.sport_sel)).setSelection(1);
        StartRunner.settle();
        assertEquals(1, all.getAdapter().getCount());
        play.findViewById(R.id.radio0).performClick();
        StartRunner.settle();
        ListView today = (ListView) play.findViewById(R.id.list_1);
        assertTrue(today.isShown());
        row(today, "ATP Roma").performClick();
        StartRunner.settle();

        // A championship row replaces the content with its games fragment and sets the title.
        assertTrue(content(play) instanceof LeagueFragment);
        assertEquals("ATP Roma", ((TextView) play.findViewById(R.id.title_txt)).getText().toString());
        assertNotNull(row(games(play), "Sinner - Alcaraz"));
    }

    @Test
    public void aFailedChampionshipsLoadEmptiesTheShownList() throws Exception {
        PlayActivity play = open(StartRunner.home(1), PlayActivity.class);
        ListView all = (ListView) play.findViewById(R.id.list_3);
        // Set after the first load, so only the reload that follows the sport change fails.
        StandInServer.down = true;
        ((Spinner) play.findViewById(R.id.sport_sel)).setSelection(1);
        StartRunner.settle();
        // getCount of 0 means the shown list holds no rows and no headers or footers either.
        assertEquals(0, all.getCount());
    }

    @Test
    public void anOddsBoxCopiesAndRemovesItsPickAndPicksInTheSlipAreMarked() throws Exception {
        // Selection 501 is in the slip before the games load, so its "1" box starts checked.
        state.user(1).slip.add(state.selection(501));
        ListView games = league(open(StartRunner.home(1), PlayActivity.class), "Serie A");
        CheckBox one = (CheckBox) row(games, "Inter - Napoli").findViewById(R.id.quote1_chk);
        assertTrue(one.isChecked());

        // Unchecking removes the pick from both the user's slip and BetsActivity.bets.
        one.performClick();
        StartRunner.settle();
        assertTrue(state.user(1).slip.isEmpty());
        assertEquals(0, BetsActivity.bets.size());
        CheckBox x = (CheckBox) row(games, "Inter - Napoli").findViewById(R.id.quoteX_chk);
        x.performClick();
        StartRunner.settle();
        // The X box of the same game adds selection 502, and the box stays checked.
        assertEquals(502, state.user(1).slip.get(0).id);
        assertTrue(x.isChecked());
        assertEquals(1, BetsActivity.bets.size());
    }

    @Test
    public void aGameRowReusedFromAGameWithoutOddsShowsItsOdds() throws Exception {
        // Without a 1X2 market the Fiorentina - Atalanta row hides its odds boxes (INVISIBLE).
        state.game(8).markets.remove("1X2");
        ListView games = league(open(StartRunner.home(1), PlayActivity.class), "Serie A");
        View reused = row(games, "Fiorentina - Atalanta");
        assertEquals(View.INVISIBLE, reused.findViewById(R.id.quote1_chk).getVisibility());
        // Finds the adapter position of the game with odds by its name.
        int at = 0;
        while (!"Inter - Napoli".equals(((com.sylario.objects.Game) games.getItemAtPosition(at)).name))
            at++;
        // Passing the hidden row as convertView must return that same view with its boxes visible
        // again, so a recycled row restores what an earlier game hid.
        assertTrue(games.getAdapter().getView(at, reused, games) == reused);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.quote1_chk).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.quote2_chk).getVisibility());
    }

    @Test
    public void aMarketFindsItsOptionsPastOnesItCouldNotRead() throws Exception {
        // A null entry in the options array is skipped, so "X" is still found; a null array gives
        // no option.
        assertEquals("X", new Market(new JSONArray("[null, {\"bet_type\": \"X\"}]"), "1X2").findOption("X").betType);
        assertNull(new Market(null, "1X2").findOption("X"));
    }

    @Test
    public void aGameRowOpensEveryMarketAndAnOptionIsPicked() throws Exception {
        PlayActivity play = open(StartRunner.home(1), PlayActivity.class);
        row(league(play, "Serie A"), "Inter - Napoli").performClick();
        StartRunner.settle();

        assertTrue(content(play) instanceof SingleMatchFragment);
        // Game 5 has four markets once headers and footers are left out.
        assertEquals(5, play.game.id);
        ListView markets = (ListView) play.findViewById(R.id.quote_lst);
        assertEquals(4, markets.getAdapter().getCount() - markets.getHeaderViewsCount() - markets.getFooterViewsCount());
        // Option 1 of the double chance market is selection 505.
        CheckBox doubleChance = option(markets, "Double chance", 1);
        doubleChance.performClick();
        StartRunner.settle();
        assertEquals(505, state.user(1).slip.get(0).id);
        // The box is looked up again after the settle, since the list may have rebuilt its rows.
        assertTrue(option(markets, "Double chance", 1).isChecked());
        option(markets, "Double chance", 1).performClick();
        StartRunner.settle();
        assertTrue(state.user(1).slip.isEmpty());
    }

    @Test
    public void aMatchRestoredWithoutItsGameGoesBack() throws Exception {
        HomeActivity home = StartRunner.home(1);
        home.findViewById(R.id.play_btn).performClick();
        ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        StartRunner.settle();
        row(league(play.get(), "Serie A"), "Inter - Napoli").performClick();
        StartRunner.settle();
        // A screen rebuilt by the system, as on a rotation: the restored match finds no game.
        play.recreate();
        StartRunner.settle();
        assertFalse(content(play.get()) instanceof SingleMatchFragment);
        assertNotNull(row((ListView) play.get().findViewById(R.id.list_3), "Serie A"));
    }

    @Test
    public void offlineAnOddsTapFlipsBack() throws Exception {
        PlayActivity play = open(StartRunner.home(1), PlayActivity.class);
        ListView games = league(play, "Serie A");
        row(games, "Inter - Napoli").performClick();
        StartRunner.settle();
        ListView markets = (ListView) play.findViewById(R.id.quote_lst);
        // With no active network both kinds of odds box uncheck themselves again and the slip
        // stays empty.
        shadowOf((ConnectivityManager) play.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        CheckBox option = option(markets, "1X2", 0);
        option.performClick();
        CheckBox box = (CheckBox) row(games, "Inter - Napoli").findViewById(R.id.quote1_chk);
        box.performClick();
        StartRunner.settle();
        assertFalse(option.isChecked());
        assertFalse(box.isChecked());
        assertTrue(state.user(1).slip.isEmpty());
    }

    @Test
    public void theSlipShowsItsBetsWhoseLegsAndBetsAreRemoved() throws Exception {
        state.user(1).slip.add(state.selection(501));
        state.user(1).slip.add(state.selection(807));
        // Copy of bet 6; the slip then holds two cards, the own bet and the copied one.
        state.user(1).copies.add(6);
        BetsActivity slip = open(StartRunner.home(1), BetsActivity.class);
        assertEquals(2, slip.playLay.getChildCount());
        assertNotNull(slip.backgroundImg.getDrawable());
        View own = card(slip, false);
        // card picks the own bet by its SharedBet tag, whose hasOriginal is false.
        assertNotNull(((ImageView) own).getDrawable());
        own.performClick();
        StartRunner.settle();
        assertTrue(slip.backLay.isShown());
        assertEquals(slip.getString(R.string.your_bet), slip.nameTxt.getText().toString());
        LinearLayout legs = (LinearLayout) slip.betLay.findViewById(R.id.bets_lay);
        assertEquals(2, legs.getChildCount());
        slip.coinsTxt.setText("10");
        double quotation = ((SharedBet) own.getTag()).quotation;
        // The win shown for a stake of 10 is 10 × the bet's quotation, formatted.
        assertEquals(com.brirenex.cavagrande.utils.NumberUtils.format(10 * quotation), slip.winTxt.getText().toString());

        // Deleting leg 0 drops selection 501 and keeps 807; the leg's view stays as child 0 but is
        // no longer shown.
        legs.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        StartRunner.settle();
        assertEquals(1, state.user(1).slip.size());
        assertEquals(807, state.user(1).slip.get(0).id);
        assertFalse(legs.getChildAt(0).isShown());
        assertTrue(legs.getChildAt(1).isShown());

        card(slip, false).performClick();
        StartRunner.settle();
        // al_next_btn confirms the removal of the whole own bet, leaving only the copied card.
        slip.deleteBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.al_next_btn).performClick();
        StartRunner.settle();
        assertTrue(state.user(1).slip.isEmpty());
        assertEquals(1, slip.playLay.getChildCount());

        card(slip, true).performClick();
        assertEquals("Carol Verdi", slip.nameTxt.getText().toString());
        // Swiping the copied card away removes the copy, and with no card left the slip finishes.
        swipe(slip, card(slip, true));
        assertTrue(state.user(1).copies.isEmpty());
        assertTrue(slip.isFinishing());
    }

    @Test
    public void theSlipStackScrollsFromBesideItsCardsAndATouchStopsItsFlingForTheDrag() throws Exception {
        state.user(1).slip.add(state.selection(501));
        state.user(1).copies.add(6);
        BetsActivity slip = open(StartRunner.home(1), BetsActivity.class);
        slip.backgroundImg.performClick();
        StartRunner.settle();
        View first = slip.playLay.getChildAt(0), last = slip.playLay.getChildAt(1);
        // Cards rest stacked 160 dp apart by translationY: the first at 0, the next one step
        // lower.
        float step = 160 * slip.getResources().getDisplayMetrics().density;
        assertEquals(0, first.getTranslationY(), 0);
        assertEquals(step, last.getTranslationY(), 0);

        // Beside the cards no card takes the touch; the drag still scrolls, half a step past the end.
        touch(slip, MotionEvent.ACTION_DOWN, 2, 100);
        touch(slip, MotionEvent.ACTION_MOVE, 2, 150);
        touch(slip, MotionEvent.ACTION_MOVE, 2, 200);
        assertEquals(1.5f * step, last.getTranslationY(), 0);
        // The sleep gives the up event a later time than the moves before it.
        Thread.sleep(5);
        touch(slip, MotionEvent.ACTION_UP, 2, 200);
        // A card touched during the fling follows the drag, and nothing snaps it away.
        touch(slip, MotionEvent.ACTION_DOWN, 160, 300);
        touch(slip, MotionEvent.ACTION_MOVE, 160, 280);
        touch(slip, MotionEvent.ACTION_MOVE, 160, 240);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.5f * step - 60, last.getTranslationY(), 0);
        touch(slip, MotionEvent.ACTION_UP, 160, 240);
        StartRunner.settle();

        // A sideways fling beside the cards takes none away.
        touch(slip, MotionEvent.ACTION_DOWN, 2, 100);
        touch(slip, MotionEvent.ACTION_MOVE, 40, 100);
        touch(slip, MotionEvent.ACTION_MOVE, 1000, 100);
        Thread.sleep(5);
        touch(slip, MotionEvent.ACTION_UP, 1000, 100);
        StartRunner.settle();
        assertEquals(2, slip.playLay.getChildCount());
        assertEquals(1, state.user(1).slip.size());
        assertEquals(1, state.user(1).copies.size());
    }

    @Test
    public void placingABetChargesTheStakeSharesItAndOpensTheBookmakers() throws Exception {
        // User 3 stakes 50 on a single pick; the stake must come off both the state's coins and
        // Api.currentUser.
        state.user(3).slip.add(state.selection(501));
        BetsActivity slip = open(StartRunner.home(3), BetsActivity.class);
        long coins = state.coins(state.user(3));
        slip.coinsTxt.setText("50");
        slip.playBtn.performClick();
        StartRunner.settle();

        State.Bet placed = state.bets.get(state.bets.size() - 1);
        assertEquals(3, placed.userId);
        assertEquals(50, placed.cost, 0);
        assertEquals(coins - 50, state.coins(state.user(3)));
        assertEquals(coins - 50, Api.currentUser.coin, 0);
        Dialog played = ShadowDialog.getLatestDialog();
        CheckBox share = (CheckBox) played.findViewById(R.id.fbshare_chk);
        // For this one-leg bet the share box is shown and checked; the two-leg bet in the next
        // test hides it.
        assertTrue(share.isShown() && share.isChecked());
        played.findViewById(R.id.al_ok_btn).performClick();
        StartRunner.settle();
        assertTrue(placed.autoShared);
        Intent partners = shadowOf(slip).getNextStartedActivity();
        assertEquals(PartnersActivity.class.getName(), partners.getComponent().getClassName());
        // OK starts the bookmakers screen with the placed bet's id and finishes the slip.
        assertEquals("" + placed.id, partners.getStringExtra("bid"));
        assertTrue(slip.isFinishing());
    }

    @Test
    public void theBookmakersOfAPlacedBetShowTheirOddsAndOpenTheirSite() throws Exception {
        state.user(1).slip.add(state.selection(501));
        state.user(1).slip.add(state.selection(807));
        BetsActivity slip = open(StartRunner.home(1), BetsActivity.class);
        slip.coinsTxt.setText("20");
        slip.playBtn.performClick();
        StartRunner.settle();
        Dialog played = ShadowDialog.getLatestDialog();
        assertFalse(played.findViewById(R.id.fbshare_chk).isShown());
        played.findViewById(R.id.al_ok_btn).performClick();
        StartRunner.settle();
        assertFalse(state.bets.get(state.bets.size() - 1).autoShared);

        // The bookmakers screen was already started by OK, so open takes that intent without
        // clicking.
        PartnersActivity partners = open(slip, PartnersActivity.class);
        ListView list = (ListView) partners.findViewById(R.id.list_1);
        assertEquals(3, list.getAdapter().getCount());
        StartRunner.row(list, 1).performClick();
        assertTrue(partners.findViewById(R.id.partner_lay).isShown());
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) partners.findViewById(R.id.partner_pag);
        // Row 1 opens the detail pager on the same page; there is one page per bookmaker.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // Switches without animation, so play2_btn acts on page 2 at once and opens that
        // bookmaker's url.
        pager.setCurrentItem(2, false);
        partners.findViewById(R.id.play2_btn).performClick();
        Intent site = shadowOf(partners).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(state.bookmakers.get(2).url, site.getDataString());
    }

    @Test
    public void aCancelledRemovalOrARefusedStakeLeavesTheSlip() throws Exception {
        state.user(1).slip.add(state.selection(501));
        BetsActivity slip = open(StartRunner.home(1), BetsActivity.class);
        long coins = state.coins(state.user(1));

        slip.deleteBtn.performClick();
        // al_prev_btn cancels the removal, so the pick stays in both slips.
        ShadowDialog.getLatestDialog().findViewById(R.id.al_prev_btn).performClick();
        StartRunner.settle();
        assertEquals(1, state.user(1).slip.size());
        assertEquals(1, BetsActivity.bets.size());

        // A stake one coin above the balance is refused with a toast; nothing is charged and the
        // slip stays open on its back layout.
        slip.coinsTxt.setText("" + (coins + 1));
        slip.playBtn.performClick();
        StartRunner.settle();
        assertEquals("You don't have enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state.user(1).slip.size());
        assertEquals(coins, state.coins(state.user(1)));
        assertTrue(slip.backLay.isShown());
        assertFalse(slip.isFinishing());
    }

    /** Opens the screen a's play or bet-slip button opens (or a already opened), as the app starts it. */
    static <T extends Activity> T open(Activity a, Class<T> type) throws Exception {
        // peek leaves the intent in place for StartRunner.next; when nothing was started yet,
        // play_btn is clicked for PlayActivity and bets_btn for any other type.
        Intent next = shadowOf(a).peekNextStartedActivity();
        if (next == null) {
            a.findViewById(type == PlayActivity.class ? R.id.play_btn : R.id.bets_btn).performClick();
            next = shadowOf(a).peekNextStartedActivity();
        }
        assertEquals(type.getName(), next.getComponent().getClassName());
        return StartRunner.next(a);
    }

    /** Opens the championship named in the play screen's list and returns its games. */
    static ListView league(PlayActivity play, String name) throws Exception {
        // The championship row is clicked and settled before the games fragment is read.
        row((ListView) play.findViewById(R.id.list_3), name).performClick();
        StartRunner.settle();
        return games(play);
    }

    static ListView games(PlayActivity play) {
        // Games live in list_1 of the fragment now shown in content_frame.
        return (ListView) content(play).getView().findViewById(R.id.list_1);
    }

    static android.app.Fragment content(Activity a) {
        return a.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The row of list that shows text, as the list builds it. */
    static View row(ListView list, String text) {
        for (int i = 0; ; i++) {
            // Each row is built fresh with a null convertView, so the match is against what the
            // adapter shows for that item.
            View row = list.getAdapter().getView(i, null, list);
            ArrayList<View> found = new ArrayList<View>();
            // The first row holding a view whose text matches is returned.
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty())
                return row;
        }
    }

    /** The n-th option box of the market named in the match's list. */
    static CheckBox option(ListView markets, String market, int n) {
        // quote_lay has one child per option, in order, each with its own value_chk box.
        ViewGroup options = (ViewGroup) row(markets, market).findViewById(R.id.quote_lay);
        return (CheckBox) options.getChildAt(n).findViewById(R.id.value_chk);
    }

    /** The card of a copied bet, or of the own bet. */
    static View card(BetsActivity slip, boolean copied) {
        // Returns the first card whose hasOriginal equals copied, or null when no card matches.
        for (int i = 0; i < slip.playLay.getChildCount(); i++)
            if (((SharedBet) slip.playLay.getChildAt(i).getTag()).hasOriginal() == copied)
                return slip.playLay.getChildAt(i);
        return null;
    }

    static void touch(BetsActivity slip, int action, float x, float y) {
        // Down and event time are the same moment, taken anew for each event, so a later call
        // carries a later time.
        long t = SystemClock.uptimeMillis();
        slip.activityLay.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Drags card off the screen to the right. */
    static void swipe(BetsActivity slip, View card) throws Exception {
        // The drag starts at mid-width on the card's vertical middle; a 30 px move begins the
        // drag, then a jump to 20 + 2 × width goes far past the right edge before the release.
        float y = card.getY() + card.getHeight() / 2, width = slip.getResources().getDisplayMetrics().widthPixels;
        long t = SystemClock.uptimeMillis();
        slip.playLay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2, y, 0));
        slip.playLay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, width / 2 + 30, y, 0));
        slip.playLay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20 + 2 * width, y, 0));
        Thread.sleep(5);
        slip.playLay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20 + 2 * width, y, 0));
        StartRunner.settle();
    }
}
