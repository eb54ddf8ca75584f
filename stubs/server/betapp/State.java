/*
 * Keeps the whole data set of the app in memory and fills it from the constructor, with times set
 * relative to the clock when it runs, so some games are already over, some are on and some lie
 * ahead. Nothing about progress is stored. Game status, leg and bet state, net, points, ranking
 * and coin balance are worked out again from LocalDateTime.now() on every call, so a bet turns
 * from open to live to win or lose on its own as time passes. The shared operations (place,
 * toggleFollow, toggleLike, comment) do more than add their record: they also append news entries
 * and notices for the users involved, and place takes the rounded stake from the user's coins.
 * Most records get their id from their list's size plus one, while legs and messages draw from the
 * shared newId counter. Lookups scan their list and give null when no id matches.
 */
package betapp;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory data of the stand-in for the app's web API (see StandInServer), with its seed, the
 * operations the endpoints share and the values derived from the clock (game status, bet state,
 * points, ranks). Fields are public so that tests can read and change them; a new State is the seed.
 */
public class State {
    public static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User {
        public int id;
        public String email, password, username, firstName, lastName, city, photo = "", fbId = "0", pushId = "";
        /** Coins left after stakes and bonuses; wins are added by coins(user). */
        public long coin = 1000;
        public double pointYesterday, pointBeforeYesterday;
        public LocalDateTime created, lastShare;
        public final Set<Integer> following = new LinkedHashSet<>();
        /** The own bet slip: one selection per game. */
        public final List<Selection> slip = new ArrayList<>();
        /** Pending copies in the bet slip, by the copied bet's id. */
        public final List<Integer> copies = new ArrayList<>();
    }

    public static class Championship {
        public String originalName, newName, flag, sport;
    }

    public static class Game {
        public int id;
        public Championship championship;
        public String name, result = "";
        public LocalDateTime start;
        public final Map<String, List<Selection>> markets = new LinkedHashMap<>();
        /** Keys "market$betType" of the winning selections, used once the game is finished. */
        public final Set<String> winners = new HashSet<>();
    }

    public static class Selection {
        public long id;
        public Game game;
        public String market, betType;
        public double quotation;
    }

    public static class Leg {
        public int id;
        public Selection selection;
        public double quotation;
    }

    public static class Bet {
        public int id, userId, originalBetId;
        public double cost;
        public LocalDateTime stamp;
        public boolean autoShared;
        public final List<Leg> legs = new ArrayList<>();
        public final Set<Integer> likes = new LinkedHashSet<>();
    }

    public static class Comment {
        public int id, betId, userId;
        public String text;
        public LocalDateTime stamp;
    }

    public static class News {
        public int id, actor, userB, targetId, commentId;
        public String action, commentText = "";
        public LocalDateTime stamp;
    }

    public static class Notice {
        public int id, toUser, actor, objectId, amount;
        public String type, profit = "";
        public boolean read;
        public LocalDateTime stamp;
    }

    public static class Message {
        public int id, fromUser;
        public String text;
        public boolean read;
        public LocalDateTime stamp;
    }

    public static class Conversation {
        public int id, userA, userB;
        public final List<Message> messages = new ArrayList<>();
    }

    public static class Tournament {
        public int id;
        public String category;
        public LocalDateTime begin, end;
        public List<String> prizes;
    }

    public static class Bookmaker {
        public String name, url, logo, onlySport;
        public double factor;
    }

    public final List<User> users = new ArrayList<>();
    public final List<Championship> championships = new ArrayList<>();
    public final List<Game> games = new ArrayList<>();
    public final List<Bet> bets = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<News> news = new ArrayList<>();
    public final List<Notice> notifications = new ArrayList<>();
    public final List<Conversation> conversations = new ArrayList<>();
    public final List<Tournament> tournaments = new ArrayList<>();
    public final List<Bookmaker> bookmakers = new ArrayList<>();
    /** Session tokens to user ids. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** The lowest app version ("v") that needs no update. */
    public int minVersion = 10;
    /** Uploaded images by file name, served under /images/. */
    public final Map<String, byte[]> images = new HashMap<>();
    public int activeTournament = 1;
    private int nextId = 1;

