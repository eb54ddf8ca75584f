/*
 * Builds a bet card view for one SharedBet and draws it into a Bitmap, all inside the constructor,
 * so bet and bitmap are set when it returns. A copied bet (one with an original) gets a different
 * layout that also shows the source player's name, avatar and a play button. Both layouts get the
 * quote, the event count and bet rows from BetsActivity.populateBets before rendering.
 */
package com.sylario;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.utils.NumberUtils;
import com.brirenex.cavagrande.util.DeviceUtils;
import com.brirenex.cavagrande.utils.ViewUtils;

/**
 * Renders a bet card into a Bitmap.
 */
public class BetCardRenderer {
	
	public SharedBet bet;
	public Bitmap bitmap;
	
	public BetCardRenderer(SharedBet bet) {
		this.bet = bet;
		int layoutId = bet.hasOriginal() ?
				R.layout.layout_copied_bet :
					R.layout.layout_created_bet;
				LinearLayout contentLay = (LinearLayout)Base.getActivity()
						.getLayoutInflater().inflate(layoutId, null);
				
				if (bet.hasOriginal()) {
					TextView nameText = (TextView)contentLay.findViewById(R.id.name_txt);
					nameText.setText(Base.getAppContext().getString(R.string.copied_from)+bet.getDisplayName());
					ImageView imgView = (ImageView)contentLay.findViewById(R.id.avatar_img);
					ImageLoader.getInstance().displayImage(bet.getAvatarUrl(), imgView);
					// Visibility is read before the next statement sets BetsActivity.paused. A
					// copied card built while not paused and with no live bet shows the button,
					// and a later one, now seeing paused true, hides it.
					contentLay.findViewById(R.id.fakeplay_btn).setVisibility(
							BetsActivity.hasLiveBet || BetsActivity.paused ? View.GONE : View.VISIBLE);
					BetsActivity.paused = true;
				}
				TextView quoteText = (TextView)contentLay.findViewById(R.id.quote_txt);
				quoteText.setText(Base.getAppContext().getString(R.string.quote)+NumberUtils.format(bet.quotation));
				TextView eventsText = (TextView)contentLay.findViewById(R.id.events_txt);
				eventsText.setText(Base.getAppContext().getString(R.string.events_number)+bet.singleBets.length);
				LinearLayout betsLay = (LinearLayout)contentLay.findViewById(R.id.bets_lay);
				BetsActivity.populateBets(bet, betsLay, false);
				
				// An Error while rendering yields a 1x1 ALPHA_8 placeholder. An Exception is logged
				// and leaves bitmap unassigned, which is null for a new renderer.
				try {
					// Width is fixed to the screen width while height is UNSPECIFIED, so the
					// bitmap grows with the number of bet rows.
					bitmap = ViewUtils.renderView(contentLay,
							View.MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
							View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)).getBitmap();
				} catch (Exception e) {
					AppLog.error(e.getLocalizedMessage());
				} catch (Error e) {
					bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
				}
	}
	
	
	
}
