// Stand-in for Play Core ReviewService: runs review requests for the app's package.
package f.n.b.g.a.g;

import android.content.Context;
import java.util.Locale;

public class e_2 {
    public static final Logger c = new Logger();
    public final Connection a = new Connection();
    /** Package name. */
    public final String b_3;

    public e_2(Context context) {
        b_3 = context.getPackageName();
    }

    public static final class Logger {
        /** Formats the message; nothing is printed. */
        public String b(int level, String format, Object[] args) {
            return String.format(Locale.US, format, args);
        }
    }

    public static final class Connection {
        /** Runs the request right away (there is no store service to bind). */
        public void a(Runnable request) {
            request.run();
        }
    }
}