    /** The seed described in StandInServer's header. */
    public State() {
        LocalDateTime now = LocalDateTime.now().withNano(0), today = now.toLocalDate().atStartOfDay();
        User alice = addUser("alice", "Alice", "Rossi", "Milano", "", "0", now.minusDays(30));
        User bob = addUser("bob", "Bob", "Bianchi", "Roma", "bob.png", "0", now.minusDays(20));
        User carol = addUser("carol", "Carol", "Verdi", "Torino", "", "1001", now.minusDays(10));
        User dave = addUser("dave", "Dave", "Neri", "Napoli", "", "0", now.minusDays(5));
        alice.pointYesterday = 10; alice.pointBeforeYesterday = 20;
        bob.pointYesterday = 60; bob.pointBeforeYesterday = 40;
        carol.pointYesterday = -50; carol.pointBeforeYesterday = -50;
        for (User u : users)
            tokens.put("token-" + u.username, u.id);

        Championship serieA = addChampionship("serie-a", "Serie A", "it", "calcio");
        Championship premier = addChampionship("premier-league", "Premier League", "gb", "calcio");
        Championship mercato = addChampionship("calciomercato", "Calciomercato", "", "calcio");
        Championship atp = addChampionship("atp-roma", "ATP Roma", "it", "tennis");
        Championship nba = addChampionship("nba", "NBA", "us", "basket");
        LocalDateTime tomorrow = today.plusDays(1), lastToday = today.plusHours(23).plusMinutes(59);
        addGame(serieA, "Juventus - Milan", now.minusDays(2), "2 - 1", "1X2$1", "DoubleChance$1X", "DoubleChance$12", "GoalNoGoal$Goal", "UnderOver25$O");
        addGame(serieA, "Roma - Lazio", now.minusDays(1), "0 - 0", "1X2$X", "DoubleChance$1X", "DoubleChance$X2", "GoalNoGoal$NoGoal", "UnderOver25$U");
        addGame(nba, "Lakers - Celtics", now.minusDays(1), "101 - 99", "Winner$1");
        addGame(premier, "Arsenal - Chelsea", now.minusMinutes(30), "1 - 0", "1X2$1", "DoubleChance$1X", "DoubleChance$12", "GoalNoGoal$NoGoal", "UnderOver25$U");
        addGame(serieA, "Inter - Napoli", min(now.plusHours(3), lastToday), "");
        addGame(atp, "Sinner - Alcaraz", min(now.plusHours(2), lastToday), "");
        addGame(nba, "Bulls - Knicks", min(now.plusHours(4), lastToday), "");
        addGame(serieA, "Fiorentina - Atalanta", tomorrow.plusHours(20).plusMinutes(45), "");
        addGame(premier, "Liverpool - Everton", tomorrow.plusHours(16), "");
        addGame(atp, "Djokovic - Medvedev", tomorrow.plusHours(14), "");
        addGame(mercato, "Rossi - Milan", today.plusDays(3).plusHours(12), "");
        addGame(serieA, "Torino - Bologna", today.plusDays(3).plusHours(18), "");
        addGame(nba, "Heat - Warriors", today.plusDays(2).plusHours(2), "");

        place(bob, List.of(selection(101)), 50, 0, now.minusDays(2).minusHours(3));
        place(carol, List.of(selection(201)), 100, 0, now.minusDays(1).minusHours(5));
        place(bob, List.of(selection(301), selection(202)), 20, 0, now.minusDays(1).minusHours(6));
        place(alice, List.of(selection(401)), 30, 0, now.minusHours(1));
        place(bob, List.of(selection(501), selection(807)), 40, 0, now.minusHours(3));
        place(carol, List.of(selection(602)), 40, 0, now.minusHours(2));
        place(alice, List.of(selection(103)), 25, 0, now.minusDays(2).minusHours(1));
        place(dave, List.of(selection(501), selection(807)), 10, 5, now.minusHours(1));
        toggleFollow(alice, bob, now.minusDays(9));
        toggleFollow(alice, carol, now.minusDays(8));
        toggleFollow(bob, alice, now.minusDays(7));
        toggleFollow(carol, bob, now.minusDays(6));
        toggleFollow(dave, bob, now.minusDays(4));
        toggleLike(alice, bet(1), now.minusDays(1).minusHours(2));
        toggleLike(carol, bet(1), now.minusDays(1).minusHours(1));
        toggleLike(carol, bet(5), now.minusMinutes(50));
        comment(alice, bet(1), "Great pick!", now.minusDays(1).minusMinutes(50));
        comment(bob, bet(1), "Thanks [@1]!", now.minusDays(1).minusMinutes(40));
        comment(carol, bet(5), "Risky one...", now.minusMinutes(45));
        for (Bet b : bets)
            if (state(b).equals("win") || state(b).equals("lose"))
                notify(b.userId, b.userId, state(b), b.id, b.stamp.plusDays(1)).profit = format(net(b));

        Conversation c = addConversation(alice, bob);
        addMessage(c, bob, "Hi Alice, nice win!", now.minusDays(2), true);
        addMessage(c, alice, "Thanks Bob", now.minusDays(1), true);
        addMessage(c, bob, "Copy my next bet?", now.minusHours(2), false);
        addMessage(addConversation(alice, carol), carol, "Welcome!", now.minusDays(3), true);

        addTournament("Weekly", now.minusDays(3), now.plusDays(4), "500 coin", "250 coin", "100 coin");
        addTournament("Monthly", now.minusDays(20), now.plusDays(10), "2000 coin", "1000 coin", "500 coin");
        addTournament("Season", now.minusDays(60), now.plusDays(120), "10000 coin");
        addBookmaker("BetOne", 1.0, null);
        addBookmaker("Scommesse Più", 1.05, null);
        addBookmaker("GoalBook", 0.95, "calcio");
    }

