/*
 * Holds a static reference to the current NavigationActivity and routes navigation requests from
 * it, either by starting an activity with ids in its extras or by swapping a fragment into
 * content_frame. currentTag is shared static state that records the tag of the last fragment
 * shown, so asking for the page already on top commits nothing; setActivity and popBackStack reset
 * it. Most methods dereference mainActivity without checking it, so setActivity must run first;
 * only popBackStack checks isReady. It also copies and clears the deep-link extras that pass
 * between intents.
 */
package com.sylario;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.sylario.fragments.BetFragment;
import com.sylario.fragments.ConversationFragment;
import com.sylario.fragments.GroupFragment;
import com.sylario.fragments.LeagueFragment;
import com.sylario.fragments.LoginFragment;
import com.sylario.fragments.MessagesFragment;
import com.sylario.fragments.NotificationsFragment;
import com.sylario.fragments.PartnerFragment;
import com.sylario.fragments.SignInFragment;
import com.sylario.fragments.SingleMatchFragment;
import com.sylario.objects.Game;
import com.sylario.objects.Team;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.HttpRequests;
import com.brirenex.cavagrande.fragments.TabbedFragment;

import org.json.JSONObject;

public class Navigator {
    /**
     * Null until setActivity is called; every activity start and fragment transaction here goes
     * through it.
     */
    static NavigationActivity mainActivity;
    /**
     * Extra names shared by copyNavigationExtras and clearNavigationExtras; pageKey carries the
     * filter position that openHome passes to HomeActivity.
     */
    public static String preActionKey = "pre_action";
    public static String actionKey = "action";
    public static String targetIdKey = "target_id";
    public static String subActionKey = "sub_action";
    public static String targetNameKey = "target_name";
    public static String targetObjKey = "target_obj";
    public static String pageKey = "page";
    /**
     * An empty value means no tagged page is recorded, so the next commitFragment always commits;
     * popBackStack sets "unknown", which differs from every tag built here, so the next page
     * commits too.
     */
    public static String currentTag = "";

