/*
 * Renders each Bet as a list row. createHolder looks up the layout's views into a BetViewHolder
 * and wraps it in the base ViewHolder. bindHolder fills the header, state banner, coin figures and
 * the like, comment, copy and share buttons, then calls bindBets to draw one detail row per single
 * bet. Detail rows are inflated only when needed and kept in holder.details, so a recycled row
 * reuses them. bindBetHolder and bindBets are static and take the holder and context as arguments,
 * so they need no adapter instance.
 */
package com.sylario.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.BetsActivity;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.objects.Bet;
import com.sylario.objects.SingleBet;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.util.DateUtils;
import com.brirenex.cavagrande.utils.NumberUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;

// bind bet
public class BetListAdapter extends BaseArrayAdapter
{
	public BetListAdapter(ArrayList<?> items)
	{
		//set items
		super(items);
	}
	
	/**
	 * Must run once per inflated layout_bet view before any bind. It starts an empty details list,
	 * which bindBets grows as it needs more rows.
	 */
	public static void bindBetHolder(BetViewHolder holder, View v)
	{
		//init bet holder
		holder.name = (TextView) v.findViewById(R.id.name_txt);
		holder.avatar = (RoundedImageView) v.findViewById(R.id.avatar_img);
		holder.time = (TextView) v.findViewById(R.id.time_txt);
		holder.betsLay = (LinearLayout) v.findViewById(R.id.bets_lay);
		holder.statusTxt = (TextView) v.findViewById(R.id.status_txt);
		holder.statusImg = v.findViewById(R.id.status_img);
		holder.statusLay = (FrameLayout) v.findViewById(R.id.status_lay);
		holder.status2Lay = (FrameLayout) v.findViewById(R.id.status2_lay);
		holder.quoteTxt = (TextView) v.findViewById(R.id.quote_txt);
		holder.nextCoinTxt = (TextView) v.findViewById(R.id.nextcoin_txt);
		holder.winTxt = (TextView) v.findViewById(R.id.win_txt);
		holder.likeTxt = (TextView) v.findViewById(R.id.like_txt);
		holder.commentTxt = (TextView) v.findViewById(R.id.comment_txt);
		holder.copyTxt = (TextView) v.findViewById(R.id.copy_txt);
		holder.likeBtn = v.findViewById(R.id.like_btn);
		holder.commentBtn = v.findViewById(R.id.comment_btn);
		holder.copyBtn = v.findViewById(R.id.copy_btn);
		holder.copy2Btn = (ToggleButton) v.findViewById(R.id.copy2_btn);
		holder.shareBtn = v.findViewById(R.id.share_btn);
		holder.likeImg = (ImageView) v.findViewById(R.id.like_img);
		holder.copyImg = (ImageView) v.findViewById(R.id.copy_img);
		//init details holders
		holder.details = new ArrayList<>();	
		holder.root = v;
	}
	
