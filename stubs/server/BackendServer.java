// Stand-in for the app's REST backend: the HTTP server, its in-memory state and its routes.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's REST backend, on 127.0.0.1. State lives in the public fields below (stored records as
 * loaded from the data file); requests are handled one at a time while holding this object's lock.
 */
public class BackendServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    public static final int DEFAULT_PORT = 18089;
    public static final int PAGE_SIZE = 15;
    static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern CLIP = Pattern.compile("/api/clips/(\\d+)");
    private static final Pattern FOLLOW = Pattern.compile("/api/users/(\\d+)/follow");
    private static final Pattern COMMENTS = Pattern.compile("/api/clips/(\\d+)/comments");
    private static final Pattern COMMENT = Pattern.compile("/api/comments/(\\d+)(/reports)?");

    /** Stored users: id, name, username, photo, verified, email or phone. */
    public final List<ObjectNode> users = new ArrayList<>();
    /** Stored songs: id, title, album, artist, cover, duration (s), file. */
    public final List<ObjectNode> songs = new ArrayList<>();
    /** Stored clips: id, video, screenshot, description, user (id), song (id or null), sections, views (a count, 0 when missing). */
    public final List<ObjectNode> clips = new ArrayList<>();
    /** Gift items: id, name, image, price. */
    public final List<ObjectNode> items = new ArrayList<>();
    /** Advertisements: location, type, network, unit, interval. */
    public final List<ObjectNode> advertisements = new ArrayList<>();
    /** Promotions: id, title, body, createdAt. */
    public final List<ObjectNode> promotions = new ArrayList<>();
    /** Follows: follower (user id), followed (user id). */
    public final List<ObjectNode> follows = new ArrayList<>();
    /** Push tokens: id, user (id or null), token. */
    public final List<ObjectNode> devices = new ArrayList<>();
    /** Wallet records as in data.json; a balance is the sum of the user's transaction amounts. */
    public final List<ObjectNode> credits = new ArrayList<>(), orders = new ArrayList<>(),
            transactions = new ArrayList<>(), gifts = new ArrayList<>(), redemptions = new ArrayList<>();
    /** Comments: id, clip (id), user (id), text, createdAt. */
    public final List<ObjectNode> comments = new ArrayList<>();
    /** Likes and saves of clips: user (id), clip (id). */
    public final List<ObjectNode> likes = new ArrayList<>();
    public final List<ObjectNode> saves = new ArrayList<>();
    /** Comment reports: id, comment (id), user (id), reason, message. */
    public final List<ObjectNode> reports = new ArrayList<>();
    /** News sections and clip sections: id, name. */
    public final List<ObjectNode> articleSections = new ArrayList<>(), clipSections = new ArrayList<>();
    /** News articles: id, section (id), title, snippet, image, link, source, publishedAt. */
    public final List<ObjectNode> articles = new ArrayList<>();
    /** Challenges: image, hashtag. */
    public final List<ObjectNode> challenges = new ArrayList<>();
    /** Notifications: id, user (recipient id), from (user id), content. */
    public final List<ObjectNode> notifications = new ArrayList<>();
    /** Threads: id, users (the two user ids). */
    public final List<ObjectNode> threads = new ArrayList<>();
    /** Messages: id, thread (id), user (id), body, createdAt (ms). */
    public final List<ObjectNode> messages = new ArrayList<>();
    /** Blocks: blocker (user id), blocked (user id). */
    public final List<ObjectNode> blocks = new ArrayList<>();
    /** Verification requests: id, user (id), document (the uploaded bytes). */
    public final List<ObjectNode> verifications = new ArrayList<>();
    /** App tokens to user ids. */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    /** Song sections: id, name, songs (ids). */
    public final List<ObjectNode> songSections = new ArrayList<>();
    /** Media files by name (served under /media/). */
    public final Map<String, byte[]> media = new LinkedHashMap<>();
    private HttpServer http;

    /** Loads the data file (default {@link #DEFAULT_DATA} when null) and serves on 127.0.0.1:port. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        BackendServer server = new BackendServer();
        server.load(new File(dataFile == null ? DEFAULT_DATA : dataFile));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    /** Args: port (default 18089), data file (default {@link #DEFAULT_DATA}). Serves until killed. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT, args.length > 1 ? args[1] : null);
        Thread.currentThread().join();
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether one user follows another. */
    public synchronized boolean following(long follower, long followed) {
        return follows.stream().anyMatch(f -> id(f, "follower") == follower && id(f, "followed") == followed);
    }

    /** The stored record with that id, or null. */
    public static ObjectNode byId(List<ObjectNode> list, long id) {
        return list.stream().filter(n -> id(n, "id") == id).findFirst().orElse(null);
    }

    private void load(File file) throws IOException {
        JsonNode root = JSON.readTree(file);
        Map<String, List<ObjectNode>> lists = Map.of("users", users, "songs", songs, "clips", clips, "items", items,
                "advertisements", advertisements, "promotions", promotions, "follows", follows, "devices", devices);
        lists.forEach((name, list) -> root.path(name).forEach(n -> list.add((ObjectNode) n)));
        Map.of("credits", credits, "orders", orders, "transactions", transactions, "gifts", gifts, "redemptions", redemptions)
                .forEach((name, list) -> root.path(name).forEach(n -> list.add((ObjectNode) n)));
        Map.of("comments", comments, "likes", likes, "saves", saves, "reports", reports)
                .forEach((name, list) -> root.path(name).forEach(n -> list.add((ObjectNode) n)));
        Map.of("articleSections", articleSections, "articles", articles, "clipSections", clipSections,
                "challenges", challenges, "notifications", notifications)
                .forEach((name, list) -> root.path(name).forEach(n -> list.add((ObjectNode) n)));
        Map.of("threads", threads, "messages", messages, "blocks", blocks)
                .forEach((name, list) -> root.path(name).forEach(n -> list.add((ObjectNode) n)));
        root.path("tokens").fields().forEachRemaining(e -> tokens.put(e.getKey(), e.getValue().asLong()));
        root.path("media").fields().forEachRemaining(e -> media.put(e.getKey(), Base64.getDecoder().decode(e.getValue().asText())));
        root.path("song_sections").forEach(n -> songSections.add((ObjectNode) n));
        for (JsonNode name : root.path("files")) {
            media.put(name.asText(), Files.readAllBytes(file.toPath().resolveSibling(name.asText())));
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            Request r = new Request(exchange);
            Long userId = r.token == null ? null : tokens.get(r.token);
            r.user = userId == null ? null : byId(users, userId);
            if (r.method.equals("GET") && r.path.startsWith("/media/")) {
                byte[] bytes = media.get(r.path.substring("/media/".length()));
                if (bytes == null) throw HttpError.notFound();
                String type = URLConnection.guessContentTypeFromName(r.path);
                send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
            } else {
                Object body = route(r);
                if (body == null) send(exchange, 204, null, null);
                else send(exchange, 200, "application/json", JSON.writeValueAsBytes(body));
            }
        } catch (HttpError e) {
            send(exchange, e.status, "application/json", JSON.writeValueAsBytes(e.body));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** Answers one API request: the JSON body of a 200, or null for a 204. */
    private Object route(Request r) {
        String m = r.method, p = r.path;
        Matcher clip = CLIP.matcher(p), follow = FOLLOW.matcher(p);
        if (m.equals("GET") && p.equals("/api/advertisements")) return page(advertisements, r, a -> image(a, r));
        if (m.equals("GET") && p.equals("/api/token")) return data(user(need(r), r));
        if (m.equals("GET") && p.equals("/api/promotions")) return promotions(r);
        if (m.equals("GET") && p.equals("/api/gifts/items")) return page(items, r, i -> image(i, r));
        if (m.equals("GET") && p.equals("/api/users/find")) return data(user(find(r.param("username")), r));
        if (m.equals("POST") && p.equals("/api/login/google")) return login(r, "google", "email");
        if (m.equals("POST") && p.equals("/api/login/facebook")) return login(r, "facebook", "email");
        if (m.equals("POST") && p.equals("/api/login/phone")) return login(r, "phone", "phone");
        if (m.equals("POST") && p.equals("/api/devices")) return device(r);
        if (m.equals("GET") && p.equals("/api/clips")) return clips(r);
        if (m.equals("DELETE") && clip.matches()) return deleteOwn(clips, r, Long.parseLong(clip.group(1)));
        if ((m.equals("POST") || m.equals("DELETE")) && follow.matches()) return pair(r, Long.parseLong(follow.group(1)), follows, "follower", "followed");
        if (m.equals("GET") && p.equals("/api/wallet"))
            return data(Map.of("balance", mine(transactions, r).stream().mapToLong(t -> t.path("amount").asLong()).sum()));
        if (m.equals("GET") && p.equals("/api/credits")) return page(credits, r, c -> c);
        if (m.equals("POST") && p.matches("/api/credits/\\d+/buy")) return buyCredit(r, Long.parseLong(p.replaceAll("\\D", "")));
        if (m.equals("GET") && p.equals("/api/wallet/response")) return data(order(r.param("order")));
        if (m.equals("GET") && p.equals("/api/wallet/purchases"))
            return page(mine(orders, r), r, o -> o.deepCopy().set("credit", byId(credits, id(o, "credit"))));
        if (m.equals("GET") && p.equals("/api/wallet/transactions")) return page(mine(transactions, r), r, t -> t);
        if (m.equals("GET") && p.equals("/api/gifts/received")) return page(mine(gifts, r), r, g -> gift(g, r));
        if (m.equals("POST") && p.equals("/api/gifts/redeem")) return redeem(r);
        if (m.equals("GET") && p.equals("/api/gifts/redemptions")) return page(mine(redemptions, r), r, n -> n);
        Matcher comments = COMMENTS.matcher(p), comment = COMMENT.matcher(p);
        if (m.equals("GET") && comments.matches()) return page(newest(this.comments, "clip", Long.parseLong(comments.group(1))), r, c -> with(c, "user", r));
        if (m.equals("POST") && comments.matches()) return postComment(r, Long.parseLong(comments.group(1)));
        if (m.equals("DELETE") && comment.matches() && comment.group(2) == null) return deleteOwn(this.comments, r, Long.parseLong(comment.group(1)));
        if (m.equals("POST") && comment.matches() && comment.group(2) != null) return report(r, Long.parseLong(comment.group(1)));
        if (m.equals("GET") && p.equals("/api/articles/sections")) return page(articleSections, r, s -> s);
        if (m.equals("GET") && p.equals("/api/articles")) return articles(r);
        if (m.equals("GET") && p.equals("/api/clips/sections")) return page(clipSections, r, s -> s);
        if (m.equals("GET") && p.equals("/api/discover")) return data(challenges.stream().map(c -> image(c, r)).toList());
        if (m.equals("GET") && p.equals("/api/search/users")) return page(search(users, r, "name", "username"), r, u -> user(u, r));
        if (m.equals("GET") && p.equals("/api/search/songs")) return page(search(songs, r, "title"), r, s -> s);
        if (m.equals("GET") && p.equals("/api/notifications")) return page(mine(notifications, r), r, n -> with(n, "from", r));
        Matcher thread = THREAD.matcher(p), message = MESSAGE.matcher(p), block = BLOCK.matcher(p);
        if (m.equals("GET") && p.equals("/api/threads")) return threads(r);
        if (m.equals("GET") && thread.matches() && thread.group(2) == null) return data(thread(member(r, thread), r));
        if (m.equals("GET") && thread.matches()) return page(messagesOf(member(r, thread)), r, x -> with(x, "user", r));
        if (m.equals("POST") && thread.matches() && thread.group(2) != null) return send(r, member(r, thread));
        if (m.equals("DELETE") && message.matches()) return deleteOwn(messages, r, Long.parseLong(message.group(1)));
        if ((m.equals("POST") || m.equals("DELETE")) && block.matches()) return pair(r, Long.parseLong(block.group(1)), blocks, "blocker", "blocked");
        if (m.equals("GET") && p.equals("/api/profile")) return data(profile(need(r), r));
        if (m.equals("POST") && p.equals("/api/profile")) return updateProfile(r);
        if (m.equals("POST") && p.equals("/api/profile/verification")) return requestVerification(r);
        if (m.equals("GET") && p.equals("/api/songs/sections")) return page(songSections, r, s -> s);
        if (m.equals("GET") && p.equals("/api/songs")) return songs(r);
        if (m.equals("POST") && p.equals("/api/clips")) return upload(r);
        Matcher user = USER.matcher(p);
        if (m.equals("GET") && user.matches() && user.group(2) == null) return data(account(found(user), r));
        if (m.equals("GET") && user.matches()) return page(people(found(user), user.group(2).equals("/following")), r, u -> user(u, r));
        if (m.equals("POST") && p.equals("/api/threads")) return createThread(r);
        throw HttpError.notFound();
    }

    private Object promotions(Request r) {
        long after = r.param("after") == null ? Long.MIN_VALUE : Long.parseLong(r.param("after"));
        List<ObjectNode> list = new ArrayList<>(promotions);
        list.removeIf(n -> n.path("createdAt").asLong() <= after);
        list.sort(Comparator.comparingLong((ObjectNode n) -> n.path("createdAt").asLong()).reversed());
        return page(list, r, n -> n);
    }

    private ObjectNode find(String username) {
        return users.stream().filter(u -> u.path("username").asText().equals(username)).findFirst()
                .orElseThrow(HttpError::notFound);
    }

    /** Signs in with a stand-in id token ("google:<email>", "phone:<number>"), creating the user if new. */
    private Object login(Request r, String provider, String key) {
        String token = r.field("token");
        if (token == null || token.isEmpty()) throw HttpError.invalid("token", "The token field is required.");
        if (!token.startsWith(provider + ":") || token.length() == provider.length() + 1)
            throw HttpError.invalid("token", "The token is invalid.");
        String value = token.substring(provider.length() + 1);
        ObjectNode user = users.stream().filter(u -> value.equals(u.path(key).asText())).findFirst()
                .orElseGet(() -> register(key, value));
        String appToken = UUID.randomUUID().toString();
        tokens.put(appToken, id(user, "id"));
        return data(Map.of("token", appToken));
    }

    /** A new user for that email or phone, with a unique username derived from it. */
    private ObjectNode register(String key, String value) {
        String base = value.split("@")[0].toLowerCase().replaceAll("[^a-z0-9_.]", "");
        if (base.isEmpty()) base = "user";
        String username = base;
        for (int i = 2; taken(username); i++) username = base + i;
        ObjectNode user = JSON.createObjectNode().put("id", nextId(users)).put("name", base).put("username", username)
                .putNull("photo").put("verified", false).put(key, value);
        users.add(user);
        return user;
    }

    private boolean taken(String username) {
        return users.stream().anyMatch(u -> u.path("username").asText().equals(username));
    }

    /** Stores a push token for the requesting user, or anonymously. */
    private Object device(Request r) {
        String token = r.field("token");
        if (token == null || token.isEmpty()) throw HttpError.invalid("token", "The token field is required.");
        devices.removeIf(d -> d.path("token").asText().equals(token));
        ObjectNode device = JSON.createObjectNode().put("id", nextId(devices)).put("token", token);
        if (r.user == null) device.putNull("user");
        else device.put("user", id(r.user, "id"));
        devices.add(device);
        return null;
    }

    /** Clips newest first, filtered by the params sent (user, mine, liked, saved, hashtags, song, sections), {@code first} on top. */
    private Object clips(Request r) {
        List<String> sections = r.params("sections");
        List<String> hashtags = r.params("hashtags");
        List<ObjectNode> list = new ArrayList<>(clips);
        list.sort(Comparator.comparingLong((ObjectNode c) -> id(c, "id")).reversed());
        String user = "true".equals(r.param("mine")) ? need(r).path("id").asText() : r.param("user");
        if (user != null) list.removeIf(c -> !c.path("user").asText().equals(user));
        if (r.param("song") != null) list.removeIf(c -> !c.path("song").asText().equals(r.param("song")));
        if ("true".equals(r.param("liked"))) list.removeIf(c -> !marked(likes, need(r), c));
        if ("true".equals(r.param("saved"))) list.removeIf(c -> !marked(saves, need(r), c));
        list.removeIf(c -> !hashtags.isEmpty() && hashtags.stream().noneMatch(tag ->
                (c.path("description").asText() + " ").toLowerCase().contains("#" + tag.toLowerCase() + " ")));
        if (!sections.isEmpty()) {
            list.removeIf(c -> {
                for (JsonNode s : c.path("sections")) if (sections.contains(s.asText())) return false;
                return true;
            });
        }
        ObjectNode first = r.param("first") == null ? null : byId(clips, Long.parseLong(r.param("first")));
        if (first != null) {
            list.remove(first);
            list.add(0, first);
        }
        return page(list, r, c -> clip(c, r));
    }

    /** Deletes one of the requesting user's own records. */
    private Object deleteOwn(List<ObjectNode> list, Request r, long id) {
        ObjectNode user = need(r);
        ObjectNode record = byId(list, id);
        if (record == null) throw HttpError.notFound();
        if (id(record, "user") != id(user, "id")) throw HttpError.forbidden();
        list.remove(record);
        return null;
    }

    /** POST adds, DELETE removes the requesting user's pair (a follow or a block) with user id. */
    private Object pair(Request r, long id, List<ObjectNode> list, String from, String to) {
        long me = id(need(r), "id");
        if (byId(users, id) == null) throw HttpError.notFound();
        list.removeIf(f -> id(f, from) == me && id(f, to) == id);
        if (r.method.equals("POST")) list.add(JSON.createObjectNode().put(from, me).put(to, id));
        return null;
    }

    private static ObjectNode need(Request r) {
        if (r.user == null) throw HttpError.unauthenticated();
        return r.user;
    }

    /** A user as the requesting user sees it. */
    private ObjectNode user(ObjectNode u, Request r) {
        long id = id(u, "id");
        long viewer = r.user == null ? -1 : id(r.user, "id");
        return JSON.createObjectNode().put("id", id).put("name", u.path("name").asText())
                .put("username", u.path("username").asText()).put("photo", url(u.path("photo"), r))
                .put("verified", u.path("verified").asBoolean()).put("me", id == viewer)
                .put("followed", following(viewer, id))
                .put("followersCount", follows.stream().filter(f -> id(f, "followed") == id).count());
    }

    private ObjectNode clip(ObjectNode c, Request r) {
        ObjectNode out = JSON.createObjectNode().put("id", id(c, "id")).put("video", url(c.path("video"), r))
                .put("screenshot", url(c.path("screenshot"), r)).put("description", c.path("description").asText())
                .put("likesCount", likes.stream().filter(l -> id(l, "clip") == id(c, "id")).count());
        out.set("user", user(byId(users, id(c, "user")), r));
        out.set("song", c.path("song").isNull() || c.path("song").isMissingNode() ? null : song(byId(songs, id(c, "song")), r));
        ArrayNode sections = out.putArray("sections");
        c.path("sections").forEach(s -> sections.add(byId(clipSections, s.asLong())));
        return out;
    }

    /** A stored relative media path as an absolute URL on the request's host. */
    private static String url(JsonNode path, Request r) {
        return path.isNull() || path.isMissingNode() ? null : "http://" + r.host + "/" + path.asText();
    }

    private static <T> Map<String, Object> page(List<ObjectNode> list, Request r, Function<ObjectNode, T> json) {
        int from = Math.min(list.size(), (r.page() - 1) * PAGE_SIZE);
        List<T> data = new ArrayList<>();
        for (ObjectNode n : list.subList(from, Math.min(list.size(), from + PAGE_SIZE))) data.add(json.apply(n));
        return Map.of("data", data);
    }

    private static Map<String, Object> data(Object value) {
        return Map.of("data", value);
    }

    private static long id(JsonNode node, String field) {
        return node.path(field).asLong();
    }

    private static long nextId(List<ObjectNode> list) {
        return list.stream().mapToLong(n -> id(n, "id")).max().orElse(0) + 1;
    }

    /** The requesting user's records, newest first. */
    private List<ObjectNode> mine(List<ObjectNode> list, Request r) {
        return newest(list, "user", id(need(r), "id"));
    }

    /** The records whose field holds id, newest first. */
    private static List<ObjectNode> newest(List<ObjectNode> list, String field, long id) {
        List<ObjectNode> out = new ArrayList<>(list);
        out.removeIf(n -> id(n, field) != id);
        out.sort(Comparator.comparingLong((ObjectNode n) -> id(n, "id")).reversed());
        return out;
    }

    /** A copy of a record with the user its field names as "user". */
    private ObjectNode with(ObjectNode n, String field, Request r) {
        return (ObjectNode) n.deepCopy().set("user", user(byId(users, id(n, field)), r));
    }

    /** Orders a credit pack; the answered payment page returns to the order, unpaid until it is paid. */
    private Object buyCredit(Request r, long id) {
        ObjectNode order = JSON.createObjectNode().put("id", nextId(orders)).put("user", id(need(r), "id"))
                .put("credit", id).put("paid", false);
        orders.add(order);
        return data(Map.of("redirect", "http://" + r.host + "/api/wallet/response?order=" + id(order, "id")));
    }

    /** The order that the payment's return names, as it stands. */
    private ObjectNode order(String id) {
        ObjectNode order = id == null || !id.matches("\\d+") ? null : byId(orders, Long.parseLong(id));
        if (order == null) throw HttpError.notFound();
        return order;
    }

    /** Pays an order once, adding its credits to the buyer's wallet: only a test's own call pays. */
    public synchronized void pay(long orderId) {
        ObjectNode order = byId(orders, orderId);
        if (!order.path("paid").asBoolean()) {
            ObjectNode credit = byId(credits, id(order, "credit"));
            order.put("paid", true);
            transactions.add(JSON.createObjectNode().put("id", nextId(transactions)).put("user", id(order, "user"))
                    .put("amount", id(credit, "value")).put("description", "Recharge: " + credit.path("title").asText()));
        }
    }

    private ObjectNode gift(ObjectNode g, Request r) {
        return g.deepCopy().set("item", image(byId(items, id(g, "item")), r));
    }

    /** Redeems the user's gifts of the chosen items (items[]) when worth 50 credits or more. */
    private Object redeem(Request r) {
        List<String> chosen = r.form.getOrDefault("items[]", List.of());
        if (chosen.isEmpty()) throw HttpError.invalid("items", "Choose the gifts to redeem.");
        List<ObjectNode> redeemed = mine(gifts, r);
        redeemed.removeIf(g -> !chosen.contains(g.path("item").asText()));
        long amount = redeemed.stream().mapToLong(g -> id(g, "quantity") * id(byId(items, id(g, "item")), "price")).sum();
        if (amount < 50) throw HttpError.invalid("items", "The chosen gifts must be worth at least 50 credits.");
        gifts.removeAll(redeemed);
        redemptions.add(JSON.createObjectNode().put("id", nextId(redemptions)).put("user", id(r.user, "id"))
                .put("amount", amount).put("status", "pending"));
        return page(redeemed, r, g -> gift(g, r));
    }

    /** Whether a like or save list holds the user's mark on the clip. */
    private static boolean marked(List<ObjectNode> marks, ObjectNode user, ObjectNode clip) {
        return marks.stream().anyMatch(n -> id(n, "user") == id(user, "id") && id(n, "clip") == id(clip, "id"));
    }

    private Object postComment(Request r, long clip) {
        ObjectNode user = need(r);
        String text = r.field("text").trim();
        if (text.isEmpty()) throw HttpError.invalid("text", "The text field is required.");
        ObjectNode comment = JSON.createObjectNode().put("id", nextId(comments)).put("clip", clip)
                .put("user", id(user, "id")).put("text", text).put("createdAt", System.currentTimeMillis());
        comments.add(comment);
        return data(with(comment, "user", r));
    }

    /** Stores a report of a comment: a reason and a message of at most 200 characters. */
    private Object report(Request r, long id) {
        ObjectNode user = need(r);
        String message = r.field("message");
        if (message.length() > 200) throw HttpError.invalid("message", "The message may not be greater than 200 characters.");
        reports.add(JSON.createObjectNode().put("id", nextId(reports)).put("comment", id).put("user", id(user, "id"))
                .put("reason", r.field("reason")).put("message", message));
        return null;
    }

    /** Articles newest first, only those of the given sections when any are given. */
    private Object articles(Request r) {
        List<String> sections = r.params("sections");
        List<ObjectNode> list = new ArrayList<>(articles);
        list.removeIf(a -> !sections.isEmpty() && !sections.contains(a.path("section").asText()));
        list.sort(Comparator.comparingLong((ObjectNode a) -> a.path("publishedAt").asLong()).reversed());
        return page(list, r, a -> image(a, r));
    }

    private static ObjectNode image(ObjectNode n, Request r) {
        return n.deepCopy().put("image", url(n.path("image"), r));
    }

    /** The records whose fields hold the query {@code q} (any case); all without one. */
    private static List<ObjectNode> search(List<ObjectNode> list, Request r, String... fields) {
        String q = r.param("q") == null ? "" : r.param("q").toLowerCase();
        return list.stream().filter(n -> Arrays.stream(fields).anyMatch(f -> n.path(f).asText().toLowerCase().contains(q))).toList();
    }

    private static final Pattern THREAD = Pattern.compile("/api/threads/(\\d+)(/messages)?");
    private static final Pattern MESSAGE = Pattern.compile("/api/messages/(\\d+)");
    private static final Pattern BLOCK = Pattern.compile("/api/users/(\\d+)/block");

    /** Whether one user blocks another. */
    public synchronized boolean blocking(long blocker, long blocked) {
        return blocks.stream().anyMatch(b -> id(b, "blocker") == blocker && id(b, "blocked") == blocked);
    }

    /** The requesting user's threads, the one with the newest message first. */
    private Object threads(Request r) {
        long me = id(need(r), "id");
        List<ObjectNode> list = new ArrayList<>(threads);
        list.removeIf(t -> !users(t).contains(me));
        list.sort(Comparator.comparingLong((ObjectNode t) -> -messagesOf(t).stream().mapToLong(x -> id(x, "createdAt")).max().orElse(0)));
        return page(list, r, t -> thread(t, r));
    }

    /** The thread the path names, which the requesting user must be in. */
    private ObjectNode member(Request r, Matcher path) {
        ObjectNode thread = byId(threads, Long.parseLong(path.group(1)));
        if (thread == null) throw HttpError.notFound();
        if (!users(thread).contains(id(need(r), "id"))) throw HttpError.forbidden();
        return thread;
    }

    private static List<Long> users(ObjectNode thread) {
        List<Long> ids = new ArrayList<>();
        thread.path("users").forEach(u -> ids.add(u.asLong()));
        return ids;
    }

    /** A thread's messages, newest first. */
    private List<ObjectNode> messagesOf(ObjectNode thread) {
        return newest(messages, "thread", id(thread, "id"));
    }

    /** A thread as its user sees it: the other user (blocked while the asker blocks them) and the newest message. */
    private ObjectNode thread(ObjectNode t, Request r) {
        long me = id(r.user, "id"), other = users(t).stream().filter(u -> u != me).findFirst().orElse(me);
        List<ObjectNode> list = messagesOf(t);
        ObjectNode out = JSON.createObjectNode().put("id", id(t, "id"));
        out.set("user", user(byId(users, other), r).put("blocked", blocking(me, other)));
        out.set("latest", list.isEmpty() ? null : with(list.get(0), "user", r));
        return out;
    }

    /** Adds a message; refused (403) while either user blocks the other. */
    private Object send(Request r, ObjectNode thread) {
        long me = id(r.user, "id");
        String body = r.field("body");
        if (body == null || body.isBlank()) throw HttpError.invalid("body", "The body field is required.");
        for (long other : users(thread)) if (blocking(me, other) || blocking(other, me)) throw HttpError.forbidden();
        ObjectNode x = JSON.createObjectNode().put("id", nextId(messages)).put("thread", id(thread, "id")).put("user", me)
                .put("body", body).put("createdAt", System.currentTimeMillis());
        messages.add(x);
        return data(with(x, "user", r));
    }

    private static final List<String> PROFILE = List.of("email", "phone", "redemptionMode", "redemptionAddress");

    /** The own profile: the user with its private fields. */
    private ObjectNode profile(ObjectNode u, Request r) {
        ObjectNode out = account(u, r);
        PROFILE.forEach(f -> out.set(f, u.get(f)));
        return out;
    }

    /** Saves the own profile: name and username required, username unique, email well formed; keeps a photo part. */
    private Object updateProfile(Request r) {
        ObjectNode u = need(r);
        String name = r.field("name"), username = r.field("username"), email = r.field("email");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (name == null || name.isBlank()) errors.put("name", List.of("The name field is required."));
        if (username == null || username.isBlank()) errors.put("username", List.of("The username field is required."));
        else if (users.stream().anyMatch(o -> o != u && o.path("username").asText().equals(username)))
            errors.put("username", List.of("The username has already been taken."));
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            errors.put("email", List.of("The email must be a valid email address."));
        if (!errors.isEmpty()) throw new HttpError(422, Map.of("errors", errors));
        String[] keys = {"name", "username", "email", "phone", "bio", "redemptionMode", "redemptionAddress"};
        for (String key : keys) {
            String value = r.field(key.replace("M", "_m").replace("A", "_a")); // form names are snake case
            u.put(key, value == null || value.isEmpty() ? null : value);
        }
        ArrayNode links = u.putArray("links");
        for (String type : List.of("facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube")) {
            String url = r.field(type);
            if (url != null && !url.isEmpty()) links.addObject().put("type", type).put("url", url);
        }
        byte[] photo = r.files.get("photo");
        if (photo != null) {
            String file = "photo-" + UUID.randomUUID() + ".jpg";
            media.put(file, photo);
            u.put("photo", "media/" + file);
        }
        return data(profile(u, r));
    }

    /** Stores a verification request with its uploaded document. */
    private Object requestVerification(Request r) {
        byte[] document = r.files.get("document");
        if (document == null) throw HttpError.invalid("document", "The document field is required.");
        verifications.add(JSON.createObjectNode().put("id", nextId(verifications)).put("user", id(need(r), "id"))
                .put("document", document));
        return null;
    }

    /** Songs, only those of the given sections when any are given. */
    private Object songs(Request r) {
        List<String> sections = r.params("sections");
        List<ObjectNode> list = new ArrayList<>(songs);
        if (!sections.isEmpty()) {
            list.removeIf(song -> songSections.stream().noneMatch(s -> sections.contains(s.path("id").asText())
                    && s.path("songs").toString().matches(".*\\b" + id(song, "id") + "\\b.*")));
        }
        return page(list, r, s -> song(s, r));
    }

    /** Stores a clip uploaded as multipart (video, screenshot, description, song) by the requesting user. */
    private Object upload(Request r) {
        String description = r.field("description") == null ? "" : r.field("description");
        if (!r.files.containsKey("video")) throw HttpError.invalid("video", "The video field is required.");
        if (description.length() > 300)
            throw HttpError.invalid("description", "The description may not be greater than 300 characters.");
        long id = nextId(clips);
        media.put("clip-" + id + ".mp4", r.files.get("video"));
        media.put("clip-" + id + ".png", r.files.containsKey("screenshot") ? r.files.get("screenshot") : new byte[0]);
        ObjectNode clip = JSON.createObjectNode().put("id", id).put("video", "media/clip-" + id + ".mp4")
                .put("screenshot", "media/clip-" + id + ".png").put("description", description)
                .put("user", id(need(r), "id")).put("song", r.field("song"));
        clip.putArray("sections");
        clips.add(clip);
        return data(clip(clip, r));
    }

    /** A song with its cover and file as URLs. */
    private static ObjectNode song(ObjectNode s, Request r) {
        return s.deepCopy().put("cover", url(s.path("cover"), r)).put("file", url(s.path("file"), r));
    }

    private static final Pattern USER = Pattern.compile("/api/users/(\\d+)(/followers|/following)?");

    private ObjectNode found(Matcher path) {
        ObjectNode user = byId(users, Long.parseLong(path.group(1)));
        if (user == null) throw HttpError.notFound();
        return user;
    }

    /** A user with bio, links, level and counts, as the requesting user sees it. */
    private ObjectNode account(ObjectNode u, Request r) {
        long id = id(u, "id");
        ObjectNode out = user(u, r).put("followedCount", follows.stream().filter(f -> id(f, "follower") == id).count())
                .put("clipsCount", clips.stream().filter(c -> id(c, "user") == id).count())
                .put("likesCount", likes.stream().filter(l -> clips.stream().anyMatch(c -> id(c, "id") == id(l, "clip") && id(c, "user") == id)).count())
                .put("viewsCount", clips.stream().filter(c -> id(c, "user") == id).mapToLong(c -> c.path("views").asLong()).sum());
        List.of("bio", "links", "level").forEach(f -> out.set(f, u.get(f)));
        return out;
    }

    /** A user's followers, or the users that user follows, in the order they were followed. */
    private List<ObjectNode> people(ObjectNode u, boolean following) {
        String from = following ? "follower" : "followed", to = following ? "followed" : "follower";
        return follows.stream().filter(f -> id(f, from) == id(u, "id")).map(f -> byId(users, id(f, to))).toList();
    }

    /** The requesting user's thread with another user (field user), made when they have none yet. */
    private Object createThread(Request r) {
        long me = id(need(r), "id"), other = Long.parseLong(r.field("user"));
        if (byId(users, other) == null || other == me) throw HttpError.invalid("user", "The selected user is invalid.");
        ObjectNode thread = threads.stream().filter(t -> users(t).containsAll(List.of(me, other))).findFirst().orElseGet(() -> {
            ObjectNode t = JSON.createObjectNode().put("id", nextId(threads));
            t.putArray("users").add(me).add(other);
            threads.add(t);
            return t;
        });
        return data(thread(thread, r));
    }
}