    //region lookups

    public User user(int id) {
        for (User u : users)
            if (u.id == id)
                return u;
        return null;
    }

    public User userByEmail(String email) {
        for (User u : users)
            if (u.email.equalsIgnoreCase(email.trim()))
                return u;
        return null;
    }

    public Bet bet(int id) {
        for (Bet b : bets)
            if (b.id == id)
                return b;
        return null;
    }

    public Game game(int id) {
        for (Game g : games)
            if (g.id == id)
                return g;
        return null;
    }

    /** Selection ids are gameId * 100 + n, n counting the game's options from 1 in market order. */
    public Selection selection(long id) {
        Game g = game((int) (id / 100));
        if (g != null)
            for (List<Selection> options : g.markets.values())
                for (Selection s : options)
                    if (s.id == id)
                        return s;
        return null;
    }

    //endregion
    //region values derived from the clock and the bets

    public static boolean started(Game g) {
        return !LocalDateTime.now().isBefore(g.start);
    }

    public static boolean finished(Game g) {
        return !LocalDateTime.now().isBefore(g.start.plusMinutes(120));
    }

    public static String gameStatus(Game g) {
        return !started(g) ? "Not started" : finished(g) ? "FT" : "" + java.time.Duration.between(g.start, LocalDateTime.now()).toMinutes();
    }

    public static String legStatus(Leg l) {
        Selection s = l.selection;
        return !finished(s.game) ? "wait" : s.game.winners.contains(s.market + "$" + s.betType) ? "win" : "lose";
    }

    /** lose if a leg lost, win if all won, live while a game is on, close once one has started, else open. */
    public static String state(Bet b) {
        boolean allWon = true, live = false, begun = false;
        for (Leg l : b.legs) {
            String status = legStatus(l);
            if (status.equals("lose"))
                return "lose";
            allWon &= status.equals("win");
            live |= started(l.selection.game) && !finished(l.selection.game);
            begun |= started(l.selection.game);
        }
        return allWon ? "win" : live ? "live" : begun ? "close" : "open";
    }

    public static double quotation(Bet b) {
        double q = 1;
        for (Leg l : b.legs)
            q *= l.quotation;
        return Math.round(q * 100) / 100d;
    }

    /** Settled gain or loss of a bet; 0 while it is unsettled. */
    public static double net(Bet b) {
        String state = state(b);
        return state.equals("win") ? b.cost * quotation(b) - b.cost : state.equals("lose") ? -b.cost : 0;
    }

    /** The coin balance: stored coins plus the payouts of won bets. */
    public long coins(User u) {
        long coins = u.coin;
        for (Bet b : bets)
            if (b.userId == u.id && state(b).equals("win"))
                coins += Math.round(b.cost * quotation(b));
        return coins;
    }

    /** The user's bets, all of them when t is null, else those placed within the tournament. */
    public List<Bet> betsOf(User u, Tournament t) {
        List<Bet> list = new ArrayList<>();
        for (Bet b : bets)
            if (b.userId == u.id && (t == null || !b.stamp.isBefore(t.begin) && b.stamp.isBefore(t.end)))
                list.add(b);
        return list;
    }

