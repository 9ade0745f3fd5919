// Stand-in for Facebook SDK CallbackManagerImpl: maps request codes to the callbacks that get activity results.
package com.facebook.internal;

import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

public class d_2 implements f.j.e_2 {
    /** Static callbacks, looked up when this manager has none for a request code. */
    public static final Map<Integer, a> b = new HashMap<>();
    public final Map<Integer, a> a = new HashMap<>();

    public interface a {
        boolean a(int resultCode, Intent data);
    }

    /** Request codes of the SDK's activities. */
    public enum b {
        Login(64206);

        private final int code;

        b(int code) {
            this.code = code;
        }

        public int f() {
            return code;
        }
    }
}
