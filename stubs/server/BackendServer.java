// Stand-in for the app's REST backend: the HTTP server, its in-memory state and its routes.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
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

    /** Stored users: id, name, username, photo, verified, email or phone. */
    public final List<ObjectNode> users = new ArrayList<>();
    /** Stored songs: id, title, album, artist, cover, duration (s), file. */
    public final List<ObjectNode> songs = new ArrayList<>();
    /** Stored clips: id, video, screenshot, description, user (id), song (id or null), sections. */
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

    /** The port served on (useful when started on port 0). */
    public int port() {
        return http.getAddress().getPort();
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
        if (m.equals("GET") && p.equals("/api/advertisements")) return page(advertisements, r, a -> a);
        if (m.equals("GET") && p.equals("/api/token")) return data(user(need(r), r));
        if (m.equals("GET") && p.equals("/api/promotions")) return promotions(r);
        if (m.equals("GET") && p.equals("/api/gifts/items")) return page(items, r, i -> item(i, r));
        if (m.equals("GET") && p.equals("/api/users/find")) return data(user(find(r.param("username")), r));
        if (m.equals("POST") && p.equals("/api/login/google")) return login(r, "google", "email");
        if (m.equals("POST") && p.equals("/api/login/facebook")) return login(r, "facebook", "email");
        if (m.equals("POST") && p.equals("/api/login/phone")) return login(r, "phone", "phone");
        if (m.equals("POST") && p.equals("/api/devices")) return device(r);
        if (m.equals("GET") && p.equals("/api/clips")) return clips(r);
        if (m.equals("DELETE") && clip.matches()) return deleteClip(r, Long.parseLong(clip.group(1)));
        if ((m.equals("POST") || m.equals("DELETE")) && follow.matches()) return follow(r, Long.parseLong(follow.group(1)));
        if (m.equals("GET") && p.equals("/api/songs/sections")) return page(songSections, r, s -> s);
        if (m.equals("GET") && p.equals("/api/songs")) return songs(r);
        if (m.equals("POST") && p.equals("/api/clips")) return upload(r);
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
        return data(Map.of("id", id(device, "id"), "token", token));
    }

    /** Clips newest first, optionally only those in the given sections, with the clip {@code first} on top. */
    private Object clips(Request r) {
        List<String> sections = r.params("sections");
        List<ObjectNode> list = new ArrayList<>(clips);
        list.sort(Comparator.comparingLong((ObjectNode c) -> id(c, "id")).reversed());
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

    private Object deleteClip(Request r, long id) {
        ObjectNode user = need(r);
        ObjectNode clip = byId(clips, id);
        if (clip == null) throw HttpError.notFound();
        if (id(clip, "user") != id(user, "id")) throw HttpError.forbidden();
        clips.remove(clip);
        return null;
    }

    /** POST follows, DELETE unfollows; answers the (un)followed user. */
    private Object follow(Request r, long id) {
        long me = id(need(r), "id");
        ObjectNode target = byId(users, id);
        if (target == null) throw HttpError.notFound();
        if (id == me) throw HttpError.invalid("user", "You cannot follow yourself.");
        follows.removeIf(f -> id(f, "follower") == me && id(f, "followed") == id);
        if (r.method.equals("POST")) follows.add(JSON.createObjectNode().put("follower", me).put("followed", id));
        return data(user(target, r));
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
                .put("screenshot", url(c.path("screenshot"), r)).put("description", c.path("description").asText());
        out.set("user", user(byId(users, id(c, "user")), r));
        out.set("song", c.path("song").isNull() || c.path("song").isMissingNode() ? null : byId(songs, id(c, "song")));
        return out;
    }

    private ObjectNode item(ObjectNode i, Request r) {
        return i.deepCopy().put("image", url(i.path("image"), r));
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

    /** Songs, only those of the given sections when any are given. */
    private Object songs(Request r) {
        List<String> sections = r.params("sections");
        List<ObjectNode> list = new ArrayList<>(songs);
        if (!sections.isEmpty()) {
            list.removeIf(song -> songSections.stream().noneMatch(s -> sections.contains(s.path("id").asText())
                    && s.path("songs").toString().matches(".*\\b" + id(song, "id") + "\\b.*")));
        }
        return page(list, r, s -> s.deepCopy().put("cover", url(s.path("cover"), r)).put("file", url(s.path("file"), r)));
    }

    /** Stores a clip uploaded as multipart (video, screenshot, description, song) by the requesting user. */
    private Object upload(Request r) {
        Map<String, String> parts = parts(r);
        String description = parts.getOrDefault("description", "");
        if (!parts.containsKey("video")) throw HttpError.invalid("video", "The video field is required.");
        if (description.length() > 300)
            throw HttpError.invalid("description", "The description may not be greater than 300 characters.");
        long id = nextId(clips);
        media.put("clip-" + id + ".mp4", parts.get("video").getBytes(StandardCharsets.ISO_8859_1));
        media.put("clip-" + id + ".png", parts.getOrDefault("screenshot", "").getBytes(StandardCharsets.ISO_8859_1));
        ObjectNode clip = JSON.createObjectNode().put("id", id).put("video", "media/clip-" + id + ".mp4")
                .put("screenshot", "media/clip-" + id + ".png").put("description", description)
                .put("user", id(need(r), "id")).put("song", parts.get("song"));
        clip.putArray("sections");
        clips.add(clip);
        return data(clip(clip, r));
    }

    /** The parts of a multipart/form-data body by name: files as ISO-8859-1 text (bytes kept), fields as UTF-8. */
    private static Map<String, String> parts(Request r) {
        Map<String, String> parts = new LinkedHashMap<>();
        String boundary = "--" + String.valueOf(r.contentType).replaceAll(".*boundary=", "");
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            Matcher m = Pattern.compile("(?s)name=\"([^\"]*)\"(.*?)\r\n\r\n(.*)\r\n").matcher(part);
            if (m.find()) {
                String value = m.group(3);
                parts.put(m.group(1), m.group(2).contains("filename") ? value
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }
}
