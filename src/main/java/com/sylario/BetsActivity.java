/*
 * Keeps the slip's state in static fields shared with the rest of the app and shows it on a screen
 * built entirely in code. setBets turns bets into BetCardRenderer cards and redraws an open slip
 * through current. applyMatch and populateBets let other screens show a bet's selections and legs.
 * onCreate layers a background image, the card stack, a close button and the detail panel in a
 * FrameLayout. Small listener classes handle taps, swipes and the card animation, which
 * closeDetails and animateBack reverse.
 */
package com.sylario;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylario.adapter.BetDetailHolder;
import com.sylario.objects.SharedSingleBet;
import com.sylario.objects.Game;
import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashSet;

import widgets.ScrollingViewLayout;

/**
 * The bet slip, shown over a capture of the screen below it: a stack of the pending bet cards.
 * Tapping a card slides it into the detail panel, where the stake is entered and the bet played
 * or removed; swiping a card away removes it.
 */
public class BetsActivity extends Activity {

	/**
	 * One BetCardRenderer per pending bet, rebuilt by setBets.
	 */
	public static ArrayList bets = new ArrayList();
	public static Bitmap background;
	public static boolean hasLiveBet = false, paused = false;

	/**
	 * Ids of feed bets copied into the slip, and of those taken out again.
	 */
	static HashSet<Long> pendingIds = new HashSet<Long>(), placedIds = new HashSet<Long>();
	/**
	 * The slip on screen, if any, which setBets redraws.
	 */
	static BetsActivity current;

	/**
	 * The wait dialog that BetSwipeOutListener shows while a swiped bet is being removed.
	 */
	AlertDialog loadingDialog;
	ViewGroup activityLay;
	ScrollingViewLayout playLay;
	View backLay, headLay, betLay, deleteBtn, playBtn, lastImg, animView;
	TextView nameTxt, quoteTxt, eventsTxt, winTxt;
	EditText coinsTxt;
	ImageView avatarImg, backgroundImg;
	AnimatorSet animator;
	BetAmountWatcher amountWatcher;
	/**
	 * Position and scale that animateBack returns animView to.
	 */
	float animStartY, animEndScale;

	/**
	 * null clears the slip. Otherwise a card is rendered for every bet, and an open slip shows them.
	 */
	public static void setBets(SharedBet[] newBets) {
		// Cleared first, so null leaves the slip empty; null entries are skipped below.
		bets.clear();
		if (newBets != null) {
			for (SharedBet bet : newBets) {
				if (bet != null)
					bets.add(new BetCardRenderer(bet));
			}
		}
		// With no slip open the cards wait in bets until onCreate's showCards draws them.
		if (current != null)
			current.showCards();
	}

