// Stand-in for the app's REST backend: one parsed HTTP request (path, query, form or multipart body, bearer token).
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What a route reads from a request: method, path, query and form parameters, token and host. */
public class Request {
    public final String method;
    public final String path;
    public final String host;
    public final String token;
    public final Map<String, List<String>> query;
    public final Map<String, List<String>> form;
    /** The file parts of a multipart body by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The user named by the token (set by the server), or null. */
    public ObjectNode user;

    public Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        host = exchange.getRequestHeaders().getFirst("Host");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        query = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        form = type != null && type.startsWith("multipart/form-data")
                ? multipart(body, type.substring(type.indexOf("boundary=") + 9))
                : parse(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }

    /** A multipart body's text parts; its file parts go to {@link #files}. */
    private Map<String, List<String>> multipart(String body, String boundary) {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head);
            name.find();
            if (head.contains("; filename=")) files.put(name.group(1), content);
            else fields.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Parses {@code a=1&b=2} (URL-encoded) into a multimap. */
    static Map<String, List<String>> parse(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The first query parameter of that name, or null. */
    public String param(String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    /** All query values of an array parameter ({@code name[]=1&name[]=2}, also {@code name[0]=1}). */
    public List<String> params(String name) {
        return query.getOrDefault(name + "[]", List.of());
    }

    /** The first form field of that name, or null. */
    public String field(String name) {
        List<String> values = form.get(name);
        return values == null ? null : values.get(0);
    }

    /** The 1-based page number (default 1). */
    public int page() {
        String page = param("page");
        return page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
    }
}