    /**
     * Stores the conversation id under the argument key cid.
     */
    public static ConversationFragment createConversationFragment(String conversation_id) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putString("cid", conversation_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each string goes under its matching argument key; null values are stored as null.
     */
    public static LeagueFragment createLeagueFragment(String original_name, String new_name, String icon, String sport) {
        LeagueFragment fragment = new LeagueFragment();
        Bundle args = new Bundle();
        args.putString("original_name", original_name);
        args.putString("new_name", new_name);
        args.putString("icon", icon);
        args.putString("sport", sport);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pops num entries; a call made before setActivity does nothing.
     */
    public static void popBackStack(int num) {
        if (isReady()) {
            FragmentManager fm = mainActivity.getSupportFragmentManager();
            // Each of the num steps either finishes the activity, when fm.getBackStackEntryCount() is 0, or calls
            // fm.popBackStack().
            for (int i = 0; i < num; i++) {
                if (fm.getBackStackEntryCount() == 0) {
                    mainActivity.finish();
                } else {
                    fm.popBackStack();
                }
            }
            // Exactly one remaining entry counts as the base page, so the tag is cleared; for
            // example, popping 2 of 3 entries leaves one entry and sets "".
            if (fm.getBackStackEntryCount() == 1) {
                currentTag = "";
            } else {
                currentTag = "unknown";
            }
        }
    }

    /**
     * Reverses copyNavigationExtras on target: it clears the action and data and removes the
     * target id and action extras; the sub action, name and object extras are left in place.
     */
    public static void clearNavigationExtras(Intent target) {
        target.setAction(null);
        target.setData(null);
        // Skips the removal when the intent carries no extras at all.
        if (target.getExtras() != null) {
            target.removeExtra(targetIdKey);
            target.removeExtra(actionKey);
        }
    }

    public static void copyNavigationExtras(Intent source, Intent target) {
        Bundle extras = source.getExtras();

        // Nothing is copied unless both the target id and the action are present; each value is
        // read with getString, so a non-string value arrives as null.
        if (extras != null && extras.containsKey(targetIdKey) &&
                extras.containsKey(actionKey)) {
            target.putExtra(targetIdKey, extras.getString(targetIdKey));
            target.putExtra(actionKey, extras.getString(actionKey));

            for (String s : new String[] { subActionKey, targetNameKey, targetObjKey }) {
                if (extras.containsKey(s)) {
                    target.putExtra(s, extras.getString(s));
                }
            }
        }

        // A VIEW deep link is forwarded with its action and data URI, independently of the extras
        // copied above.
        if (Intent.ACTION_VIEW.equals(source.getAction())) {
            target.setAction(source.getAction());
            target.setData(source.getData());
        }
    }

    /**
     * For example, bindNavigation(v, "bet", 42, null) stores "42" as navtag, and a click calls
     * navigate("bet", "42", null), which opens BetActivity with bid 42.
     */
    public static void bindNavigation(View view, String type, long target, Object tag) {
        view.setTag(R.id.navtag, "" + target);
        view.setTag(R.id.navdata, tag);
        view.setOnClickListener(new NavItemClickListener(type));
    }


    /**
     * A new activity has its own fragment manager, so the tag is reset and the first fragment
     * shown in it always commits.
     */
    public static void setActivity(NavigationActivity activity) {
        currentTag = "";
        mainActivity = activity;
    }

    private static void showFragment(TabbedFragment fragmentToShow, String tag) {
        commitFragment(fragmentToShow, tag, mainActivity.getSupportFragmentManager(), R.id.content_frame);
    }

    private static void commitFragment(TabbedFragment fragmentToShow, String tag, FragmentManager fragmentManager, int containerViewId) {
        // Commits when no tag is recorded or the tag differs; for example, with currentTag
        // "conv-5", openConversation("5") is skipped, while openConversation("7") replaces the
        // fragment.
        if (currentTag.equals("") || !tag.equals(currentTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(containerViewId, fragmentToShow, tag);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);

            // An empty tag makes the page the new base: the back stack entries are popped and the
            // page is not added; any other tag is added to the back stack, so back returns to the
            // previous page.
            if (tag.equals("")) {
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
            } else {
                transaction.addToBackStack(tag);
            }

            try {
                transaction.commit();
            } catch (IllegalStateException ignore) {
                // the transaction is dropped if the state was already saved, and currentTag stays
                // so that the same page can be opened again
                return;
            }

            // Runs only after a successful commit: it rebuilds the options menu and reports the
            // fragment's class name as the screen name through AnalyticsTrackTask.
            mainActivity.supportInvalidateOptionsMenu();

            String name = fragmentToShow.getClass().getName();
            HttpRequests.execute(null, new AnalyticsTrackTask(name));
        }

        // Set even when the commit was skipped.
        currentTag = tag;
    }

    /**
     * Only the team's fields are used; the tag is championships- plus team.originalName, so
     * reopening the same league on top commits nothing.
     */
    public static void openChampionship(final String id, final Team team) {
        LeagueFragment f = createLeagueFragment(team.originalName, team.name, team.getFlagUrl(), team.label);
        showFragment(f, "championships-" + team.originalName);
    }

    /**
     * Starts ProfileActivity with the id in pid and the name in pname; the name may be null.
     */
    public static void openProfile(String id, String name) {
        Intent intent = new Intent(mainActivity, ProfileActivity.class);
        intent.putExtra("pid", id);
        intent.putExtra("pname", name);
        mainActivity.startActivity(intent);
    }

    /**
     * Dispatches on the page type; page must be non-null. "other" is ignored silently, and any
     * unrecognised type shows the wrong_action toast.
     */
    public static void navigate(final String page, String id, Object obj) {
        if (page.equals("bet")) {
            openBet(id);
        } else if (page.equals("user")) {
            openProfile(id, (String) obj);
        } else if (page.equals("single_message")) {
            openConversation(id);
        } else if (page.equals("championships")) {
            openChampionship(id, (Team) obj);
        } else if (page.equals("games")) {
            // For "games", mainActivity must be a PlayActivity, or the cast throws
            // ClassCastException; the game object is stored on it before the fragment is shown.
            PlayActivity.class.cast(mainActivity).game = (Game) obj;
            openGame(id);
        } else if (!page.equals("other")) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.wrong_action), Toast.LENGTH_SHORT).show();
        }
    }
    public static boolean isReady() {
        return mainActivity != null;
    }

    /**
     * Returns null when content_frame holds no fragment, and throws ClassCastException if it holds
     * a fragment that is not a TabbedFragment.
     */
    public static TabbedFragment currentFragment() {
        return TabbedFragment.class.cast(mainActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    /**
     * CLEAR_TOP with NEW_TASK brings an existing HomeActivity to the top and removes the
     * activities above it; openHomeDefault passes -1 and returnHome passes 0.
     */
    public static void openHome(int filterPosition) {
        Intent intent = new Intent(mainActivity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Forwards any pending target or deep link from the current activity's intent so that
        // HomeActivity receives it.
        if (mainActivity.getIntent() != null)
            Navigator.copyNavigationExtras(mainActivity.getIntent(), intent);
        intent.putExtra(Navigator.pageKey, filterPosition);
        mainActivity.startActivity(intent);
    }

    public static void openConversation(String id) {
        showFragment(createConversationFragment(id), "conv-" + id);
    }

    public static SingleMatchFragment createGameFragment(int id) {
        SingleMatchFragment f = new SingleMatchFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        f.setArguments(args);
        return f;
    }

    public static void openHomeDefault() {
        openHome(-1);
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric id, before any fragment is
     * shown.
     */
    public static void openGame(String id) {
        showFragment(createGameFragment(Integer.parseInt(id)), "games-" + id);
    }

    public static BetFragment createBetFragment(String id) {
        BetFragment f = new BetFragment();
        Bundle args = new Bundle();
        args.putString("bid", id);
        f.setArguments(args);
        return f;
    }

    /**
     * Records the play-button event through Base.mixpanel before starting PlayActivity.
     */
    public static void openPlay() {
        Base.mixpanel.a("click play button", new JSONObject());
        Intent intent = new Intent(mainActivity, PlayActivity.class);
        mainActivity.startActivity(intent);
    }

    public static void openGroup() {
        showFragment(new GroupFragment(), "group");
    }


    public static void openBet(String id) {
        Intent intent = new Intent(mainActivity, BetActivity.class);
        intent.putExtra("bid", id);
        mainActivity.startActivity(intent);
    }



    public static MessagesFragment createMessagesFragment() {
        return new MessagesFragment();
    }

    /**
     * Stores the id under the argument key bid, the same key that openBet and openPartners use in
     * their extras.
     */
    public static PartnerFragment createPartnerFragment(final String id) {
        PartnerFragment f = new PartnerFragment();
        Bundle args = new Bundle();
        args.putString("bid", id);
        f.setArguments(args);
        return f;
    }

    public static void openMessages() {

        Intent intent = new Intent(mainActivity, MessagesActivity.class);
        mainActivity.startActivity(intent);
    }



    public static void openPartners(String bid) {
        Intent intent = new Intent(mainActivity, PartnersActivity.class);
        intent.putExtra("bid", bid);
        mainActivity.startActivity(intent);
    }

    public static NotificationsFragment createNotificationsFragment() {
        return new NotificationsFragment();
    }
    public static void openNotifications() {

        Intent intent = new Intent(mainActivity, NotificationsActivity.class);
        mainActivity.startActivity(intent);
    }

    public static void openLogin() {
        // The empty tag means this always commits, as openSignIn does too.
        showFragment(new LoginFragment(), "");
    }



    public static void logout() {
        // Api.loggingOut stays true until LogoutCallback finishes and sets it back to false.
        Api.loggingOut = true;
        mainActivity.drawerLayout.closeDrawers();
        LogoutCallback callback = new LogoutCallback();
        // With a signed-in user, the logout request goes to the server with the session; otherwise
        // the callback is run directly with true, so the local cleanup happens at once.
        if (Api.currentUser != null) {
            Api.logoutRequest().withSession().execute(CachePolicy.WEB_NO_CACHE, callback);
        } else {
            callback.onSuccess(true);
        }
    }

    public static void openSignIn() {
        showFragment(new SignInFragment(), "");
    }

    /**
     * Finishes the current activity, then opens HomeActivity with filter position 0.
     */
    public static void returnHome() {
        mainActivity.finish();
        openHome(0);
    }
}