	/**
	 * All cached detail rows are hidden first, then row i is shown again or inflated for each
	 * single bet. With 5 cached rows and 3 single bets, rows 3 and 4 stay GONE. The cache only
	 * grows; rows are never removed from betsLay.
	 */
	public static void bindBets(Bet bet, BetViewHolder holder, Context context)
	{
		//hide the existing detail views, then display each bet
		for (BetDetailHolder detail : holder.details)
			detail.root.setVisibility(View.GONE);
		for (int i = 0; i < bet.singleBets.length; i++)
		{
			//get bet and get/create views
			SingleBet b = bet.singleBets[i];
			BetDetailHolder detail = null;
			// A new row is added to betsLay and to details in the same order, which keeps index i
			// of both lists in step.
			if (holder.details.size() <= i)
			{
				View sv = LayoutInflater.from(context).inflate(R.layout.layout_single_bet, null);
				holder.betsLay.addView(sv);
				detail = new BetDetailHolder();
				detail.root = sv;
				detail.liveLay = sv.findViewById(R.id.live_lay);
				detail.live1Txt = (TextView) sv.findViewById(R.id.live1_txt);
				detail.live2Txt = (TextView) sv.findViewById(R.id.live2_txt);
				detail.timeTxt = (TextView) sv.findViewById(R.id.time_txt);
				detail.matchTxt = (TextView) sv.findViewById(R.id.match_txt);
				detail.leagueTxt = (TextView) sv.findViewById(R.id.league_txt);
				detail.resultTxt = (TextView) sv.findViewById(R.id.result_txt);
				detail.betTxt = (TextView) sv.findViewById(R.id.bet_txt);
				detail.quoteTxt = (TextView) sv.findViewById(R.id.quote_txt);
				detail.statusImg = (ImageView) sv.findViewById(R.id.status_img);
				holder.details.add(detail);
			}
			else
			{
				detail = holder.details.get(i);
				detail.root.setVisibility(View.VISIBLE);
			}
			//render status
			boolean live = bet.state.equals("live");
			boolean playEnabled = !b.status.equals("wait");
			// isLive becomes true only in the branch below where the match has a game status other
			// than the not-started values or an empty string. It then picks the highlighted
			// colours and, for "wait", the icon.
			boolean isLive = false;
			detail.liveLay.setVisibility(live ? View.VISIBLE : View.GONE);
			GregorianCalendar dateStart = DateUtils.toCalendar(b.stampStart);
			//render date
			if (b.gameStatus != null && !b.gameStatus.equals("Not started") && !b.gameStatus.equals("Non started") && !b.gameStatus.equals(""))
			{
				//render live result
				String liveResult = b.gameStatus;
				// When NumberUtils.toInt gives a positive value, an apostrophe is appended, so
				// "37" becomes "37 '". HT, FT and Finished are replaced by localized strings; any
				// other status is shown unchanged.
				if (NumberUtils.toInt(liveResult) > 0)
					liveResult += " '";
				if (liveResult.equals("HT"))
					liveResult = context.getString(R.string.ht);
				if (liveResult.equals("FT") || liveResult.equals("Finished"))
					liveResult = context.getString(R.string.finished);
				detail.live1Txt.setText(liveResult);
				detail.live2Txt.setText(b.genericResult);
				detail.resultTxt.setText("");
				isLive = true;
			}
			else
			{
				
				String dateTxt = "";
				// A future start on the next calendar day by daysBetween is labelled tomorrow.
				// Anything else, later today included, shows day and short month.
				if (DateUtils.isBefore((GregorianCalendar) GregorianCalendar.getInstance(), dateStart) && DateUtils.daysBetween((GregorianCalendar) GregorianCalendar.getInstance(), dateStart) == 1)
					dateTxt = context.getString(R.string.tomorrow);
				else
					dateTxt = DateUtils.format(dateStart, "dd MMM");
				//render date / result
				detail.live1Txt.setText(dateTxt);
				// In this not-started branch the second line shows the start hour prefixed with
				// "h", and the result goes to resultTxt. The live branch above puts the result in
				// live2Txt and clears resultTxt.
				detail.live2Txt.setText("h" + DateUtils.formatHour(dateStart));
				detail.resultTxt.setText(b.genericResult);
			}			
			// The highlighted colours apply when the single bet is not waiting or its match has
			// started; otherwise the greyed-out pair is used.
			detail.liveLay.setBackgroundColor(playEnabled || isLive ? 0xFFF7BD5A : 0xFFA5A5A5);
			detail.live1Txt.setTextColor(playEnabled || isLive ? Color.WHITE : 0xFF21232F);
			detail.live2Txt.setTextColor(playEnabled || isLive ? Color.WHITE : 0xFF21232F);
			// A live bet shows the full date and time in timeTxt; every other state uses
			// DateUtils.formatDate.
			if (live)
				detail.timeTxt.setText(DateUtils.format(dateStart, "dd/MM/yy - HH:mm"));
			else
				detail.timeTxt.setText(DateUtils.formatDate(dateStart.getTime()));
			//render bet
			detail.matchTxt.setText(b.name);
			detail.leagueTxt.setText(b.competition);
			detail.betTxt.setText(b.getLabel());
			detail.quoteTxt.setText(NumberUtils.format(b.quotation));
			//render color
			switch (b.status)
			{
				// Icon and quote colour follow the single bet's status. "win" and "lose" choose by
				// playEnabled, "wait" chooses by the bet's live state and isLive, and any other
				// status falls back to black.
				case "win":	
					detail.statusImg.setImageDrawable(context.getResources().getDrawable(playEnabled ? R.drawable.green_circle : R.drawable.green2_circle));
					detail.quoteTxt.setTextColor(playEnabled ? 0xFF86AA54 : 0xFF6EBC17);
					break;
				case "lose":
					detail.statusImg.setImageDrawable(context.getResources().getDrawable(playEnabled ? R.drawable.red_circle : R.drawable.red2_circle));
					detail.quoteTxt.setTextColor(playEnabled ? 0xFFEA2218 : 0xFFDF394D);
					break;
				case "wait":
					// For "wait": a live bet whose match has started gets orange2_circle, a live
					// bet whose match has not started gets grey_circle, and a non-live bet gets
					// orange_circle.
					detail.statusImg.setImageDrawable(context.getResources().getDrawable(live ? (isLive ? R.drawable.orange2_circle : R.drawable.grey_circle) : R.drawable.orange_circle));
					detail.quoteTxt.setTextColor(live ? (isLive ? 0xFFF5A623 : 0xFFD2D2D2) : 0xFFE17D4B);
					break;
				default:
					detail.statusImg.setImageDrawable(context.getResources().getDrawable(R.drawable.black_circle));
					detail.quoteTxt.setTextColor(Color.BLACK);
				
			}
		}
	}

