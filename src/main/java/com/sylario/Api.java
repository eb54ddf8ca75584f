/*
 * Holds app-wide client state and the entry points for server calls. Base URLs are picked once
 * from Base's build flags. Shared counters, caches and listener lists live in static fields.
 * Factory methods pair each endpoint name with the ApiRequest subclass that parses its reply, and
 * helpers read and write login, profile and mail data in the "settings" SharedPreferences. Callers
 * build a request through a factory, then configure and execute it, as loadBets does with
 * withSession().execute(...). isLoggedIn relies on saveCredentials having stored both values, and
 * getAvatar relies on the address that saveMail last recorded.
 */
package com.sylario;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.util.SparseArray;

import com.sylario.objects.CompetitionUser;
import com.sylario.objects.Tournament;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Api {

    /**
     * True only when all three flags agree: not sandbox, not a local server, and production. For
     * example, production=true with sandbox=true still gives false, so baseUrl falls through to
     * its later branches.
     */
    public static final boolean useProdServer = !Base.sandbox && !Base.localServer && Base.production;

    public static final String serverUrl = Base.localServer ? "http://192.168.1.2" : "https://www.betapp.example";
    /**
     * Chosen once at class load: the production URL when useProdServer holds, else the local
     * address, else the dev host when sandbox is set, else the production URL again. Example:
     * localServer=false, sandbox=true, production=false gives the dev host.
     */
    public static final String baseUrl = useProdServer ? "https://www.betapp.example" : Base.localServer ? "http://192.168.1.2/betapp" : Base.sandbox ? "https://dev.betapp.example" : "https://www.betapp.example";
    /**
     * Evaluated during Api's static initialisation, so Base.getAppContext() must already return a
     * context the first time Api is used; the language code comes from that context's
     * R.string.lang resource.
     */
    public static final String langQuery = "?lang=" + Base.getAppContext().getString(R.string.lang);

    /**
     * Badge counters: MessagesCountRequest and NotificationsCountRequest overwrite them from
     * server replies, and the push service increments notificationsCount while NavigationActivity
     * is resumed.
     */
    public static int messagesCount = 0, notificationsCount = 0;

    public static SparseArray usersById = new SparseArray<>();

    private static Context appContext = null;

    public static CompetitionUser currentUser;

    public static boolean loggingOut = false;
    public static int activeCompetitionId = 0;

    public static Tournament[] betsCache = new Tournament[0];

    /**
     * Raw map from a bet id, boxed as Long, to an ArrayList of ItemCallback listeners; addListener
     * fills it.
     */
    public static Map listenersByKey = new HashMap<>();

    public static ArrayList followedIds = new ArrayList<>();

    /**
     * Each factory returns a new request object built with its relative endpoint name. The
     * subclass decides how the JSON reply becomes a result, so a change in an endpoint's reply
     * format is handled in that class, not in the callers.
     */
    public static ApiRequest addCommentRequest() {
        return new BooleanResultParser("addComment");
    }

    public static ApiRequest likeBetRequest() {
        return new BooleanDataCheckParser("likeBet");
    }

    public static ApiRequest copyBetRequest() {
        return new BetIdParser("copyBet");
    }

    public static ApiRequest copyMatchRequest() {
        return new BooleanDataFlagParser("copyMatch");
    }

    public static ApiRequest removeMatchRequest() {
        return new BooleanDataStatusParser("removeMatch");
    }

    public static ApiRequest getPendingBetsRequest() {
        return new BetOddsListParser("getPendingBets");
    }

    public static ApiRequest removePendingBetRequest() {
        return new BooleanDataOkParser("removePendingBet");
    }

    public static ApiRequest playPendingBetRequest() {
        return new BetIdIntParser("playPendingBet");
    }

    public static ApiRequest checkShareRequest() {
        return new BonusCoinParser("checkShare");
    }

    /**
     * The autoShare parser reads no fields and returns true for any non-null JSON reply.
     */
    public static ApiRequest autoShareRequest() {
        return new AutoShareRequest("autoShare");
    }

    public static ApiRequest getPartnersBetRequest() {
        return new PartnersBetRequest("getPartnersBet");
    }

    public static ApiRequest getNotificationsRequest() {
        return new NotificationsRequest("getNotifications");
    }

    /**
     * Parsing this reply also stores the count in notificationsCount; getMessagesCountRequest does
     * the same for messagesCount.
     */
    public static ApiRequest getNotificationsCountRequest() {
        return new NotificationsCountRequest("getNotificationsCount");
    }

    public static ApiRequest setNotificationsReadRequest() {
        return new SetNotificationsReadRequest("setNotificationsRead");
    }

    public static ApiRequest getMessagesRequest() {
        return new MessagesRequest("getMessages");
    }

    public static ApiRequest getConversationRequest() {
        return new ConversationRequest("getConversation");
    }

    public static ApiRequest getMessagesCountRequest() {
        return new MessagesCountRequest("getMessagesCount");
    }

    public static ApiRequest setMessageReadRequest() {
        return new SetMessageReadRequest("setMessageRead");
    }

    public static ApiRequest followRequest() {
        return new BooleanDataRequest("follow");
    }

    public static ApiRequest getFollowRequest() {
        return new FollowListRequest("getFollow");
    }

    /**
     * Falls back to Base's app context while appContext is null; every preferences helper below
     * reaches the "settings" file through this.
     */
    public static Context getContext() {
        return appContext != null ? appContext : Base.getAppContext();
    }

    /**
     * The bet id is boxed to a Long key, so lookups in listenersByKey must also use Long keys. An
     * Integer key would not match.
     */
    public static void addListener(long betId, ItemCallback listener) {
        // Creates the list for a bet id on first use, so later listeners for the same id are
        // appended to that one list, duplicates included.
        if (!listenersByKey.containsKey(betId))
            listenersByKey.put(betId, new ArrayList());

        ((ArrayList) listenersByKey.get(betId)).add(listener);
    }

    public static void loadBets(final RequestListener callback) {
        // Passes null to BetsActivity.setBets before the request starts, then runs getPendingBets
        // with the session attached and CachePolicy.WEB_NO_CACHE; BetsLoadedCallback receives the
        // reply together with the caller's listener.
        BetsActivity.setBets(null);

        getPendingBetsRequest().withSession().execute(CachePolicy.WEB_NO_CACHE, new BetsLoadedCallback(callback));
    }

    public static void saveMail(String email) {
        // An address that fails Android's email pattern is dropped without notice, and the stored
        // list stays as it was.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return;

        SharedPreferences.Editor editor = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

        String[] mails = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getString("mail", "").split(",");
        String found = "";

        for (int i=0; i<mails.length; i++) {
            if (!mails[i].equals(email) && !mails[i].equals(""))
                found = found + mails[i] + ",";
        }

        editor.putString("mail", found + email);
        // Records which address the saved avatar belongs to; getAvatar compares against this
        // value.
        editor.putString("avatar_mail", email);
        // commit writes synchronously, so the values are persisted before the method returns.
        editor.commit();
    }

    public static void saveCredentials(String user_id, String token) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

        editor.putString("user_id", user_id);
        editor.putString("token", token);
        editor.commit();
    }

    public static String getAvatar(String email) {
        String savedMail = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getString("avatar_mail", null);

        // The stored avatar is returned only for the address saveMail last recorded; any other
        // address, or none recorded, gives the empty string.
        return savedMail != null && savedMail.equals(email) ?
                getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getString("avatar", "") :
                "";
    }

    public static void saveProfile(String name, String avatar) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

        // A null argument leaves the stored value untouched, so name and avatar can be updated
        // separately.
        if (name != null)
            editor.putString("name", name);
        if (avatar != null)
            editor.putString("avatar", avatar);

        editor.commit();
    }

    public static boolean isLoggedIn() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);

        // Both user_id and token, as written by saveCredentials, must be non-empty; if either is
        // missing or empty, the user counts as logged out.
        return !prefs.getString("user_id", "").equals("") && !prefs.getString("token", "").equals("");
    }

    public static boolean isTutorialSeen() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs.getBoolean("tutorial", false);
    }

    public static String[] getMails() {
        // When nothing is stored, splitting the empty default yields a one-element array that
        // holds an empty string.
        return getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getString("mail", "").split(",");
    }

    public static String getLastMail() {
        String mails = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).getString("mail", "");
        return
                mails.lastIndexOf(",") != -1 ?
                    mails.substring(mails.lastIndexOf(",") + 1, mails.length()) :
                    mails;
    }

    public static ApiRequest checkNewVersionRequest() {
        return new BooleanDataParser("checkNewVersion");
    }

    public static ApiRequest logoutRequest() {
        return new BooleanDataErrorParser("logout");
    }

    /**
     * MeRequest builds the CompetitionUser from the reply's nested "user" object.
     */
    public static ApiRequest meRequest() {
        return new MeRequest("me");
    }

    public static ApiRequest resetPasswordRequest() {
        return new ResultMessageRequest("resetPassword");
    }

    public static ApiRequest linkDeviceRequest() {
        return new NullableBooleanDataRequest("linkDevice");
    }

    public static ApiRequest uploadAvatarRequest() {
        return new StringDataRequest("uploadAvatar");
    }

    public static ApiRequest signupRequest() {
        return new BooleanResultRequest("signup");
    }

    public static ApiRequest loginRequest() {
        return new UserRequest("login");
    }

    public static ApiRequest fbLoginRequest() {
        return new UserParser("fbLogin");
    }

    public static ApiRequest getPlayersRequest() {
        return new UsersParser("getPlayers");
    }

    public static ApiRequest getCompetitionsRequest() {
        return new CompetitionsUsersParser("getCompetitions");
    }

    public static ApiRequest getLiveBetsRequest() { return new LiveAndFinishedBetsParser("getLiveBets"); }

    public static ApiRequest getBetsRequest() {
        return new BetsListParser("getBets");
    }

    public static ApiRequest getSingleBetRequest() {
        return new BetParser("getSingleBet");
    }

    public static ApiRequest getNewsRequest() {
        return new NewsParser("getNews");
    }

    public static ApiRequest getUserRequest() { return new UserParser2("getUser"); }

    public static ApiRequest getUserStatsRequest() {
        return new GraphParser("getUserStats");
    }

    public static ApiRequest getBetCommentsRequest() {
        return new CommentsParser("getBetComments");
    }

    public static ApiRequest getChampionshipsRequest() {
        return new ChampionshipsParser("getChampionships");
    }

    public static ApiRequest getGamesRequest() {
        return new GamesParser("getGames");
    }

    public static ApiRequest getConfirmTermsRequest() {
        return new HtmlParser("getConfirmTerms");
    }

}