	/**
	 * Adds a row per leg to root. Editable rows get a delete control that takes the leg's game out
	 * of the bet.
	 */
	public static void populateBets(SharedBet bet, LinearLayout root, boolean editable) {
		// One inflated row per leg, in the order of singleBets.
		for (SharedSingleBet leg : bet.singleBets) {
			View view = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_single_bet, null);
			root.addView(view);
			BetDetailHolder holder = new BetDetailHolder();
			// The row serves as both root and loading layout of the holder that GameClickListener
			// receives.
			holder.root = view;
			holder.loadingLayout = view;
			View deleteBtn = view.findViewById(R.id.delete_btn);
			((TextView) view.findViewById(R.id.time_txt)).setText(DateUtils.format(DateUtils.parse(leg.stampStart).getTime()));
			((TextView) view.findViewById(R.id.match_txt)).setText(leg.name);
			((TextView) view.findViewById(R.id.result_txt)).setText(leg.genericResult);
			((TextView) view.findViewById(R.id.bet_txt)).setText(leg.getLabel());
			((TextView) view.findViewById(R.id.quote_txt)).setText(NumberUtils.format(leg.quotation));
			// The status icon is always hidden here; the delete control is shown and wired only
			// for editable rows.
			view.findViewById(R.id.status_img).setVisibility(View.GONE);
			deleteBtn.setVisibility(editable ? View.VISIBLE : View.GONE);
			if (editable)
				deleteBtn.setOnClickListener(new GameClickListener(leg, holder));
		}
	}

	public static Bitmap captureBitmap(View view) {
		// At least 1 pixel each way, because createBitmap rejects a zero size; a view not yet laid
		// out gives a blank 1x1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	public static boolean isPending(long id) {
		return pendingIds.contains(id);
	}

	public static boolean isKnown(long id) {
		return placedIds.contains(id);
	}

	public static void addPendingId(long id) {
		pendingIds.add(id);
	}

	public static void removePendingId(long id) {
		pendingIds.remove(id);
	}

	public static void addPlacedId(long id) {
		// Moves the id out of pendingIds, so once placed it no longer counts as pending.
		pendingIds.remove(id);
		placedIds.add(id);
	}

	/**
	 * Marks on a game the options that the user's own pending bet holds for it.
	 */
	public static void applyMatch(Game game) {
		for (Object renderer : bets) {
			// Every entry is a BetCardRenderer, as setBets builds them.
			SharedBet bet = ((BetCardRenderer) renderer).bet;
			for (SharedSingleBet leg : bet.singleBets) {
				// Only legs on this game from bets without an original count. Each marks the key
				// category$betType: category "goal" and betType "yes" give "goal$yes".
				if (!bet.hasOriginal() && leg.gameId == game.id)
					game.applySelection(leg.category + "$" + leg.betType);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From here on, setBets redraws this screen.
		current = this;

		// Children are added bottom to top: background, card stack, close button, then the panel,
		// which covers the rest when shown.
		activityLay = new FrameLayout(this);
		backgroundImg = new ImageView(this);
		backgroundImg.setScaleType(ImageView.ScaleType.FIT_XY);
		// Taps on the background outside the cards go to PanelToggleListener.
		backgroundImg.setOnClickListener(new PanelToggleListener(this));
		activityLay.addView(backgroundImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		playLay = new ScrollingViewLayout(this);
		playLay.setOnViewOutListener(new BetSwipeOutListener(this));
		activityLay.addView(playLay);
		ImageButton closeButton = new ImageButton(this);
		closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		closeButton.setOnClickListener(new FinishClickListener(this));
		// Gravity RIGHT with the default top places the close button in the top-right corner.
		activityLay.addView(closeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.RIGHT));

		// The detail panel is the card layout itself, with the stake field, the win and the
		// delete button under it; the card's play button plays the bet.
		LinearLayout panel = new LinearLayout(this);
		panel.setOrientation(LinearLayout.VERTICAL);
		// Inflated against panel without attaching, so the layout keeps its own params when it is
		// added next.
		betLay = getLayoutInflater().inflate(R.layout.layout_copied_bet, panel, false);
		panel.addView(betLay);
		nameTxt = (TextView) betLay.findViewById(R.id.name_txt);
		headLay = (View) nameTxt.getParent();
		avatarImg = (ImageView) betLay.findViewById(R.id.avatar_img);
		quoteTxt = (TextView) betLay.findViewById(R.id.quote_txt);
		eventsTxt = (TextView) betLay.findViewById(R.id.events_txt);
		playBtn = betLay.findViewById(R.id.fakeplay_btn);
		playBtn.setVisibility(View.VISIBLE);
		LinearLayout stakeLay = new LinearLayout(this);
		stakeLay.setBackgroundColor(Color.WHITE);
		coinsTxt = new EditText(this);
		// Number input accepts digits only, so the stake is a whole non-negative amount or empty.
		coinsTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Zero width with equal weights splits the row between the stake field and the win text;
		// the delete button keeps its own width.
		stakeLay.addView(coinsTxt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		winTxt = new TextView(this);
		stakeLay.addView(winTxt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		ImageButton removeButton = new ImageButton(this);
		removeButton.setImageResource(android.R.drawable.ic_menu_delete);
		deleteBtn = removeButton;
		stakeLay.addView(deleteBtn);
		panel.addView(stakeLay);
		backLay = panel;
		// INVISIBLE, unlike GONE, keeps the panel measured and laid out while it is hidden.
		backLay.setVisibility(View.INVISIBLE);
		activityLay.addView(backLay);

		setContentView(activityLay);
		// Called on the main thread, runOnUiThread runs the runnable at once, before the cards are
		// shown.
		runOnUiThread(new BitmapUpdateRunnable(this));
		// Fills the stack and points lastImg at the last card; with no bets lastImg stays null and
		// no card opens.
		showCards();
		// The newest card opens by itself once the stack is laid out.
		if (lastImg != null)
			lastImg.getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener(this));
	}

	void showCards() {
		// Cleared first, so repeated calls rebuild the stack instead of adding to it.
		playLay.clearCards();
		lastImg = null;
		for (Object renderer : bets) {
			ImageView card = new ImageView(this);
			card.setImageBitmap(((BetCardRenderer) renderer).bitmap);
			// The bet rides in the tag, so the click listener can tell which card was tapped.
			card.setTag(((BetCardRenderer) renderer).bet);
			card.setOnClickListener(new BetTagClickListener(this));
			playLay.addCard(card);
			lastImg = card;
		}
	}

	/**
	 * Moves the open card back to its place in the stack.
	 */
	void animateBack() {
		if (animView == null)
			return;
		animator = new AnimatorSet();
		animator.setDuration(300L);
		// ResetAnimatorListener runs when the 300 ms animation ends.
		animator.addListener(new ResetAnimatorListener(this));
		// Each animator gets one value, so every property runs from its current value to the
		// stored target, and all three run together.
		animator.play(ObjectAnimator.ofFloat(animView, "y", new float[]{animStartY})).with(ObjectAnimator.ofFloat(animView, "scaleX", new float[]{animEndScale})).with(ObjectAnimator.ofFloat(animView, "scaleY", new float[]{animEndScale}));
		animator.start();
	}

	void closeDetails() {
		// The panel is hidden and the stack shown before the card moves, so the card is visible on
		// its way back.
		backLay.setVisibility(View.INVISIBLE);
		playLay.setVisibility(View.VISIBLE);
		animateBack();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requests and dialogs started here show on this screen.
		Base.setAppContext(this);
	}

	@Override
	protected void onDestroy() {
		// A newer slip may already have replaced current, so only this instance's own entry is
		// cleared.
		if (current == this)
			current = null;
		super.onDestroy();
	}
}
