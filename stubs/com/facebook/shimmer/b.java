// Stand-in for Shimmer's Shimmer (short name) and its alpha highlight builder a (d base alpha, f intensity, a() build).
package com.facebook.shimmer;

public class b {

    public static class a {
        public a d(float alpha) {
            return this;
        }

        public a f(float intensity) {
            return this;
        }

        public b a() {
            return new b();
        }
    }
}
