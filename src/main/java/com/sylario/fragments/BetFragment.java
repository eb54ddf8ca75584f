package com.sylario.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.sylario.Api;
import com.sylario.NavigationActivity;
import com.sylario.Navigator;
import com.sylario.R;
import com.sylario.adapter.BetListAdapter;
import com.sylario.adapter.CommentAdapter;
import com.sylario.objects.Bet;
import com.brirenex.cavagrande.ServiceRequest;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;
import com.brirenex.cavagrande.fragments.SimpleListFragment;

/**
 * Shows one bet in the list header and its comments as the list rows. The bet id comes from saved
 * state key "bid".
 */
public class BetFragment extends SimpleListFragment {

    String betId = "";
    Bet bet = null;
    private BetListAdapter betAdapter;
    ViewHolder headerHolder;
    boolean betRequested = false;
    EditText commentInput;
    private Button postButton;

    @Override
    protected int getHeaderLayoutId(int itemIndex) {
        return R.layout.header_bet;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bet;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        // call super
        super.onActivityCreated(state);

        // go back if bet id is empty
        if (betId.equals("")) {
            // onRestoreState turns a missing "bid" into an empty string, so this check never sees
            // null. Nothing else is set up or loaded.
            Navigator.popBackStack(1);
            return;
        }

        // bet adapter
        betAdapter = new SelectionAdapter(this, null);

        commentInput = (EditText) activity.findViewById(R.id.postcomment_txt);
        postButton = (Button)activity.findViewById(R.id.postcomment_btn);
        postButton.setOnClickListener(new SendCommentListener(this));

        activity.findViewById(R.id.back_btn).setOnClickListener(new BetBackListener(this));

        // load bet
        load();
    }

    @Override
    public void reload() {
        // Reloads the bet header before the base class reloads the comment pages.
        load();

        // call super
        super.reload();
        if (commentInput != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }

        // The target position lies past the last row, so the scroll runs to the bottom of the
        // list.
        if (listViews != null && getListView(0) != null)
            getListView(0).smoothScrollToPosition(getListView(0).getCount() + getListView(0).getHeaderViewsCount() + 10);
    }

    @Override
    protected void onRefreshStart() {
        load();
    }

    @Override
    protected ServiceRequest createTabRequest(int tabIndex, String key, String direction, String... strings) {
        // Comment pages for this bet, paged with the key and direction given by the base list.
        return Api.getBetCommentsRequest().withSession().setPaging(key, direction).addParam("betId", betId);
    }

    @Override
    protected ServiceRequest createRequest(Object... objects) {
        return Api.getSingleBetRequest().withSession().addParam("betId", betId);
    }

    /**
     * Receives the single bet from createRequest. A null result still replaces the cached bet but
     * leaves the header untouched.
     */
    @Override
    protected void onResult(Object result) {
        // set bet
        bet = (Bet) result;

        // null-check
        if (bet != null) {
            // create header holder if needed
            if (headerHolder == null)
                headerHolder = betAdapter.createHolder(headerViews[0], 0);

            // bind view holder to bet
            betAdapter.bindHolder(headerHolder, 0);

            // disable clicks
            headerViews[0].setOnClickListener(null);
            // setOnClickListener makes a view clickable again even with a null listener, so
            // clickability is turned off after it.
            headerViews[0].setClickable(false);

            // see if my bet
            if (!betRequested && Api.currentUser != null && bet.userId == Api.currentUser.id) {
                // start listening on bet updates
                Api.addListener(bet.id, new BetLoadedCallback(this));
                // Registered once, and only for the current user's own bets. betRequested blocks
                // duplicates on later results; onResume registers it again after a pause dropped
                // it.
                betRequested = true;
                NavigationActivity.scheduleRefresh(false);
            }
        }
    }

    @Override
    protected BaseArrayAdapter createAdapterForTab(int tabIndex) {
        return createItemAdapter(tabIndex);
    }

    protected CommentAdapter createItemAdapter(int tabIndex) {
        // Comment rows use the base class item list of the tab.
        return new CommentAdapter(itemLists.get(tabIndex));
    }

    @Override
    protected void onRestoreState(Bundle state) {
        betId = state.getString("bid");
        if (betId == null)
            betId = "";
    }

    @Override
    public boolean isOffsetBased() {
        return false;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public void onResume() {
        if (bet != null) {
            // Rebinds the cached bet to the header without sending a new request.
            onResult(bet);
            // A pause clears every listener while a refresh is scheduled, this bet's too.
            if (betRequested && !Api.listenersByKey.containsKey(bet.id))
                Api.addListener(bet.id, new BetLoadedCallback(this));
            NavigationActivity.refreshPendingIds();
            NavigationActivity.scheduleRefresh(false);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // clear() drops the listeners of every key, not only this bet's, and runs only while a
        // refresh is scheduled.
        if (NavigationActivity.refreshScheduled) {
            NavigationActivity.pauseRefresh();
            Api.listenersByKey.clear();
        }
        super.onPause();
    }
}
