// Stand-in for Material BottomSheetBehavior: a sheet view shown when expanded and gone when hidden or collapsed (no peek), telling the callbacks I of each state.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    /** BottomSheetCallback: a onSlide, b onStateChanged */
    public abstract static class c_2 {
        public abstract void a(View bottomSheet, float slideOffset);

        public abstract void b(View bottomSheet, int newState);
    }

    public final ArrayList<c_2> I = new ArrayList<>();
    private final V view;

    private BottomSheetBehavior(V view) {
        this.view = view;
    }

    /** from(view) */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> G(V view) {
        return (BottomSheetBehavior<V>) BEHAVIORS.computeIfAbsent(view, key -> new BottomSheetBehavior<>(view));
    }

    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        return G(view);
    }

    /** setState */
    public void K(int newState) {
        view.setVisibility(newState == STATE_EXPANDED ? View.VISIBLE : View.GONE);
        for (c_2 callback : new ArrayList<>(I)) {
            callback.b(view, newState);
        }
    }

    public void setState(int newState) {
        K(newState);
    }
}
