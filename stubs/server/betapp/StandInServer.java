/*
 * Serves the API over HTTPS from one static State. handle reads the whole request body first,
 * sends /mobapi/ paths through parse into a parameter map and then into a new Call, answers image
 * paths from State.images or a generated PNG, and closes every exchange in its finally block. Each
 * Call runs under a lock on StandInServer.class, so requests read and change the shared State one
 * at a time, and reset swaps in the State that the next request reads. Call.run turns every Fail
 * or other RuntimeException into a JSON reply, so API methods answer with HTTP 200; only the down
 * flag or an unknown path gives another code.
 */
package betapp;

import betapp.State.Bet;
import betapp.State.Bookmaker;
import betapp.State.Comment;
import betapp.State.Conversation;
import betapp.State.Game;
import betapp.State.Leg;
import betapp.State.News;
import betapp.State.Notice;
import betapp.State.Selection;
import betapp.State.Tournament;
import betapp.State.User;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's web API, which can't be had: POST Api.baseUrl + "/mobapi/<method>?lang=…"
 * with form fields (multipart for uploadAvatar), replying HTTP 200 with {"status", "message", …}
 * (1 ok, 0 refused with a message, 2 age confirmation for fbLogin, 401 ended session), plus the
 * image files the app loads (/images/…, /assets/…: uploads, else a small solid-colour PNG).
 * Every method of ../shared/notes/server-api.md is answered from the in-memory State and the request.
 * It listens on 127.0.0.1:443 (TLS); the app reaches it as https://www.betapp.example through the
 * JVM setting -Djdk.net.hosts.file=src/test/resources/hosts. Its certificate is the key of the JVM's
 * default SSL context, which also trusts it: -Djavax.net.ssl.keyStore and trustStore are both
 * src/test/resources/betapp.p12, a self-signed key for www.betapp.example.
 *
 * Use from tests: StandInServer.start() (idempotent, one server per JVM) returns the State;
 * StandInServer.reset() puts the seed back and returns the new State; StandInServer.state is the
 * current one; StandInServer.down = true makes every request fail as if the server was unreachable.
 *
 * Seed (all passwords "secret", e-mail username@example.com, session token "token-<username>"):
 * users 1 alice (Alice Rossi, follows bob and carol), 2 bob (Bob Bianchi, photo bob.png, follows
 * alice), 3 carol (Carol Verdi, Facebook id 1001, follows bob), 4 dave (Dave Neri, follows bob);
 * 1000 coins each less their stakes, plus the payouts of their won bets.
 * Games 1-3 finished (Juventus - Milan 2-1, Roma - Lazio 0-0, NBA Lakers - Celtics), 4 Arsenal -
 * Chelsea in progress, 5-7 later today (Inter - Napoli, tennis Sinner - Alcaraz, NBA), 8-10
 * tomorrow, 11 calciomercato "Rossi - Milan", 12-13 in 2-3 days. Selection ids are gameId*100+n in
 * market order: calcio 1X2 1/X/2 (n 1-3), DoubleChance 1X/X2/12, GoalNoGoal Goal/NoGoal,
 * UnderOver25 U/O (n 9-10); tennis and basket Winner 1/2; calciomercato "Cambia squadra Sì/No" Si/No.
 * Bets: 1 bob win, 2 carol lose, 3 bob win (two legs), 4 alice live, 5 bob open (501 + 807),
 * 6 carol open, 7 alice lose, 8 dave open copy of 5. Likes, comments (one mentions alice), news,
 * notifications, conversations 1 alice-bob (one unread) and 2 alice-carol, tournaments 1 Weekly
 * (active), 2 Monthly, 3 Season, and three bookmakers. Bet slips start empty.
 * Filter values getBets accepts besides "all": state wait/open/close/live/win/lose, order
 * like/comments/copy, quotation low/medium/high, matchCount single/multiple, origin
 * original/copy, userFilter followed; getPlayers order profit/popularity/activity/latest.
 */
public final class StandInServer implements HttpHandler {
    public static final String BASE = "https://www.betapp.example";
    static final String TERMS = "<strong>TERMINI E CONDIZIONI</strong><p>Sylario is a game played with virtual coins. "
            + "You must be 18 or older to play. See <a href=\"" + BASE + "/privacy\">the privacy policy</a>.</p>";
    public static volatile State state = new State();
    public static volatile boolean down;
    private static HttpServer server;

