/*
 * How far a paged list's loading has got, as its sources report it.
 */
package id.karaoke.singing.common;

public enum LoadState {
    IDLE, LOADING, LOADED, ERROR
}
