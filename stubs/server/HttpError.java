// Stand-in for the app's REST backend: an error answer (status and JSON body) thrown by a route.
package server;

import java.util.List;
import java.util.Map;

/** An error answer: thrown by a route, written by the server as its status and JSON body. */
public class HttpError extends RuntimeException {
    public final int status;
    public final Object body;

    public HttpError(int status, Object body) {
        super("HTTP " + status);
        this.status = status;
        this.body = body;
    }

    public static HttpError unauthenticated() {
        return new HttpError(401, Map.of("message", "Unauthenticated."));
    }

    public static HttpError forbidden() {
        return new HttpError(403, Map.of("message", "This action is unauthorized."));
    }

    public static HttpError notFound() {
        return new HttpError(404, Map.of("message", "Not found."));
    }

    /** A validation error on one field (422). */
    public static HttpError invalid(String field, String message) {
        return new HttpError(422, Map.of("errors", Map.of(field, List.of(message))));
    }
}