    /**
     * Starts the server once per JVM. A server of another class loader (another Robolectric
     * sandbox) is replaced, so the running server always answers from this class's state.
     */
    public static synchronized State start() {
        if (server == null || System.getProperties().get("betapp.server") != server) {
            Object other = System.getProperties().get("betapp.server");
            if (other instanceof HttpServer)
                ((HttpServer) other).stop(0);
            try {
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
                server = https;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", new StandInServer());
            server.start();
            System.getProperties().put("betapp.server", server);
        }
        return state;
    }

    public static synchronized State reset() {
        down = false;
        return state = new State();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (down) {
                ex.sendResponseHeaders(503, -1);
            } else if (path.startsWith("/mobapi/")) {
                Map<String, String> params = new LinkedHashMap<>();
                byte[] file = parse(ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"), params);
                JSONObject reply;
                synchronized (StandInServer.class) {
                    reply = new Call(state, params, file).run(path.substring(8));
                }
                send(ex, "application/json; charset=utf-8", reply.toString().getBytes(UTF_8));
            } else if (path.startsWith("/images/") || path.startsWith("/assets/")) {
                byte[] image = state.images.get(path.substring(path.lastIndexOf('/') + 1));
                send(ex, image != null ? "image/jpeg" : "image/png", image != null ? image : png(path.hashCode() | 0x404040));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
    }

    /** Reads the query and the form fields into params; returns the uploaded file of a multipart body, if any. */
    static byte[] parse(String query, byte[] body, String contentType, Map<String, String> params) {
        byte[] file = null;
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split)
                    continue;
                String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if (part.substring(0, split).contains("filename="))
                    file = value.getBytes(ISO_8859_1);
                else
                    params.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
            body = new byte[0];
        }
        for (String pair : ((query == null ? "" : query) + "&" + new String(body, UTF_8)).split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty())
                params.putIfAbsent(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return file;
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        byte[] raw = new byte[16 * 49];
        for (int i = 0; i < raw.length; i++)
            raw[i] = i % 49 == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((i % 49 - 1) % 3)));
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            deflate.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(data, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(data, "IDAT", pixels.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream data, String type, byte[] content) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(content);
        data.writeInt(content.length);
        data.write(type.getBytes(ISO_8859_1));
        data.write(content);
        data.writeInt((int) crc.getValue());
    }

    /** A refusal: status 0 with a message shown to the user, or 401 for an ended session. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Fail fail(String message) {
        return new Fail(0, message);
    }

    /** A JSON object of key, value pairs; collections become arrays. */
    static JSONObject o(Object... keysAndValues) {
        return put(new JSONObject(), keysAndValues);
    }

    static JSONObject put(JSONObject json, Object... keysAndValues) {
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                Object value = keysAndValues[i + 1];
                json.put((String) keysAndValues[i], value instanceof Collection ? new JSONArray((Collection<?>) value) : value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static String stamp(LocalDateTime time) {
        return time.format(State.STAMP);
    }

    /** One request: its params, the session user and the answer of each method. */
    static final class Call {
        final State s;
        final Map<String, String> p;
        final byte[] file;
        final LocalDateTime now = LocalDateTime.now().withNano(0);
        User viewer;

        Call(State s, Map<String, String> p, byte[] file) {
            this.s = s;
            this.p = p;
            this.file = file;
        }

        JSONObject run(String method) {
            try {
                // Methods used before login ignore the session; the others read it when sent.
                if (!Set.of("checkNewVersion", "getConfirmTerms", "signup", "login", "fbLogin", "resetPassword", "logout").contains(method))
                    viewer = session();
                JSONObject reply = answer(method);
                if (!reply.has("message"))
                    put(reply, "message", "OK");
                return put(reply, "status", 1);
            } catch (Fail f) {
                return o("status", f.status, "message", f.getMessage());
            } catch (RuntimeException e) {
                return o("status", 0, "message", "Server error: " + e);
            }
        }

        /** The token's user; null without a token; 401 for an unknown token or a user_id that isn't its user. */
        User session() {
            String token = p.get("token"), userId = p.getOrDefault("user_id", "");
            if (token == null)
                return null;
            Integer id = s.tokens.get(token);
            if (id == null || !userId.isEmpty() && !userId.equals("" + id))
                throw new Fail(401, "Your session has ended");
            return s.user(id);
        }

        User need() {
            if (viewer == null)
                throw new Fail(401, "Your session has ended");
            return viewer;
        }

        String p(String key) {
            return p.getOrDefault(key, "");
        }

        double d(String key, double def) {
            try {
                return Double.parseDouble(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String key, int def) {
            return (int) d(key, def);
        }

        User player() {
            User u = s.user(i("playerId", 0));
            if (u == null)
                throw fail("User not found");
            return u;
        }

        Bet bet() {
            Bet b = s.bet(i("betId", 0));
            if (b == null)
                throw fail("Bet not found");
            return b;
        }

        /** start/limit as an offset, or as a 1-based page number when pageNumbers. */
        <T> List<T> page(List<T> all, boolean pageNumbers) {
            int limit = Math.max(0, i("limit", all.size())), start = Math.max(0, i("start", pageNumbers ? 1 : 0));
            int from = Math.min(all.size(), pageNumbers ? Math.max(0, start - 1) * limit : start);
            return all.subList(from, Math.min(all.size(), from + limit));
        }

        JSONObject answer(String method) {
            switch (method) {
                case "checkNewVersion":
                    return o("data", i("v", s.minVersion) < s.minVersion);
                case "getConfirmTerms":
                    return o("html", TERMS);
                case "signup":
                    return signup();
                case "login": {
                    User u = s.userByEmail(p("email"));
                    if (u == null || !u.password.equals(p("password")))
                        throw fail("Wrong e-mail or password");
                    return o("user", login(u));
                }
                case "fbLogin":
                    return fbLogin();
                case "resetPassword": {
                    User u = s.userByEmail(p("email"));
                    if (u == null)
                        throw fail("No account has this e-mail");
                    return o("message", "We sent the instructions to reset your password to " + u.email);
                }
                case "uploadAvatar": {
                    User u = need();
                    if (file == null || file.length == 0)
                        throw fail("No image received");
                    u.photo = "avatar-" + u.id + "-" + s.newId() + ".jpg";
                    s.images.put(u.photo, file);
                    return o("data", u.photo);
                }
                case "me":
                    return o("user", user(need()));
                case "getFollow":
                    return o("follow", new ArrayList<>(need().following));
                case "getMessagesCount": {
                    User u = need();
                    return o("count", conversations(u).stream().filter(c -> c.messages.stream().anyMatch(m -> !m.read && m.fromUser != u.id)).count());
                }
                case "getNotificationsCount":
                    return o("count", notices(need()).stream().filter(n -> !n.read).count());
                case "linkDevice":
                    need().pushId = p("push_id");
                    return o("data", true);
                case "getPendingBets":
                    return o("bets", pending(need()));
                case "getNews":
                    return news();
                case "getBets":
                    return o("bets", bets());
                case "getSingleBet":
                    return o("bet", bet(bet(), null));
                case "getBetComments": {
                    if (p("betId").isEmpty())
                        return o("comments", List.of());
                    Bet b = bet();
                    List<JSONObject> list = new ArrayList<>();
                    for (Comment c : page(s.commentsOf(b), false))
                        list.add(userFields(o("id", c.id, "user_id", c.userId, "text", c.text, "stamp", stamp(c.stamp)), s.user(c.userId), ""));
                    return o("comments", list);
                }
                case "addComment": {
                    User u = need();
                    Bet b = bet();
                    if (p("text").trim().isEmpty())
                        throw fail("Write a comment first");
                    s.comment(u, b, p("text"), now);
                    return o("result", true);
                }
                case "likeBet":
                    s.toggleLike(need(), bet(), now);
                    return o("data", true);
                case "getLiveBets":
                    return liveBets();
                case "getPlayers":
                    return o("users", players());
                case "getCompetitions":
                    return competitions();
                case "getUser":
                    return o("user", user(player()));
                case "getUserStats":
                    return o("graph", stats(player()));
                case "follow": {
                    User u = need(), other = player();
                    if (other == u)
                        throw fail("You can't follow yourself");
                    s.toggleFollow(u, other, now);
                    return o("data", true);
                }
                case "getChampionships": {
                    List<JSONObject> list = new ArrayList<>();
                    for (State.Championship c : s.championships) {
                        long count = s.games.stream().filter(g -> g.championship == c && open(g)).count();
                        if (count > 0)
                            list.add(o("new_name", c.newName, "original_name", c.originalName, "flag", c.flag, "games_count", count));
                    }
                    return o("championships", list);
                }
                case "getGames": {
                    List<Game> games = s.games.stream().filter(g -> open(g) && (p("championship").isEmpty() || g.championship.originalName.equals(p("championship"))))
                            .sorted(Comparator.comparing((Game g) -> g.start)).collect(Collectors.toList());
                    List<JSONObject> list = new ArrayList<>();
                    for (Game g : page(games, false))
                        list.add(game(g));
                    return o("games", list);
                }
                case "copyMatch": {
                    User u = need();
                    Selection sel = s.selection((long) d("quotationId", 0));
                    if (sel == null)
                        throw fail("This odd is no longer available");
                    if (State.started(sel.game))
                        throw fail("The match " + sel.game.name + " has already started");
                    u.slip.removeIf(x -> x.game == sel.game);
                    u.slip.add(sel);
                    return o("data", true);
                }
                case "removeMatch":
                    need().slip.removeIf(x -> x.game.id == i("gameId", 0));
                    return o("data", true);
                case "copyBet": {
                    User u = need();
                    Bet b = bet();
                    if (b.userId == u.id)
                        throw fail("You can't copy your own bet");
                    if (u.copies.contains(b.id))
                        throw fail("This bet is already in your bet slip");
                    if (!State.state(b).equals("open"))
                        throw fail("This bet can no longer be copied");
                    u.copies.add(b.id);
                    return o("bet_id", b.id);
                }
                case "removePendingBet": {
                    User u = need();
                    if (i("betId", 0) == 0)
                        u.slip.clear();
                    else if (!u.copies.remove((Integer) i("betId", 0)))
                        throw fail("This bet is not in your bet slip");
                    return o("data", true);
                }
                case "playPendingBet":
                    return playPendingBet();
                case "autoShare":
                    need();
                    bet().autoShared = true;
                    return o();
                case "getPartnersBet": {
                    Bet b = bet();
                    List<JSONObject> list = new ArrayList<>();
                    for (Bookmaker m : s.bookmakers)
                        list.add(o("name", m.name, "url", m.url, "logo", m.logo, "bet", bet(b, m)));
                    return o("partners", list);
                }
                case "checkShare": {
                    User u = need();
                    int bonus = u.lastShare != null && u.lastShare.toLocalDate().equals(now.toLocalDate()) ? 0 : 50;
                    if (bonus > 0) {
                        u.coin += bonus;
                        u.lastShare = now;
                        s.notify(u.id, u.id, "bonus", 0, now).amount = bonus;
                    }
                    return o("bonus_coin", bonus);
                }
                case "getNotifications": {
                    List<JSONObject> list = new ArrayList<>();
                    for (Notice n : page(notices(need()), false))
                        list.add(notice(n));
                    return o("notifications", list);
                }
                case "setNotificationsRead":
                    notices(need()).forEach(n -> n.read = true);
                    return o("data", true);
                case "getMessages":
                    return messages();
                case "getConversation": {
                    User u = need();
                    Conversation c = conversation(u);
                    User other = s.user(c.userA == u.id ? c.userB : c.userA);
                    return userFields(o("id", c.id, "user_id", other.id), other, "");
                }
                case "setMessageRead": {
                    User u = need();
                    conversation(u).messages.forEach(m -> m.read |= m.fromUser != u.id);
                    return o("data", true);
                }
                case "logout":
                    s.tokens.remove(p("token"));
                    return o("data", true);
                default:
                    throw fail("Unknown method " + method);
            }
        }

        JSONObject signup() {
            for (String key : new String[] {"email", "password", "first_name", "last_name", "username"})
                if (p(key).trim().isEmpty())
                    throw fail("Please fill in " + key.replace('_', ' '));
            if (!p("password").equals(p.getOrDefault("password2", p("password"))))
                throw fail("The passwords don't match");
            if (s.userByEmail(p("email")) != null)
                throw fail("This e-mail is already registered");
            if (s.users.stream().anyMatch(u -> u.username.equalsIgnoreCase(p("username").trim())))
                throw fail("This username is already taken");
            User u = s.addUser(p("username").trim(), p("first_name").trim(), p("last_name").trim(), "", "", "0", now);
            u.email = p("email").trim();
            u.password = p("password");
            return o("result", true);
        }

        /** Known Facebook id: logged in; unknown: status 2 until age_confirm=1, then a new user. */
        JSONObject fbLogin() {
            String fbId = p("fbid").trim();
            if (fbId.isEmpty() || fbId.equals("0"))
                throw fail("Facebook login failed");
            User u = s.users.stream().filter(x -> x.fbId.equals(fbId)).findFirst().orElse(null);
            if (u == null && !p("age_confirm").equals("1"))
                throw new Fail(2, "Please confirm that you are of age and accept the terms");
            if (u == null)
                (u = s.addUser("fb" + fbId, "Facebook", "User " + fbId, "", "", fbId, now)).password = UUID.randomUUID().toString();
            return o("user", login(u));
        }

        JSONObject login(User u) {
            String token = UUID.randomUUID().toString();
            s.tokens.put(token, u.id);
            viewer = u;
            return put(user(u), "token", token);
        }

        static JSONObject userFields(JSONObject json, User u, String suffix) {
            return put(json, "username" + suffix, u.username, "first_name" + suffix, u.firstName, "last_name" + suffix, u.lastName,
                    "photo" + suffix, u.photo, "fb_id" + suffix, u.fbId);
        }

        JSONObject user(User u) {
            double points = s.points(u, null);
            return userFields(o("id", u.id, "user_id", u.id, "email", u.email, "city", u.city, "position", s.ranking().indexOf(u) + 1,
                    "follower", s.followers(u), "following", u.following.size(), "is_following", viewer != null && viewer.following.contains(u.id),
                    "point", points, "point_yesterday", u.pointYesterday, "point_before_yesterday", u.pointBeforeYesterday, "profit", points,
                    "coin", s.coins(u), "chances", s.chances(u), "roe", s.roe(u, null), "bet_count", s.betsOf(u, null).size()), u, "");
        }

        /** A bet with its legs, priced at bookmaker m when given (1 where m doesn't offer the sport). */
        JSONObject bet(Bet b, Bookmaker m) {
            User u = s.user(b.userId);
            List<JSONObject> legs = new ArrayList<>();
            double total = 1;
            for (Leg l : b.legs) {
                Game g = l.selection.game;
                double q = m == null ? l.quotation : m.onlySport != null && !m.onlySport.equals(g.championship.sport) ? 1 : Math.round(l.quotation * m.factor * 100) / 100d;
                total *= q;
                legs.add(o("id", l.id, "bet_id", b.id, "name", g.name, "stamp_start", stamp(g.start), "generic_result", State.started(g) ? g.result : "",
                        "bet_type", l.selection.betType, "competition", g.championship.newName, "quotation", q, "status", State.legStatus(l),
                        "game_id", g.id, "bet_category", l.selection.market, "game_status", State.gameStatus(g)));
            }
            total = Math.round(total * 100) / 100d;
            return userFields(o("bet_id", b.id, "user_id", b.userId, "original_bet_id", b.originalBetId, "stamp", stamp(b.stamp), "last_update", stamp(b.stamp),
                    "state", State.state(b), "count_like", b.likes.size(), "count_comment", s.commentsOf(b).size(),
                    "count_copy", s.copyCount(b), "is_liked", viewer != null && b.likes.contains(viewer.id), "cost", b.cost, "quotation", total,
                    "profit", Math.round(b.cost * total * 100) / 100d, "position", s.ranking().indexOf(u) + 1, "single_bets", legs), u, "");
        }

        /** The bet slip: the own legs (id 0) and one entry per pending copy (id = the copied bet's id). */
        List<JSONObject> pending(User u) {
            List<JSONObject> list = new ArrayList<>();
            if (!u.slip.isEmpty())
                list.add(slipEntry(0, u, u.slip));
            for (int id : u.copies) {
                Bet b = s.bet(id);
                list.add(slipEntry(id, s.user(b.userId), b.legs.stream().map(l -> l.selection).collect(Collectors.toList())));
            }
            return list;
        }

        JSONObject slipEntry(int id, User owner, List<Selection> selections) {
            List<JSONObject> legs = new ArrayList<>();
            double total = 1;
            for (Selection sel : selections) {
                total *= sel.quotation;
                legs.add(o("id", sel.id, "name", sel.game.name, "stamp_start", stamp(sel.game.start), "generic_result", "", "bet_type", sel.betType,
                        "quotation", sel.quotation, "status", "wait", "game_id", sel.game.id, "category", sel.market));
            }
            return o("id", id, "original_bet_id", id, "quotation", Math.round(total * 100) / 100d, "single_bets", legs,
                    "other_info", o("original_user_info", userFields(o("user_id", owner.id), owner, "")));
        }

        JSONObject playPendingBet() {
            User u = need();
            int id = i("betId", 0);
            double cost = d("cost", 0);
            List<Selection> selections = id == 0 ? new ArrayList<>(u.slip) : !u.copies.contains(id) ? List.of()
                    : s.bet(id).legs.stream().map(l -> l.selection).collect(Collectors.toList());
            if (selections.isEmpty())
                throw fail("Your bet slip is empty");
            if (!(cost > 0))
                throw fail("Enter your stake");
            if (cost > s.coins(u))
                throw fail("You don't have enough coins");
            for (Selection sel : selections)
                if (State.started(sel.game))
                    throw fail("The match " + sel.game.name + " has already started");
            Bet b = s.place(u, selections, cost, id, now);
            if (id == 0)
                u.slip.clear();
            else
                u.copies.remove((Integer) id);
            return o("betId", b.id);
        }

        JSONObject news() {
            User player = p("playerId").isEmpty() ? null : player();
            Predicate<News> shown = player != null ? n -> n.actor == player.id
                    : n -> viewer == null || n.actor == viewer.id || viewer.following.contains(n.actor);
            List<News> all = s.news.stream().filter(shown).sorted(Comparator.comparing((News n) -> n.stamp).thenComparingInt(n -> n.id).reversed())
                    .collect(Collectors.toList());
            List<JSONObject> items = new ArrayList<>();
            Set<Integer> userIds = new LinkedHashSet<>();
            for (News n : page(all, false)) {
                Bet b = s.bet(n.targetId);
                JSONObject item = o("id", n.id, "user_a", n.actor, "user_b", n.userB, "target_id", n.targetId, "action", n.action,
                        "stamp", stamp(n.stamp), "state", b == null ? "" : State.state(b),
                        "other_info", o("last_bet_id", "" + n.targetId, "comment_id", n.commentId, "comment_text", n.commentText));
                userFields(userFields(item, s.user(n.actor), ""), s.user(n.userB), "_b");
                if (b != null)
                    put(item, "bet", bet(b, null));
                items.add(item);
                userIds.add(n.actor);
                userIds.add(n.userB);
                for (Matcher m = Pattern.compile("\\[@(\\d+)\\]").matcher(n.commentText); m.find(); )
                    userIds.add(Integer.parseInt(m.group(1)));
            }
            List<JSONObject> users = new ArrayList<>();
            for (int id : userIds)
                if (s.user(id) != null)
                    users.add(userFields(o("id", id, "user_id", id), s.user(id), ""));
            return o("users", users, "news", items);
        }

        List<JSONObject> bets() {
            String state = p("state"), order = p("order"), quotation = p("quotation"), matchCount = p("matchCount"), origin = p("origin");
            int playerId = i("playerId", 0);
            List<Bet> all = new ArrayList<>();
            for (Bet b : s.bets) {
                String st = State.state(b);
                double q = State.quotation(b);
                if ((state.equals("wait") ? st.equals("win") || st.equals("lose") : List.of("open", "close", "live", "win", "lose").contains(state) && !st.equals(state))
                        || playerId != 0 && b.userId != playerId
                        || origin.equals("original") && b.originalBetId != 0 || origin.equals("copy") && b.originalBetId == 0
                        || p("userFilter").equals("followed") && (viewer == null || !viewer.following.contains(b.userId))
                        || matchCount.equals("single") && b.legs.size() != 1 || matchCount.equals("multiple") && b.legs.size() < 2
                        || quotation.equals("low") && q >= 2 || quotation.equals("medium") && (q < 2 || q >= 5) || quotation.equals("high") && q < 5)
                    continue;
                all.add(b);
            }
            Comparator<Bet> newest = Comparator.comparing((Bet b) -> b.stamp).reversed();
            Comparator<Bet> sort = order.equals("like") ? Comparator.comparingInt((Bet b) -> -b.likes.size())
                    : order.equals("comments") ? Comparator.comparingInt((Bet b) -> -s.commentsOf(b).size())
                    : order.equals("copy") ? Comparator.comparingInt((Bet b) -> -s.copyCount(b)) : newest;
            all.sort(sort.thenComparing(newest));
            List<JSONObject> list = new ArrayList<>();
            for (Bet b : page(all, false))
                list.add(bet(b, null));
            return list;
        }

        /** The asked bets split into those with a game in progress and the others, plus all their legs. */
        JSONObject liveBets() {
            need();
            List<JSONObject> live = new ArrayList<>(), finished = new ArrayList<>(), singles = new ArrayList<>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                Bet b = e.getKey().startsWith("pendingIds[") ? s.bet(i(e.getKey(), 0)) : null;
                if (b == null)
                    continue;
                JSONObject json = bet(b, null);
                boolean inPlay = b.legs.stream().anyMatch(l -> State.started(l.selection.game) && !State.finished(l.selection.game));
                (inPlay ? live : finished).add(json);
                JSONArray legs = json.optJSONArray("single_bets");
                for (int k = 0; k < legs.length(); k++)
                    singles.add(legs.optJSONObject(k));
            }
            return o("data", o("live_bets", live, "finished_bets", finished, "bet_singles", singles));
        }

        List<JSONObject> players() {
            List<User> all;
            String search = p("search").trim().toLowerCase();
            if (p.containsKey("search"))
                all = s.users.stream().filter(u -> (u.username + " " + u.firstName + " " + u.lastName).toLowerCase().contains(search)).collect(Collectors.toList());
            else if (p("order").equals("popularity"))
                all = s.users.stream().sorted(Comparator.comparingInt((User u) -> -s.followers(u))).collect(Collectors.toList());
            else if (p("order").equals("activity"))
                all = s.users.stream().sorted(Comparator.comparingInt((User u) -> -s.betsOf(u, null).size())).collect(Collectors.toList());
            else if (p("order").equals("latest"))
                all = s.users.stream().sorted(Comparator.comparing((User u) -> u.created).reversed()).collect(Collectors.toList());
            else
                all = s.ranking();
            List<JSONObject> list = new ArrayList<>();
            for (User u : page(all, false))
                list.add(user(u));
            return list;
        }

        /** The tournaments, the active one, and the ranking of the chosen one (the active one for 0 or an unknown id). */
        JSONObject competitions() {
            Tournament t = s.tournament(i("competitionId", 0));
            Tournament chosen = t != null ? t : s.tournament(s.activeTournament);
            List<User> ranked = s.users.stream().filter(u -> !s.betsOf(u, chosen).isEmpty())
                    .sorted(Comparator.comparingDouble((User u) -> -s.points(u, chosen)).thenComparingInt(u -> u.id)).collect(Collectors.toList());
            List<JSONObject> users = new ArrayList<>(), competitions = new ArrayList<>();
            for (User u : page(ranked, false))
                users.add(put(user(u), "profit", s.points(u, chosen), "roe", s.roe(u, chosen), "position", ranked.indexOf(u) + 1));
            for (Tournament x : s.tournaments)
                competitions.add(o("id", x.id, "category", x.category, "stamp_end", stamp(x.end), "prizes", x.prizes));
            return o("competitions", competitions, "active", s.activeTournament, "users", users);
        }

        /** Profit per week over six weeks, and the bets grouped by total odds. */
        JSONObject stats(User u) {
            List<Bet> all = s.betsOf(u, null);
            List<JSONObject> weeks = new ArrayList<>(), groups = new ArrayList<>();
            LocalDate monday = now.toLocalDate().with(DayOfWeek.MONDAY);
            for (int w = 5; w >= 0; w--) {
                LocalDate from = monday.minusWeeks(w);
                double profit = all.stream().filter(b -> !b.stamp.toLocalDate().isBefore(from) && b.stamp.toLocalDate().isBefore(from.plusWeeks(1))).mapToDouble(State::net).sum();
                weeks.add(o("week", from.toString(), "profit", profit));
            }
            Object[][] ranges = {{"< 2", 0d, 2d, "#86aa54"}, {"2 - 5", 2d, 5d, "#f0a30a"}, {"> 5", 5d, Double.MAX_VALUE, "#d9534f"}};
            for (Object[] r : ranges) {
                List<Bet> in = all.stream().filter(b -> State.quotation(b) >= (double) r[1] && State.quotation(b) < (double) r[2]).collect(Collectors.toList());
                if (!in.isEmpty())
                    groups.add(o("value", in.size(), "color", r[3], "copied", in.stream().filter(b -> b.originalBetId != 0).count(),
                            "original", in.stream().filter(b -> b.originalBetId == 0).count(), "points", in.stream().mapToDouble(State::net).sum(), "testo", r[0]));
            }
            return o("profit", s.points(u, null), "profit_graph", weeks, "bets_graph", groups);
        }

        /** A game not started yet, of the asked sport and day (today, tomorrow, else any). */
        boolean open(Game g) {
            LocalDate date = g.start.toLocalDate(), today = now.toLocalDate();
            return !State.started(g) && (p("sport").isEmpty() || g.championship.sport.equals(p("sport")))
                    && (p("day").equals("today") ? date.equals(today) : !p("day").equals("tomorrow") || date.equals(today.plusDays(1)));
        }

        JSONObject game(Game g) {
            JSONObject markets = new JSONObject();
            String[] teams = (g.name + " - ").split(" - ");
            g.markets.forEach((key, options) -> {
                List<JSONObject> list = new ArrayList<>();
                for (Selection sel : options)
                    list.add(o("id", sel.id, "game_id", g.id, "bet_type", sel.betType, "quotation", sel.quotation, "player_1", teams[0], "player_2", teams[1],
                            "stamp_start", stamp(g.start)));
                put(markets, key, list);
            });
            return o("id", g.id, "name", g.name, "stamp_start", stamp(g.start), "competition", g.championship.newName, "all_bets", markets);
        }

        List<Notice> notices(User u) {
            return s.notifications.stream().filter(n -> n.toUser == u.id)
                    .sorted(Comparator.comparing((Notice n) -> n.stamp).thenComparingInt(n -> n.id).reversed()).collect(Collectors.toList());
        }

        /** Events with no other user (bonus, win, lose) carry an absolute picture URL. */
        JSONObject notice(Notice n) {
            JSONObject data = userFields(o("amount", n.amount, "profit", n.profit), s.user(n.actor), "");
            if (List.of("bonus", "win", "lose").contains(n.type))
                put(data, "photo", BASE + "/assets/img/" + n.type + ".png");
            return o("id", n.id, "user_id", n.actor, "target_id", n.objectId, "object_id", n.objectId, "type", n.type, "stamp", stamp(n.stamp),
                    "read", n.read ? "yes" : "no", "data", data);
        }

        List<Conversation> conversations(User u) {
            return s.conversations.stream().filter(c -> c.userA == u.id || c.userB == u.id).collect(Collectors.toList());
        }

        /** The conversation named by cid, conversationId, id or messageId, if the user takes part in it. */
        Conversation conversation(User u) {
            String cid = !p("cid").isEmpty() ? p("cid") : !p("conversationId").isEmpty() ? p("conversationId") : !p("id").isEmpty() ? p("id") : p("messageId");
            for (Conversation c : conversations(u))
                if (("" + c.id).equals(cid.trim()))
                    return c;
            throw fail("Conversation not found");
        }

        JSONObject message(State.Message m) {
            return userFields(o("id", m.id, "user_id", m.fromUser, "message", m.text, "stamp", stamp(m.stamp)), s.user(m.fromUser), "");
        }

        /** The user's conversations, newest first, each with its last message; or, given a conversation id, its messages by page. */
        JSONObject messages() {
            User u = need();
            List<JSONObject> list = new ArrayList<>();
            if (!(p("cid") + p("conversationId") + p("id")).isEmpty()) {
                for (State.Message m : page(conversation(u).messages, true))
                    list.add(put(message(m), "single_message", message(m)));
                return o("messages", list);
            }
            List<Conversation> all = conversations(u);
            all.sort(Comparator.comparing((Conversation c) -> c.messages.get(c.messages.size() - 1).stamp).reversed());
            for (Conversation c : page(all, false)) {
                User other = s.user(c.userA == u.id ? c.userB : c.userA);
                list.add(userFields(o("id", c.id, "user_id", other.id, "single_message", message(c.messages.get(c.messages.size() - 1))), other, ""));
            }
            return o("messages", list);
        }
    }
}