	/**
	 * Every row uses layout_bet, whatever its position.
	 */
	@Override
	protected int getItemLayoutId(int position)
	{
		//set bet layout
		return R.layout.layout_bet;
	}
	
	/**
	 * This is the hook that assigns view types; this class returns 0, so every bet shares one
	 * type.
	 */
	protected int getBetViewType(Bet item)
	{
		//single view type
		return 0;
	}
	
	/**
	 * Casts each item to Bet before asking getBetViewType, so a non-Bet item throws
	 * ClassCastException.
	 */
	@Override
	protected int typeOfItem(Object item)
	{
		//get view type
		return getBetViewType((Bet) item);
	}

	/**
	 * Records the position's view type on the wrapper so the BetViewHolder travels with it.
	 */
	@Override
	public ViewHolder createHolder(View view, int position)
	{
		//create bet holder
		BetViewHolder vh = new BetViewHolder();
		bindBetHolder(vh, view);
		//create supertype
		ViewHolder holder = new ViewHolder();
		holder.viewType = getItemViewType(position);
		holder.view = vh;
		return holder;
	}

	@Override
	public void initAnimatedPositions()
	{
		//init animations
		super.initAnimatedPositions();
	}

	/**
	 * Each view whose state depends on the bet is set here, because a recycled holder keeps
	 * whatever the previous bet left in it.
	 */
	@Override
	public void bindHolder(ViewHolder vHolder, int position)
	{
		//get item and holder
		Bet bet = (Bet) getItem(position);
		BetViewHolder holder = (BetViewHolder) vHolder.view;		
		//display info
		Navigator.bindNavigation(holder.name, "user", bet.userId, bet.getDisplayName());
		Navigator.bindNavigation(holder.avatar, "user", bet.userId, bet.getDisplayName());
		holder.name.setText(bet.getDisplayName());
		holder.time.setText(context.getString(R.string.has_played, DateUtils.formatDate(DateUtils.toCalendar(bet.lastUpdate))));
		//display picture
		holder.avatar.setImageBitmap(null);
		// The bitmap is cleared first so a reused row does not show the previous user's avatar
		// while ImageLoader loads the new one.
		ImageLoader.getInstance().displayImage(bet.getAvatarUrl(), holder.avatar);
		//set defaults
		holder.copy2Btn.setVisibility(View.GONE);
		// These defaults reset the copy controls and stop any blinking. Only "open" turns copying
		// back on and only "live" restarts the animation, so without them a recycled row would
		// keep the previous bet's state.
		holder.copyBtn.setEnabled(false);	
		holder.statusImg.clearAnimation();
		switch (bet.state)
		{
			// "open" has no break and falls into "close", so after enabling copying it shares the
			// waiting text and colours.
			case "open":
				holder.copy2Btn.setVisibility(View.VISIBLE);
				holder.copyBtn.setEnabled(true);
			case "close":
				holder.statusTxt.setText(R.string.waiting);
				holder.statusImg.setVisibility(View.GONE);
				holder.status2Lay.setBackgroundColor(0xFFE17D4B);
				holder.statusLay.setBackgroundColor(0xFFE17D4B);
				break;
			case "win":
				holder.statusTxt.setText(R.string.won);
				holder.statusImg.setVisibility(View.GONE);
				holder.status2Lay.setBackgroundColor(0xFF86AA54);
				holder.statusLay.setBackgroundColor(0xFF86AA54);
				break;
			case "lose":
				holder.statusTxt.setText(R.string.lost);
				holder.statusImg.setVisibility(View.GONE);
				holder.status2Lay.setBackgroundColor(0xFFEA2218);
				holder.statusLay.setBackgroundColor(0xFFEA2218);
				break;
			case "live":
				holder.statusTxt.setText(R.string.live);
				// Blinks the status dot: alpha goes 0 to 1 over 400 ms after a 20 ms offset,
				// reversing and repeating until clearAnimation runs on the next bind.
				Animation anim = new AlphaAnimation(0.0f, 1.0f);
				anim.setDuration(50 * 8);
				anim.setStartOffset(20);
				anim.setRepeatMode(Animation.REVERSE);
				anim.setRepeatCount(Animation.INFINITE);
				holder.statusImg.startAnimation(anim);
				holder.statusImg.setVisibility(View.VISIBLE);
				holder.status2Lay.setBackgroundColor(0xFFF5A623);
				holder.statusLay.setBackgroundColor(0xFFF5A623);
				break;
			default:
				holder.statusTxt.setText("");
				holder.statusImg.setVisibility(View.GONE);
				holder.status2Lay.setBackgroundColor(Color.BLACK);
				holder.statusLay.setBackgroundColor(Color.BLACK);
		}
		//display coins
		holder.quoteTxt.setText(NumberUtils.format(bet.quotation));
		holder.nextCoinTxt.setText(NumberUtils.format(bet.cost));
		holder.winTxt.setText(NumberUtils.format(bet.profit));
		// Concatenating with an empty string passes a String to setText; an int argument would be
		// read as a resource id.
		holder.likeTxt.setText("" + bet.likeCount);
		holder.commentTxt.setText("" + bet.commentCount);
		holder.copyTxt.setText("" + bet.copyCount);
		holder.likeTxt.setTextColor(bet.liked ? 0xFF86AA54 : 0xFF363636);
		holder.likeImg.setColorFilter(bet.liked ? 0xFF86AA54 : Color.TRANSPARENT);
		//set buttons
		holder.likeBtn.setOnClickListener(new BetLikeListener(this, bet));
		holder.commentBtn.setOnClickListener(new BetCommentListener(this, bet));
		// One listener instance serves both copy buttons, so both act on the same bet and holder.
		BetToggleListener clickListener = new BetToggleListener(this, bet, holder);
		holder.copyBtn.setOnClickListener(clickListener);
		holder.copy2Btn.setOnClickListener(clickListener);
		// The copy toggle and the copy counter's colours follow BetsActivity.isPending for this
		// bet id.
		holder.copy2Btn.setChecked(BetsActivity.isPending(bet.id));
		holder.copyTxt.setTextColor(BetsActivity.isPending(bet.id) ? 0xFF86AA54 : 0xFF363636);
		holder.copyImg.setColorFilter(BetsActivity.isPending(bet.id) ? 0xFF86AA54 : Color.TRANSPARENT);
		holder.shareBtn.setOnClickListener(new BetUrlListener(this, bet));
		// The whole row navigates to the bet, while the name and avatar were bound above to the
		// user.
		Navigator.bindNavigation(holder.root, "bet", bet.id, null);
		//display bets
		bindBets(bet, holder, context);
	}
}
