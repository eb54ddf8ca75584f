/*
 * Shows the details of a tapped bet card. The bet is read from the view's tag, and the header,
 * avatar, quote and event count are filled in. The amount field is reset, and new delete and play
 * listeners are bound to this bet. The single-bet list is then rebuilt and an animator set slides
 * and enlarges the card. The animator, the card view and its starting y and scale are stored on
 * the activity.
 */
package com.sylario;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.utils.NumberUtils;

class BetTagClickListener implements android.view.View.OnClickListener
{
	final BetsActivity activity;
	
	BetTagClickListener(BetsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// The view's tag must hold a SharedBet; any other tag makes the cast throw.
		final SharedBet bet = (SharedBet)view.getTag();

		// Bets with an original get the main header, the display name and the avatar; others get
		// the green header, the your_bet label and a hidden avatar.
		activity.headLay.setBackgroundResource(bet.hasOriginal() ? R.drawable.main_header : R.drawable.green_header);
		activity.nameTxt.setText(bet.hasOriginal() ? bet.getDisplayName() : activity.getString(R.string.your_bet));
		if(bet.hasOriginal()) ImageLoader.getInstance().displayImage(bet.getAvatarUrl(), activity.avatarImg);
		activity.avatarImg.setVisibility(bet.hasOriginal() ? View.VISIBLE : View.GONE);
		activity.quoteTxt.setText(activity.getString(R.string.quote) + NumberUtils.format(bet.quotation));
		activity.eventsTxt.setText(activity.getString(R.string.events_number) + bet.singleBets.length);

		// The watcher of the previously shown bet is replaced, not kept beside this one.
		activity.coinsTxt.removeTextChangedListener(activity.amountWatcher);
		activity.amountWatcher = new BetAmountWatcher(this, bet);
		activity.coinsTxt.addTextChangedListener(activity.amountWatcher);
		// Clearing the text after the new watcher is attached fires that watcher once, so winTxt
		// is recomputed for this bet.
		activity.coinsTxt.setText("");
		activity.deleteBtn.setOnClickListener(new RemoveClickListener(this, bet));
		activity.playBtn.setOnClickListener(new PlaceBetClickListener(this, bet));

		((LinearLayout)activity.betLay.findViewById(R.id.bets_lay)).removeAllViews();
		BetsActivity.populateBets(bet, (LinearLayout)activity.betLay.findViewById(R.id.bets_lay), true);

		// slide the tapped card down to the bottom of the bet panel while enlarging it
		activity.animator = new AnimatorSet();
		activity.animator.setDuration(1000L);
		activity.animator.addListener(new SlideAnimatorListener(this));
		// Both values are read from the card before the animation starts.
		activity.animStartY = view.getY();
		activity.animEndScale = view.getScaleX();
		// Target y is betLay.getY() plus panel height minus card height, for example 100 +
		// 400 - 80 = 420. Both scales go to 1.1.
		activity.animator.play(ObjectAnimator.ofFloat(view, "y", new float[]{activity.betLay.getY() + activity.betLay.getHeight() - view.getHeight()})).with(ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.1f})).with(ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.1f}));
		activity.animator.start();
		activity.animView = view;
	}
}
