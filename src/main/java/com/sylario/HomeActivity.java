/*
 * Builds the home screen in code inside NavigationActivity's content frame: an arrow bar whose
 * buttons go to PreviousPageListener and NextPageListener, above a ViewPager fed by
 * HomePagerAdapter. The activity listens to the pager, so lastPosition and the action bar title
 * follow the page shown. onCreate also calls maybeRefresh and passes a notification target to
 * Navigator after mapping its type with pageOf.
 */
package com.sylario;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sylario.fragments.BetsFragment;
import com.sylario.fragments.CompetitionsFragment;
import com.sylario.fragments.PlayersFragment;
import com.sylario.fragments.RankFragment;
import com.sylario.fragments.StreamFragment;

/**
 * Home screen: a pager over the five home pages, with previous and next arrows above it. The
 * "page" extra picks the page; -1 keeps the last position. The action bar shows the title of the
 * page shown.
 */
public class HomeActivity extends NavigationActivity implements ViewPager.OnPageChangeListener {

	public static int pageCount = 5;
	public static Fragment[] fragments;

	ViewPager viewPager;

	/**
	 * Pages in menu order: news, bet cards, ranking, competitions, players.
	 */
	public static Fragment createFragment(int position) {
		// The remainder maps any position onto the five pages: 7 gives 2, the ranking; a negative
		// remainder such as -1 falls to default, the news stream.
		switch (position % pageCount) {
			case 1: return new BetsFragment();
			case 2: return new RankFragment();
			case 3: return new CompetitionsFragment();
			case 4: return new PlayersFragment();
			default: return new StreamFragment();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(0);

		LinearLayout homeLay = new LinearLayout(this);
		homeLay.setOrientation(LinearLayout.VERTICAL);
		LinearLayout arrowLay = new LinearLayout(this);
		ImageButton prevButton = new ImageButton(this);
		prevButton.setImageResource(android.R.drawable.ic_media_previous);
		prevButton.setOnClickListener(new PreviousPageListener(this));
		ImageButton nextButton = new ImageButton(this);
		nextButton.setImageResource(android.R.drawable.ic_media_next);
		nextButton.setOnClickListener(new NextPageListener(this));
		arrowLay.addView(prevButton);
		// A zero-width view with weight 1 takes the spare width and pushes the next arrow to the
		// right edge.
		arrowLay.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1f));
		arrowLay.addView(nextButton);
		homeLay.addView(arrowLay);

		// FragmentPagerAdapter adds the pages to the container with the pager's id.
		viewPager = new ViewPager(this);
		// generateViewId gives an id that does not clash with the app's resource ids.
		viewPager.setId(View.generateViewId());
		// Height 0 with weight 1 makes the pager fill whatever height the arrow bar leaves.
		homeLay.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		((FrameLayout) findViewById(R.id.content_frame)).addView(homeLay);

		viewPager.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(this);
		int page = getIntent().getIntExtra(Navigator.pageKey, -1);
		// A missing extra reads as -1, which restores lastPosition.
		viewPager.setCurrentItem(page < 0 ? lastPosition : page);

		// Loads the session user, the badge counts and the pending bets.
		maybeRefresh();

		// A tapped notification's target, handed on by SplashActivity, is opened once.
		Intent intent = getIntent();
		if (intent.hasExtra(Navigator.actionKey)) {
			// The push type is mapped to a page first; the target id and name are passed on as
			// given.
			Navigator.navigate(pageOf(intent.getStringExtra(Navigator.actionKey)), intent.getStringExtra(Navigator.targetIdKey), intent.getStringExtra(Navigator.targetNameKey));
			Navigator.clearNavigationExtras(intent);
		}
	}

	/**
	 * The page that the notifications list opens for a push of this type: the profile for follow
	 * and invite, the bet for the bet events, home alone for bonus, lose and win. A page passes.
	 */
	static String pageOf(String type) {
		// "comment" gives "bet"; a value that already names a page, such as "user", comes back
		// unchanged.
		switch (type) {
			case "follow": case "invite": return "user";
			case "like": case "comment": case "copy": case "congratulation": case "mention": case "commentlike": return "bet";
			case "bonus": case "lose": case "win": return "other";
			default: return type;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Every page sets its own title in onActivityCreated(), the off-screen ones too, so the shown page's title
		// is set again once they have all run.
		onPageSelected(viewPager.getCurrentItem());
	}

	public void onPageSelected(int position) {
		// Stored so that a later start with no page extra returns here.
		lastPosition = position;
		getSupportActionBar().setTitle(((HomePagerAdapter) viewPager.getAdapter()).getPageTitle(position));
	}

	/**
	 * Required by OnPageChangeListener; scroll progress is not used.
	 */
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
