/*
 * Lists competition users per tab, under a header that shows the time left in the active
 * tournament and a row of up to seven radio buttons, one per cached tournament. onActivityCreated
 * finds the header and radio views and calls updateCompetitionViews, which labels the radios from
 * Api.betsCache and sets the default selection. Each radio's listener stores its index and calls
 * selectCompetition, which reloads only when the id changes. While scrolling, checkLoadMore slides
 * the header layout out or back in with 300 ms animations, and their listeners keep each list's
 * progress bar top in step with it.
 */
package com.sylario.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylario.Api;
import com.sylario.ApiRequest;
import com.sylario.R;
import com.sylario.objects.CompetitionUser;
import com.sylario.objects.Tournament;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.fragments.SimpleListFragment;
import com.brirenex.cavagrande.objects.ListItem;
import com.brirenex.cavagrande.util.DeviceUtils;
import com.brirenex.cavagrande.util.DateUtils;

public class CompetitionsFragment extends SimpleListFragment {

    /**
     * Null until onActivityCreated runs; onCompetitionsLoaded checks it before refreshing the
     * header on each loaded page.
     */
    TextView timeText;
    ViewGroup parentGroup;
    /**
     * Slide-in and slide-out animators, or null; their listeners set them to null on end or
     * cancel.
     */
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    /**
     * Per-tab scroll offset from the previous checkLoadMore call, used to get the direction and
     * size of each scroll step.
     */
    int[] lastTranslations = new int[getTabCount()];
    /**
     * True while the header is shown or sliding in, so a second call does not start the same slide
     * again.
     */
    boolean headerVisible = true;
    /**
     * Detached from parentGroup once hidden and added back when a slide-in starts.
     */
    View hideLayout;
    RadioButton radio0, radio1, radio2, radio3, radio4, radio5, radio6;
    View divider1, divider2, divider3, divider4, divider5, divider6;
    /**
     * Competition id sent with page requests; -1 means none is chosen, so requests go without it
     * until updateCompetitionViews sets a default.
     */
    int selectedCompetition = -1;
    /**
     * Radio index from 0 to 6, copied onto each loaded item.
     */
    int selectedCompetitionIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_competitions;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.competitions);
    }

    /**
     * Radio k and divider k are shown when the cache holds at least k+1 tournaments; with 3
     * tournaments, radios 0 to 2 and dividers 1 and 2 are visible, while radio0's visibility is
     * never changed here. Listeners are replaced on every call.
     */
    void updateCompetitionViews() {
        // update remaining time
        for (Tournament t : Api.betsCache) {
            // Only the tournament whose id equals Api.activeCompetitionId sets the remaining-time text.
            if (t.id == Api.activeCompetitionId) {
                String remainingTime = formatTimeLeft(t.stampEnd);
                timeText.setText(remainingTime);
            }
        }

        // The first call defaults the selection to Api.activeCompetitionId. Later calls keep the chosen
        // competition.
        if (selectedCompetition < 0)
            selectedCompetition = Api.activeCompetitionId;

        // view visibilities
        radio1.setVisibility(Api.betsCache.length >= 2 ? View.VISIBLE : View.GONE);
        radio2.setVisibility(Api.betsCache.length >= 3 ? View.VISIBLE : View.GONE);
        radio3.setVisibility(Api.betsCache.length >= 4 ? View.VISIBLE : View.GONE);
        radio4.setVisibility(Api.betsCache.length >= 5 ? View.VISIBLE : View.GONE);
        radio5.setVisibility(Api.betsCache.length >= 6 ? View.VISIBLE : View.GONE);
        radio6.setVisibility(Api.betsCache.length >= 7 ? View.VISIBLE : View.GONE);
        divider1.setVisibility(Api.betsCache.length >= 2 ? View.VISIBLE : View.GONE);
        divider2.setVisibility(Api.betsCache.length >= 3 ? View.VISIBLE : View.GONE);
        divider3.setVisibility(Api.betsCache.length >= 4 ? View.VISIBLE : View.GONE);
        divider4.setVisibility(Api.betsCache.length >= 5 ? View.VISIBLE : View.GONE);
        divider5.setVisibility(Api.betsCache.length >= 6 ? View.VISIBLE : View.GONE);
        divider6.setVisibility(Api.betsCache.length >= 7 ? View.VISIBLE : View.GONE);

        // radio names
        radio0.setText(Api.betsCache.length >= 1 ? Api.betsCache[0].category : "");
        radio1.setText(Api.betsCache.length >= 2 ? Api.betsCache[1].category : "");
        radio2.setText(Api.betsCache.length >= 3 ? Api.betsCache[2].category : "");
        radio3.setText(Api.betsCache.length >= 4 ? Api.betsCache[3].category : "");
        radio4.setText(Api.betsCache.length >= 5 ? Api.betsCache[4].category : "");
        radio5.setText(Api.betsCache.length >= 6 ? Api.betsCache[5].category : "");
        radio6.setText(Api.betsCache.length >= 7 ? Api.betsCache[6].category : "");

        // A click on radio k reads Api.betsCache[k] when it happens, so it uses the cache as it is
        // at that moment.
        radio0.setOnClickListener(new Radio0ClickListener(this));
        radio1.setOnClickListener(new Radio1ClickListener(this));
        radio2.setOnClickListener(new Radio2ClickListener(this));
        radio3.setOnClickListener(new Radio3ClickListener(this));
        radio4.setOnClickListener(new Radio4ClickListener(this));
        radio5.setOnClickListener(new Radio5ClickListener(this));
        radio6.setOnClickListener(new Radio6ClickListener(this));
    }

    /**
     * Stores the radio index selectedCompetitionIndex on each item, not the competition id.
     */
    protected CompetitionUser applyCompetitionState(CompetitionUser item, int tabIndex, int position) {
        // set competition index
        item.competitionIndex = selectedCompetitionIndex;

        // return item
        return item;
    }

    @Override
    protected ServiceRequest createTabRequest(int tabIndex, String key, String direction, String... strings) {
        ApiRequest request = Api.getCompetitionsRequest().withSession().setPaging(key, direction);
        // A negative id means no competition is selected, so the request carries no competitionId.
        if (selectedCompetition >= 0) {
            request.addParam("competitionId", "" + selectedCompetition);
        }
        return request;
    }

    @Override
    protected ListItem transformItem(ListItem item, int tabIndex, int position) {
        return applyCompetitionState((CompetitionUser) item, tabIndex, position);
    }

    @Override
    public boolean isOffsetBased() {
        return false;
    }

    /**
     * timeText is null until onActivityCreated runs, so pages loaded earlier skip the header update.
     */
    protected CompetitionUser[] onCompetitionsLoaded(int tabIndex, CompetitionUser[] result) {
        // update competitions info
        if (timeText != null)
            updateCompetitionViews();

        // call super
        return (CompetitionUser[]) super.onPageLoaded(tabIndex, result);
    }

    @Override
    protected ListItem[] onPageLoaded(int tabIndex, ListItem[] items) {
        return onCompetitionsLoaded(tabIndex, (CompetitionUser[]) items);
    }

    /**
     * Turns a tournament end stamp into time-left text, truncated to whole minutes; minutes are
     * not zero-padded.
     */
    public String formatTimeLeft(String stamp) {
        // compute
        long nowStamp = DateUtils.now();
        long itemStamp = DateUtils.toCalendar(stamp).getTimeInMillis();
        String formatTime;
        // An end already passed shows the finished string, and an end equal to now gives "0h -
        // 0m".
        if (itemStamp < nowStamp) {
            formatTime = getString(R.string.finished);
        } else {
            // Seconds left; for example 90061 gives dTime 1, hhTime 1, mmTime 1, so "1g - 1h -
            // 1m", and 3720 gives "1h - 2m".
            long diff = (itemStamp - nowStamp) / 1000;
            String mmTime = "" + (diff / 60) % 60;
            long hhTime = (diff / 3600) % 24;
            long dTime = diff / (3600 * 24);
            if (dTime > 0)
                formatTime = String.format("%sg - %dh - %sm", "" + dTime, hhTime, mmTime);
            else
                formatTime = String.format("%dh - %sm", hhTime, mmTime);
        }

        return formatTime;
    }

    /**
     * After the inherited paging check, compares this tab's scroll offset with the last one to
     * decide whether to slide the header.
     */
    @Override
    protected void checkLoadMore(int tabIndex, AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // call super
        super.checkLoadMore(tabIndex, view, firstVisibleItem, visibleItemCount, totalItemCount);

        if (getFirstChildView(tabIndex) != null) {
            // animate if needed
            int deltaY = Math.round(DeviceUtils.pxToDp(lastTranslations[tabIndex] - computeScrollOffset(tabIndex), activity));
            // Shows the header after a shrink of more than 10 dp, or whenever the offset is within
            // the header's height.
            if (!headerVisible && (deltaY > 10 || computeScrollOffset(tabIndex) <= hideLayout.getHeight())) {
                headerVisible = true;

                // stop layout translation
                if (hideAnimator != null)
                    hideAnimator.cancel();
                if (showAnimator != null)
                    showAnimator.cancel();

                // animate
                showAnimator = ObjectAnimator.ofFloat(hideLayout,
                        "translationY",
                        -hideLayout.getHeight(),
                        0
                );
                showAnimator.setDuration(300);
                showAnimator.addListener(new HideShowAnimListener(this));
                showAnimator.addUpdateListener(new ShowProgressListener(this));
                showAnimator.start();

            } else if (headerVisible && (deltaY < -10 && computeScrollOffset(tabIndex) > hideLayout.getHeight())) {
                headerVisible = false;

                // stop layout translation
                if (showAnimator != null)
                    showAnimator.cancel();
                if (hideAnimator != null)
                    hideAnimator.cancel();

                // animate
                hideAnimator = ObjectAnimator.ofFloat(hideLayout,
                        "translationY",
                        0,
                        -hideLayout.getHeight()
                );
                hideAnimator.setDuration(300);
                hideAnimator.addListener(new HideAnimListener(this));
                hideAnimator.addUpdateListener(new HideProgressListener(this));
                hideAnimator.start();
            }

            // set last translation
            lastTranslations[tabIndex] = computeScrollOffset(tabIndex);
        }

    }

    @Override
    protected void bindListView(ViewGroup contentView, int tabIndex) {
        // view tabs
        View tabContRoot = contentView.findViewById(R.id.comp_cont);

        // list views
        listViews[tabIndex] = tabContRoot.findViewById(getTabViewId(tabIndex));
    }

    @Override
    protected int getHeaderLayoutId(int itemIndex) {
        return R.layout.header_competitions;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        // call super
        super.onActivityCreated(state);

        // headerViews[0] must exist once super.onActivityCreated returns.
        timeText = (TextView) headerViews[0].findViewById(R.id.time_txt);

        // competition tabs
        View tabContRoot = activity.findViewById(R.id.comp_cont);
        // The radios and dividers must be found before updateCompetitionViews runs below, since it
        // uses every one of them.
        radio0 = (RadioButton) tabContRoot.findViewById(R.id.radio0);
        radio1 = (RadioButton) tabContRoot.findViewById(R.id.radio1);
        radio2 = (RadioButton) tabContRoot.findViewById(R.id.radio2);
        radio3 = (RadioButton) tabContRoot.findViewById(R.id.radio3);
        radio4 = (RadioButton) tabContRoot.findViewById(R.id.radio4);
        radio5 = (RadioButton) tabContRoot.findViewById(R.id.radio5);
        radio6 = (RadioButton) tabContRoot.findViewById(R.id.radio6);
        divider1 = tabContRoot.findViewById(R.id.view1);
        divider2 = tabContRoot.findViewById(R.id.view2);
        divider3 = tabContRoot.findViewById(R.id.view3);
        divider4 = tabContRoot.findViewById(R.id.view4);
        divider5 = tabContRoot.findViewById(R.id.view5);
        divider6 = tabContRoot.findViewById(R.id.view6);

        hideLayout = tabContRoot.findViewById(R.id.hide_lay);
        parentGroup = (ViewGroup) hideLayout.getParent();
        // Waits for the first layout so hideLayout has a real height; HeaderLayoutListener then
        // sizes the header spacers and removes itself.
        hideLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));

        // update competition info
        updateCompetitionViews();
    }

    /**
     * Tapping the radio that is already chosen does nothing; callers set selectedCompetitionIndex
     * first so the reloaded items carry it.
     */
    void selectCompetition(int competitionId) {
        // set internal competition id
        int lastCompetition = selectedCompetition;
        selectedCompetition = competitionId;

        if (lastCompetition != selectedCompetition)
            reload();
    }
}