    public double points(User u, Tournament t) {
        double sum = 0;
        for (Bet b : betsOf(u, t))
            sum += net(b);
        return sum;
    }

    /** Settled net over settled stakes. */
    public double roe(User u, Tournament t) {
        double stake = 0;
        for (Bet b : betsOf(u, t))
            if (net(b) != 0)
                stake += b.cost;
        return stake == 0 ? 0 : points(u, t) / stake;
    }

    public double chances(User u) {
        int settled = 0, won = 0;
        for (Bet b : betsOf(u, null)) {
            String state = state(b);
            settled += state.equals("win") || state.equals("lose") ? 1 : 0;
            won += state.equals("win") ? 1 : 0;
        }
        return settled == 0 ? 0 : won * 100d / settled;
    }

    /** All users by points, best first. */
    public List<User> ranking() {
        List<User> list = new ArrayList<>(users);
        list.sort(Comparator.comparingDouble((User u) -> -points(u, null)).thenComparingInt(u -> u.id));
        return list;
    }

    public int followers(User u) {
        int n = 0;
        for (User other : users)
            n += other.following.contains(u.id) ? 1 : 0;
        return n;
    }

    /** Placed copies plus pending copies. */
    public int copyCount(Bet b) {
        int n = 0;
        for (Bet other : bets)
            n += other.originalBetId == b.id ? 1 : 0;
        for (User u : users)
            n += u.copies.contains(b.id) ? 1 : 0;
        return n;
    }

