// Stand-in for Facebook SDK Validate: argument checks.
package com.facebook.internal;

public final class b0 {
    public static void c(Object arg, String name) {
        if (arg == null) throw new NullPointerException("Argument '" + name + "' cannot be null");
    }
}
