// Stand-in for Glide's DataSource (short name): where a loaded resource came from.
package f.e.a.l;

public enum a {
    REMOTE
}
