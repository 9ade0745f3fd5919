package h.a.a;

import java.util.concurrent.TimeUnit;

/**
 * Recording limits.
 */
public class m_2 {

    /** The longest a clip may be, in milliseconds. */
    public static final long a = TimeUnit.SECONDS.toMillis(60);
}