    public List<Comment> commentsOf(Bet b) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments)
            if (c.betId == b.id)
                list.add(c);
        return list;
    }

    public Tournament tournament(int id) {
        for (Tournament t : tournaments)
            if (t.id == id)
                return t;
        return null;
    }

    //endregion
    //region operations shared by the endpoints and the seed

    public int newId() {
        return nextId++;
    }

    public User addUser(String username, String first, String last, String city, String photo, String fbId, LocalDateTime created) {
        User u = new User();
        u.id = users.size() + 1;
        u.username = username;
        u.email = username.isEmpty() ? "" : username + "@example.com";
        u.password = "secret";
        u.firstName = first;
        u.lastName = last;
        u.city = city;
        u.photo = photo;
        u.fbId = fbId;
        u.created = created;
        users.add(u);
        return u;
    }

    public Bet place(User u, List<Selection> selections, double cost, int originalBetId, LocalDateTime at) {
        Bet b = new Bet();
        b.id = bets.size() + 1;
        b.userId = u.id;
        b.originalBetId = originalBetId;
        b.cost = cost;
        b.stamp = at;
        for (Selection s : selections) {
            Leg l = new Leg();
            l.id = newId();
            l.selection = s;
            l.quotation = s.quotation;
            b.legs.add(l);
        }
        bets.add(b);
        u.coin -= Math.round(cost);
        if (originalBetId == 0)
            addNews(u.id, "new", u.id, b.id, at);
        else {
            addNews(u.id, "copy", bet(originalBetId).userId, b.id, at);
            notify(bet(originalBetId).userId, u.id, "copy", b.id, at);
        }
        return b;
    }

    /** Returns whether u follows other afterwards. */
    public boolean toggleFollow(User u, User other, LocalDateTime at) {
        if (u.following.remove(other.id))
            return false;
        u.following.add(other.id);
        notify(other.id, u.id, "follow", u.id, at);
        return true;
    }

    /** Returns whether u likes the bet afterwards. */
    public boolean toggleLike(User u, Bet b, LocalDateTime at) {
        if (b.likes.remove(u.id))
            return false;
        b.likes.add(u.id);
        addNews(u.id, "like", b.userId, b.id, at);
        if (b.userId != u.id)
            notify(b.userId, u.id, "like", b.id, at);
        return true;
    }

    public Comment comment(User u, Bet b, String text, LocalDateTime at) {
        Comment c = new Comment();
        c.id = comments.size() + 1;
        c.betId = b.id;
        c.userId = u.id;
        c.text = text;
        c.stamp = at;
        comments.add(c);
        News n = addNews(u.id, "comment", b.userId, b.id, at);
        n.commentId = c.id;
        n.commentText = text;
        if (b.userId != u.id)
            notify(b.userId, u.id, "comment", b.id, at);
        Matcher m = Pattern.compile("\\[@(\\d+)\\]").matcher(text);
        while (m.find())
            if (user(Integer.parseInt(m.group(1))) != null && Integer.parseInt(m.group(1)) != u.id)
                notify(Integer.parseInt(m.group(1)), u.id, "mention", b.id, at);
        return c;
    }

    public News addNews(int actor, String action, int userB, int targetId, LocalDateTime at) {
        News n = new News();
        n.id = news.size() + 1;
        n.actor = actor;
        n.action = action;
        n.userB = userB;
        n.targetId = targetId;
        n.stamp = at;
        news.add(n);
        return n;
    }

    public Notice notify(int toUser, int actor, String type, int objectId, LocalDateTime at) {
        Notice n = new Notice();
        n.id = notifications.size() + 1;
        n.toUser = toUser;
        n.actor = actor;
        n.type = type;
        n.objectId = objectId;
        n.stamp = at;
        notifications.add(n);
        return n;
    }

    //endregion
    //region seed helpers

    private static LocalDateTime min(LocalDateTime a, LocalDateTime b) {
        return a.isBefore(b) ? a : b;
    }

    static String format(double d) {
        return d == Math.rint(d) ? "" + (long) d : String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private Championship addChampionship(String originalName, String newName, String flag, String sport) {
        Championship c = new Championship();
        c.originalName = originalName;
        c.newName = newName;
        c.flag = flag;
        c.sport = sport;
        championships.add(c);
        return c;
    }

    /** Markets by sport (calciomercato has its own), odds varied by the game id. */
    private void addGame(Championship c, String name, LocalDateTime start, String result, String... winners) {
        Game g = new Game();
        g.id = games.size() + 1;
        g.championship = c;
        g.name = name;
        g.start = start;
        g.result = result;
        g.winners.addAll(Arrays.asList(winners));
        int k = g.id % 4;
        String[][] markets;
        double[] odds;
        if (c.originalName.equals("calciomercato")) {
            markets = new String[][] {{"Cambia squadra S\u00ec/No", "Si", "No"}};
            odds = new double[] {3.5, 1.25};
        } else if (c.sport.equals("calcio")) {
            markets = new String[][] {{"1X2", "1", "X", "2"}, {"DoubleChance", "1X", "X2", "12"}, {"GoalNoGoal", "Goal", "NoGoal"}, {"UnderOver25", "U", "O"}};
            odds = new double[] {1.6 + .3 * k, 3.2, 4.5 - .5 * k, 1.2 + .1 * k, 1.35, 1.3, 1.75, 2.0, 1.9, 1.85};
        } else {
            markets = new String[][] {{"Winner", "1", "2"}};
            odds = new double[] {1.5 + .2 * k, 2.6 - .2 * k};
        }
        int n = 0;
        for (String[] market : markets) {
            List<Selection> options = new ArrayList<>();
            for (int i = 1; i < market.length; i++) {
                Selection s = new Selection();
                s.game = g;
                s.market = market[0];
                s.betType = market[i];
                s.quotation = Math.round(odds[n] * 100) / 100d;
                s.id = g.id * 100L + ++n;
                options.add(s);
            }
            g.markets.put(market[0], options);
        }
        games.add(g);
    }

    private Conversation addConversation(User a, User b) {
        Conversation c = new Conversation();
        c.id = conversations.size() + 1;
        c.userA = a.id;
        c.userB = b.id;
        conversations.add(c);
        return c;
    }

    private void addMessage(Conversation c, User from, String text, LocalDateTime at, boolean read) {
        Message m = new Message();
        m.id = newId();
        m.fromUser = from.id;
        m.text = text;
        m.stamp = at;
        m.read = read;
        c.messages.add(m);
    }

    private void addTournament(String category, LocalDateTime begin, LocalDateTime end, String... prizes) {
        Tournament t = new Tournament();
        t.id = tournaments.size() + 1;
        t.category = category;
        t.begin = begin;
        t.end = end;
        t.prizes = Arrays.asList(prizes);
        tournaments.add(t);
    }

    private void addBookmaker(String name, double factor, String onlySport) {
        Bookmaker b = new Bookmaker();
        String key = name.toLowerCase().replaceAll("[^a-z]", "");
        b.name = name;
        b.url = StandInServer.BASE + "/partners/" + key;
        b.logo = StandInServer.BASE + "/images/logo-" + key + ".png";
        b.factor = factor;
        b.onlySport = onlySport;
        bookmakers.add(b);
    }

    //endregion
}
